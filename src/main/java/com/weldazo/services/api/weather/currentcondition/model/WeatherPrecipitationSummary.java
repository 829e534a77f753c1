/*
 * Holds precipitation amounts for a series of look-back windows, from the past hour to the past 24
 * hours, plus a Precipitation entry. Each window is a WeatherUnitType carrying metric and imperial
 * values, and Gson fills the fields by their PascalCase keys.
 */
package com.weldazo.services.api.weather.currentcondition.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WeatherPrecipitationSummary {

  public WeatherUnitType getPast12Hours() {
    return past12Hours;
  }

  public WeatherUnitType getPast18Hours() {
    return past18Hours;
  }

  public WeatherUnitType getPast24Hours() {
    return past24Hours;
  }

  public WeatherUnitType getPast3Hours() {
    return past3Hours;
  }

  public WeatherUnitType getPast6Hours() {
    return past6Hours;
  }

  public WeatherUnitType getPast9Hours() {
    return past9Hours;
  }

  public WeatherUnitType getPastHour() {
    return pastHour;
  }

  public WeatherUnitType getPrecipitation() {
    return precipitation;
  }

  public void setPast12Hours(WeatherUnitType past12Hours) {
    this.past12Hours = past12Hours;
  }

  public void setPast18Hours(WeatherUnitType past18Hours) {
    this.past18Hours = past18Hours;
  }

  public void setPast24Hours(WeatherUnitType past24Hours) {
    this.past24Hours = past24Hours;
  }

  public void setPast3Hours(WeatherUnitType past3Hours) {
    this.past3Hours = past3Hours;
  }

  public void setPast6Hours(WeatherUnitType past6Hours) {
    this.past6Hours = past6Hours;
  }

  public void setPast9Hours(WeatherUnitType past9Hours) {
    this.past9Hours = past9Hours;
  }

  public void setPastHour(WeatherUnitType pastHour) {
    this.pastHour = pastHour;
  }

  public void setPrecipitation(WeatherUnitType precipitation) {
    this.precipitation = precipitation;
  }

  /**
   * A window missing from the JSON leaves its field null, so callers must check each one; for
   * example, a response with only PastHour and Past24Hours yields null from getPast3Hours.
   */
  @SerializedName("Past12Hours")
  private WeatherUnitType past12Hours;

  @SerializedName("Past18Hours")
  private WeatherUnitType past18Hours;

  @SerializedName("Past24Hours")
  private WeatherUnitType past24Hours;

  @SerializedName("Past3Hours")
  private WeatherUnitType past3Hours;

  @SerializedName("Past6Hours")
  private WeatherUnitType past6Hours;

  @SerializedName("Past9Hours")
  private WeatherUnitType past9Hours;

  @SerializedName("PastHour")
  private WeatherUnitType pastHour;

  /**
   * The Precipitation key names no window; this class treats it as one more WeatherUnitType and
   * draws no link between it and the windowed totals.
   */
  @SerializedName("Precipitation")
  private WeatherUnitType precipitation;
}
