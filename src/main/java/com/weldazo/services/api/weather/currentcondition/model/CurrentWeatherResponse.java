package com.weldazo.services.api.weather.currentcondition.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Current condition response object,
 * containing a list of current weather results
 */
@Keep

public class CurrentWeatherResponse {

  /**
   * Returns the "data" array; it may be null if the key is missing, and it holds one entry per
   * observation.
   */
  public List<CurrentWeather> getWeatherConditions() {
    return currentWeathers;
  }

  public void setWeatherConditions(List<CurrentWeather> currentWeathers) {
    this.currentWeathers = currentWeathers;
  }

  /**
   * The JSON key "data" differs from the accessor name getWeatherConditions.
   */
  @SerializedName("data")
  private List<CurrentWeather> currentWeathers;
}
