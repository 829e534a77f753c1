/*
 * Retrofit interface for the geoposition lookup; because the @GET value is a full URL, Retrofit
 * uses it instead of the base URL, and null query arguments are left out of the request.
 */
package com.weldazo.services.api.weather.locationdetail;

import com.weldazo.services.api.weather.locationdetail.model.WeatherGeoDetailResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface LocationDetailService {
  @GET("https://explore.galvivio.com/apis/bridge/weather/cities-by-geoposition")
  Call<WeatherGeoDetailResponse> getCall(
    @Query("q") String location,
  @Query("details") Boolean showDetails,
    @Query("language") String language,
    @Query("toplevel") Boolean toplevel);
}
