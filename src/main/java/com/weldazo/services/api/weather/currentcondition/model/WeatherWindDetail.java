/*
 * Describes wind as a direction plus a speed, read from Direction and Speed; CurrentWeather uses
 * it for both steady wind and gusts.
 */
package com.weldazo.services.api.weather.currentcondition.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WeatherWindDetail {

  public WeatherWindDirection getDirection() {
    return direction;
  }

  public WeatherUnitType getWindSpeed() {
    return windSpeed;
  }

  public void setDirection(WeatherWindDirection direction) {
    this.direction = direction;
  }

  public void setWindSpeed(WeatherUnitType windSpeed) {
    this.windSpeed = windSpeed;
  }

  @SerializedName("Direction")
  private WeatherWindDirection direction;

  /**
   * The field windSpeed maps to the JSON key Speed.
   */
  @SerializedName("Speed")
  private WeatherUnitType windSpeed;
}
