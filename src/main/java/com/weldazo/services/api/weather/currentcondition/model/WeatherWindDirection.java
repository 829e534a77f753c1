/*
 * Holds a wind direction as degrees plus two text labels, English and Localized, taken from the
 * JSON as is; nothing checks that the texts agree with the degree value.
 */
package com.weldazo.services.api.weather.currentcondition.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WeatherWindDirection {

  public Double getDegrees() {
    return degrees;
  }

  public String getEnglish() {
    return english;
  }

  public String getLocalized() {
    return localized;
  }

  public void setDegrees(Double degrees) {
    this.degrees = degrees;
  }

  public void setEnglish(String english) {
    this.english = english;
  }

  public void setLocalized(String localized) {
    this.localized = localized;
  }

  /**
   * A Double keeps fractional degrees; the field is null if Degrees is absent.
   */
  @SerializedName("Degrees")
  private Double degrees;

  @SerializedName("English")
  private String english;

  @SerializedName("Localized")
  private String localized;
}
