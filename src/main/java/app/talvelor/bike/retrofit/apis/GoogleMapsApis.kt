/*
 * Calls to Google's Places Autocomplete, Geocoding and Directions web services, with the API key
 * passed as the key query. Each annotation holds a full URL, which in Retrofit replaces the
 * client's base URL. The Call methods run only through execute or enqueue, and the suspend ones
 * run in a coroutine.
 */
package app.talvelor.bike.retrofit.apis

import app.talvelor.bike.models.gmapsresponse.AutoCompleteApiResponse
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.models.gmapsresponse.ReverseGeoApiResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleMapsApis {
    @GET("https://maps.googleapis.com/maps/api/place/autocomplete/json")
    fun getPlacesAutoComplete(
        @Query("key") key: String?,
        @Query("input") input: String?,
        @Query("location") location: String?,
        @Query("radius") radius: Int?
    ): Call<AutoCompleteApiResponse>

    /**
     * The placeId value is sent as the address query, so the geocoder reads that text as an
     * address.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    fun getReverseGeoCodeLatLng(
        @Query("key") apiKey: String?,
        @Query("address") placeId: String?
    ): Call<ReverseGeoApiResponse>

    /**
     * The body is left unparsed, so the caller reads it and must close it.
     */
    @GET("https://maps.googleapis.com/maps/api/directions/json")
    fun getDirectionsRaw(
        @Query("key") apiKey: String?,
        @Query("origin") origin: String?,
        @Query("destination") destination: String?,
        @Query("mode") mode: String?
    ): Call<ResponseBody>

    /**
     * The parsed body is returned directly, so a non-2xx status throws HttpException instead of
     * returning.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    suspend fun getReverseGeoCode(
        @Query("key") apiKey: String?,
        @Query("place_id") placeId: String?
    ): ReverseGeoApiResponse

    @GET("https://maps.googleapis.com/maps/api/directions/json")
    suspend fun getDirections(
        @Query("key") apiKey: String?,
        @Query("origin") origin: String?,
        @Query("destination") destination: String?,
        @Query("mode") mode: String?
    ): Response<GmapsDirectionsApiResponse>

    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    suspend fun getReverseGeoCodeLatLngRaw(
        @Query("key") apiKey: String?,
        @Query("address") latlng: String?
    ): Response<ReverseGeoApiResponse>
}
