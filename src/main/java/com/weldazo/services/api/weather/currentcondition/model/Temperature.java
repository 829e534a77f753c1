/*
 * Groups the temperature history from the TemperatureSummary object. The 12- and 24-hour entries
 * parse as minimum/maximum ranges, while the 6-hour entry parses as a single metric/imperial
 * WeatherUnitType.
 */
package com.weldazo.services.api.weather.currentcondition.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Temperature {

  public WeatherTemperatureRange getPast12HourRange() {
    return past12HourRange;
  }

  public WeatherTemperatureRange getPast24HourRange() {
    return past24HourRange;
  }

  public WeatherUnitType getPast6HourRange() {
    return past6HourRange;
  }

  public void setPast12HourRange(WeatherTemperatureRange past12HourRange) {
    this.past12HourRange = past12HourRange;
  }

  public void setPast24HourRange(WeatherTemperatureRange past24HourRange) {
    this.past24HourRange = past24HourRange;
  }

  public void setPast6HourRange(WeatherUnitType past6HourRange) {
    this.past6HourRange = past6HourRange;
  }

  @SerializedName("Past12HourRange")
  private WeatherTemperatureRange past12HourRange;

  @SerializedName("Past24HourRange")
  private WeatherTemperatureRange past24HourRange;

  /**
   * Because this field is a WeatherUnitType, Gson reads Metric and Imperial keys inside
   * Past6HourRange and skips any Minimum or Maximum keys there.
   */
  @SerializedName("Past6HourRange")
  private WeatherUnitType past6HourRange;

}
