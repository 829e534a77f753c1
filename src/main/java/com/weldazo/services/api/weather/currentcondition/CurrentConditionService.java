/*
 * Retrofit interface declaring one GET request for current conditions, whose result is parsed into
 * CurrentWeatherResponse.
 */
package com.weldazo.services.api.weather.currentcondition;

import com.weldazo.services.api.weather.currentcondition.model.CurrentWeatherResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface CurrentConditionService {

  /**
   * The absolute URL here overrides any Retrofit base URL, and Retrofit leaves out null query
   * arguments.
   */
  @GET("https://api.maps-provider.example/apis/bridge/weather/currentconditions")
  Call<CurrentWeatherResponse> getCall(@Query("locationKey") String locationKey, @Query("language") String language, @Query("details") Boolean showDetails);
}
