/*
 * Holds one current-conditions observation as Gson reads it from the JSON "data" list of
 * CurrentWeatherResponse. Gson fills the private fields by reflection, using the PascalCase keys
 * given in @SerializedName rather than the setters, so getter and setter names have no effect on
 * parsing. Every field is a boxed or object type, so a key missing from the JSON leaves its getter
 * returning null. Measured quantities share WeatherUnitType, which pairs metric and imperial
 * values, while wind, precipitation and temperature history use their own nested model classes.
 */
package com.weldazo.services.api.weather.currentcondition.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CurrentWeather {

  public WeatherUnitType getApparentTemperature() {
    return apparentTemperature;
  }

  public WeatherUnitType getCeiling() {
    return ceiling;
  }

  public Integer getCloudCover() {
    return cloudCover;
  }

  /**
   * Returns the value read from IsDayTime; the Boolean may be null, so unboxing it into a boolean
   * without a check throws NullPointerException when the key is absent.
   */
  public Boolean getDayTime() {
    return isDayTime;
  }

  public WeatherUnitType getDewPoint() {
    return dewPoint;
  }

  /**
   * A Long rather than an Integer keeps values above 2,147,483,647 from failing to parse.
   */
  public Long getEpochTime() {
    return epochTime;
  }

  public Integer getIndoorRelativeHumidity() {
    return indoorRelativeHumidity;
  }

  public String getLink() {
    return link;
  }

  /**
   * The observation time is kept as the raw JSON string; no date parsing happens here, so callers
   * must parse it themselves.
   */
  public String getLocalObservationDateTime() {
    return localObservationDateTime;
  }

  public String getMobileLink() {
    return mobileLink;
  }

  public String getObstructionsToVisibility() {
    return obstructionsToVisibility;
  }

  public WeatherUnitType getPast24HourTemperatureDeparture() {
    return past24HourTemperatureDeparture;
  }

  public WeatherUnitType getPrecip1hr() {
    return precip1hr;
  }

  /**
   * Nested object with precipitation totals over several past windows; null when
   * PrecipitationSummary is absent.
   */
  public WeatherPrecipitationSummary getPrecipitationSummary() {
    return precipitationSummary;
  }

  public WeatherUnitType getPressure() {
    return pressure;
  }

  /**
   * Parsed into WeatherPressureTendancy from the PressureTendency key.
   */
  public WeatherPressureTendancy getPressureTendency() {
    return pressureTendency;
  }

  public WeatherUnitType getRealFeelTemperature() {
    return realFeelTemperature;
  }

  public WeatherUnitType getRealFeelTemperatureShade() {
    return realFeelTemperatureShade;
  }

  public Integer getRelativeHumidity() {
    return relativeHumidity;
  }

  public WeatherUnitType getTemperature() {
    return temperature;
  }

  /**
   * Comes from the TemperatureSummary key and holds the past 6-, 12- and 24-hour entries described
   * in Temperature.
   */
  public Temperature getTemperatureSummary() {
    return temperatureSummary;
  }

  /**
   * The numeric UVIndex value; its text form is read separately from UVIndexText, and nothing
   * checks the two against each other.
   */
  public Integer getUVIndex() {
    return uVIndex;
  }

  public String getUVIndexText() {
    return uVIndexText;
  }

  public WeatherUnitType getVisibility() {
    return visibility;
  }

  /**
   * The icon number is taken as is from WeatherIcon; no mapping to an image is done here.
   */
  public Integer getWeatherIcon() {
    return weatherIcon;
  }

  public String getWeatherText() {
    return weatherText;
  }

  /**
   * The getter name differs from the JSON key: this value is parsed from Wind, while windGust uses
   * the same WeatherWindDetail shape from WindGust.
   */
  public WeatherWindDetail getWeatherWindDetail() {
    return weatherWindDetail;
  }

  public WeatherUnitType getWetBulbTemperature() {
    return wetBulbTemperature;
  }

  public WeatherUnitType getWindChillTemperature() {
    return windChillTemperature;
  }

  public WeatherWindDetail getWindGust() {
    return windGust;
  }

  /**
   * Returns the boxed HasPrecipitation flag, null when the key is absent; the amounts themselves
   * come from getPrecip1hr and getPrecipitationSummary.
   */
  public Boolean hasPrecipitation() {
    return hasPrecipitation;
  }

  /**
   * Setters only assign the field. Gson does not use them, since it writes the fields directly,
   * and no value is validated here.
   */
  public void setApparentTemperature(WeatherUnitType apparentTemperature) {
    this.apparentTemperature = apparentTemperature;
  }

  public void setCeiling(WeatherUnitType ceiling) {
    this.ceiling = ceiling;
  }

  public void setCloudCover(Integer cloudCover) {
    this.cloudCover = cloudCover;
  }

  /**
   * Writes isDayTime, the field behind getDayTime.
   */
  public void setDayTime(Boolean dayTime) {
    isDayTime = dayTime;
  }

  public void setDewPoint(WeatherUnitType dewPoint) {
    this.dewPoint = dewPoint;
  }

  public void setEpochTime(Long epochTime) {
    this.epochTime = epochTime;
  }

  public void setHasPrecipitation(Boolean hasPrecipitation) {
    this.hasPrecipitation = hasPrecipitation;
  }

  public void setIndoorRelativeHumidity(Integer indoorRelativeHumidity) {
    this.indoorRelativeHumidity = indoorRelativeHumidity;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public void setLocalObservationDateTime(String localObservationDateTime) {
    this.localObservationDateTime = localObservationDateTime;
  }

  public void setMobileLink(String mobileLink) {
    this.mobileLink = mobileLink;
  }

  public void setObstructionsToVisibility(String obstructionsToVisibility) {
    this.obstructionsToVisibility = obstructionsToVisibility;
  }

  public void setPast24HourTemperatureDeparture(WeatherUnitType past24HourTemperatureDeparture) {
    this.past24HourTemperatureDeparture = past24HourTemperatureDeparture;
  }

  public void setPrecip1hr(WeatherUnitType precip1hr) {
    this.precip1hr = precip1hr;
  }

  public void setPrecipitationSummary(WeatherPrecipitationSummary precipitationSummary) {
    this.precipitationSummary = precipitationSummary;
  }

  public void setPressure(WeatherUnitType pressure) {
    this.pressure = pressure;
  }

  public void setPressureTendency(WeatherPressureTendancy pressureTendency) {
    this.pressureTendency = pressureTendency;
  }

  public void setRealFeelTemperature(WeatherUnitType realFeelTemperature) {
    this.realFeelTemperature = realFeelTemperature;
  }

  public void setRealFeelTemperatureShade(WeatherUnitType realFeelTemperatureShade) {
    this.realFeelTemperatureShade = realFeelTemperatureShade;
  }

  public void setRelativeHumidity(Integer relativeHumidity) {
    this.relativeHumidity = relativeHumidity;
  }

  public void setTemperature(WeatherUnitType temperature) {
    this.temperature = temperature;
  }

  public void setTemperatureSummary(Temperature temperatureSummary) {
    this.temperatureSummary = temperatureSummary;
  }

  public void setUVIndex(Integer uVIndex) {
    this.uVIndex = uVIndex;
  }

  public void setUVIndexText(String uVIndexText) {
    this.uVIndexText = uVIndexText;
  }

  public void setVisibility(WeatherUnitType visibility) {
    this.visibility = visibility;
  }

  public void setWeatherIcon(Integer weatherIcon) {
    this.weatherIcon = weatherIcon;
  }

  public void setWeatherText(String weatherText) {
    this.weatherText = weatherText;
  }

  public void setWeatherWindDetail(WeatherWindDetail weatherWindDetail) {
    this.weatherWindDetail = weatherWindDetail;
  }

  public void setWetBulbTemperature(WeatherUnitType wetBulbTemperature) {
    this.wetBulbTemperature = wetBulbTemperature;
  }

  public void setWindChillTemperature(WeatherUnitType windChillTemperature) {
    this.windChillTemperature = windChillTemperature;
  }

  public void setWindGust(WeatherWindDetail windGust) {
    this.windGust = windGust;
  }

  @SerializedName("ApparentTemperature")
  private WeatherUnitType apparentTemperature;

  @SerializedName("Ceiling")
  private WeatherUnitType ceiling;

  @SerializedName("CloudCover")
  private Integer cloudCover;

  @SerializedName("DewPoint")
  private WeatherUnitType dewPoint;

  @SerializedName("EpochTime")
  private Long epochTime;

  @SerializedName("HasPrecipitation")
  private Boolean hasPrecipitation;

  @SerializedName("IndoorRelativeHumidity")
  private Integer indoorRelativeHumidity;

  /**
   * The field is named isDayTime but is reached through getDayTime and setDayTime.
   */
  @SerializedName("IsDayTime")
  private Boolean isDayTime;

  @SerializedName("Link")
  private String link;

  @SerializedName("LocalObservationDateTime")
  private String localObservationDateTime;

  @SerializedName("MobileLink")
  private String mobileLink;

  @SerializedName("ObstructionsToVisibility")
  private String obstructionsToVisibility;

  @SerializedName("Past24HourTemperatureDeparture")
  private WeatherUnitType past24HourTemperatureDeparture;

  @SerializedName("Precip1hr")
  private WeatherUnitType precip1hr;

  @SerializedName("PrecipitationSummary")
  private WeatherPrecipitationSummary precipitationSummary;

  @SerializedName("Pressure")
  private WeatherUnitType pressure;

  @SerializedName("PressureTendency")
  private WeatherPressureTendancy pressureTendency;

  @SerializedName("RealFeelTemperature")
  private WeatherUnitType realFeelTemperature;

  @SerializedName("RealFeelTemperatureShade")
  private WeatherUnitType realFeelTemperatureShade;

  @SerializedName("RelativeHumidity")
  private Integer relativeHumidity;

  @SerializedName("Temperature")
  private WeatherUnitType temperature;

  @SerializedName("TemperatureSummary")
  private Temperature temperatureSummary;

  @SerializedName("UVIndex")
  private Integer uVIndex;

  @SerializedName("UVIndexText")
  private String uVIndexText;

  @SerializedName("Visibility")
  private WeatherUnitType visibility;

  @SerializedName("WeatherIcon")
  private Integer weatherIcon;

  @SerializedName("WeatherText")
  private String weatherText;

  /**
   * The JSON key Wind maps to a field named weatherWindDetail, so a search by key name will not
   * find the field.
   */
  @SerializedName("Wind")
  private WeatherWindDetail weatherWindDetail;

  @SerializedName("WetBulbTemperature")
  private WeatherUnitType wetBulbTemperature;

  @SerializedName("WindChillTemperature")
  private WeatherUnitType windChillTemperature;

  /**
   * WindGust reuses WeatherWindDetail, so a gust carries a direction and a speed just like the
   * main wind.
   */
  @SerializedName("WindGust")
  private WeatherWindDetail windGust;
}
