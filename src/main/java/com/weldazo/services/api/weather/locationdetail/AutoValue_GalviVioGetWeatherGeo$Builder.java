/*
 * Empty concrete builder that the factory method returns; it holds no state.
 */
package com.weldazo.services.api.weather.locationdetail;

final class AutoValue_GalviVioGetWeatherGeo$Builder extends GalviVioGetWeatherGeo.Builder {
  public AutoValue_GalviVioGetWeatherGeo$Builder() {
  }

}
