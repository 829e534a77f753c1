/*
 * Wraps one measured quantity in two unit systems, which Gson reads from the Metric and Imperial
 * keys into WeatherUnitValues; the two are stored independently, with no conversion between them.
 */
package com.weldazo.services.api.weather.currentcondition.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WeatherUnitType {

  @SerializedName("Metric")
  private WeatherUnitValues metric;

  @SerializedName("Imperial")
  private WeatherUnitValues imperial;

  public WeatherUnitValues getImperial() {
    return imperial;
  }

  public WeatherUnitValues getMetric() {
    return metric;
  }

  public void setImperial(WeatherUnitValues imperial) {
    this.imperial = imperial;
  }

  public void setMetric(WeatherUnitValues metric) {
    this.metric = metric;
  }
}
