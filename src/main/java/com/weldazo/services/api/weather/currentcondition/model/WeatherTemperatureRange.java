/*
 * Pairs the Minimum and Maximum readings of one past period, each a WeatherUnitType with metric
 * and imperial values; nothing checks that the minimum does not exceed the maximum.
 */
package com.weldazo.services.api.weather.currentcondition.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WeatherTemperatureRange {

  public WeatherUnitType getMaximum() {
    return maximum;
  }

  public WeatherUnitType getMinimum() {
    return minimum;
  }

  public void setMaximum(WeatherUnitType maximum) {
    this.maximum = maximum;
  }

  public void setMinimum(WeatherUnitType minimum) {
    this.minimum = minimum;
  }

  @SerializedName("Maximum")
  private WeatherUnitType maximum;

  @SerializedName("Minimum")
  private WeatherUnitType minimum;
}
