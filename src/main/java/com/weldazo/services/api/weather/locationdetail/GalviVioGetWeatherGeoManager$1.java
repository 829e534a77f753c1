/*
 * Adapts a Retrofit callback to the app's response callback, turning every outcome into either
 * onSuccess with the parsed body or onError with a numeric code and a message.
 */
package com.weldazo.services.api.weather.locationdetail;

import com.google.gson.Gson;
import com.weldazo.services.api.OnResponseCallback;
import com.weldazo.services.api.weather.locationdetail.model.WeatherGeoDetailResponse;

import java.net.UnknownHostException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards the weather location detail response or error to an {@link OnResponseCallback}.
 */
class GalviVioGetWeatherGeoManager$1 implements Callback<WeatherGeoDetailResponse> {
    public final OnResponseCallback callback;

    public GalviVioGetWeatherGeoManager$1(OnResponseCallback onResponseCallback) {

        this.callback = onResponseCallback;


    }

    @Override
    public final void onResponse(Call<WeatherGeoDetailResponse> call, Response<WeatherGeoDetailResponse> response) {
        // Only exactly 200 counts as success; another 2xx such as 204 has no error body in
        // Retrofit, so it reaches the final branch.
        if (response.code() == 200) {
            callback.onSuccess(response.body());
        } else if (response.headers().get("message") != null) {
            this.callback.onError(response.code(), response.headers().get("message"));
        } else if (response.errorBody() != null) {
            try {
                Gson gson = new Gson();
                // Reading string() consumes the error body, so it is parsed once; a non-string
                // error value makes the cast throw and falls into the catch.
                Map map = gson.fromJson(response.errorBody().string(), Map.class);
                if (map != null && map.containsKey("error")) {
                    callback.onError(response.code(), (String) map.get("error"));
                } else {
                    callback.onError(response.code(), response.message());
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(response.code(), response.message());
            }
        } else {
            this.callback.onError(response.code(), response.message());
        }
    }

    @Override
    public final void onFailure(Call<WeatherGeoDetailResponse> call, Throwable throwable) {
        // Failure codes are 0 when the call was canceled (checked first, so it wins), 1 for an
        // unknown host and 2 for anything else.
        if (call.isCanceled()) {
            this.callback.onError(0, throwable.getMessage());
        } else if (throwable instanceof UnknownHostException) {
            callback.onError(1, throwable.getMessage());
        } else {
            this.callback.onError(2, throwable.getMessage());
        }
    }


}
