/*
 * Declares Retrofit calls to the Google geocoding, place autocomplete and directions web services.
 * Each @GET holds an absolute URL, which Retrofit uses in place of the client's base URL. Methods
 * with a Continuation parameter are Kotlin suspend functions; the others return a Call that the
 * caller must execute or enqueue.
 */
package app.talvelor.bike.retrofit;

import app.talvelor.bike.models.gmapsresponse.AutoCompleteApiResponse;
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse;
import app.talvelor.bike.models.gmapsresponse.ReverseGeoApiResponse;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GoogleMapsApis {

    /**
     * Wrapping the result in Response keeps a non-2xx reply as a value rather than an exception.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Object getReverseGeoCodeLatLngRaw(@Query("key") String key, @Query("address") String address, Continuation<? super Response<ReverseGeoApiResponse>> continuation);

    @GET("https://maps.googleapis.com/maps/api/place/autocomplete/json")
    Call<AutoCompleteApiResponse> getPlacesAutoComplete(@Query("key") String key, @Query("input") String input, @Query("location") String location, @Query("radius") int radius);

    /**
     * Returns the parsed body directly, so a non-2xx reply is raised as an exception from the
     * suspend call.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Object getReverseGeoCode(@Query("key") String key, @Query("place_id") String placeId, Continuation<? super ReverseGeoApiResponse> continuation);

    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Call<ReverseGeoApiResponse> getReverseGeoCodeLatLng(@Query("key") String key, @Query("address") String address);

    @GET("https://maps.googleapis.com/maps/api/directions/json")
    Object getDirections(@Query("key") String key, @Query("origin") String origin, @Query("destination") String destination, @Query("mode") String mode, Continuation<? super Response<GmapsDirectionsApiResponse>> continuation);

    /**
     * Returns the unparsed ResponseBody, which the caller must read and close.
     */
    @GET("https://maps.googleapis.com/maps/api/directions/json")
    Call<ResponseBody> getDirectionsRaw(@Query("key") String key, @Query("origin") String origin, @Query("destination") String destination, @Query("mode") String mode);
}
