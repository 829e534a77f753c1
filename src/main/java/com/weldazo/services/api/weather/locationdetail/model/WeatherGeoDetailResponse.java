package com.weldazo.services.api.weather.locationdetail.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * WeatherGeoDetailResponse is a model class that contains information about location detail.
 *
 */
@Keep
public class WeatherGeoDetailResponse {

    /**
     * Null when the response has no "data" object, even on status 200.
     */
    @SerializedName("data")
    private WeatherGeoDetail data;

    public WeatherGeoDetail getData() {
        return data;
    }

    public void setData(WeatherGeoDetail data) {
        this.data = data;
    }
}
