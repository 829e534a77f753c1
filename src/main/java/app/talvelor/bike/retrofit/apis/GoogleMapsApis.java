package app.talvelor.bike.retrofit.apis;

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
     * Absolute URLs override the base URL, so these calls go to the public Maps web services on
     * the shared client.
     */
    @GET("https://maps.googleapis.com/maps/api/place/autocomplete/json")
    Call<AutoCompleteApiResponse> getPlacesAutoComplete(@Query("key") String key,
                                                        @Query("input") String input,
                                                        @Query("location") String location,
                                                        @Query("radius") int radius);

    /**
     * The address parameter is sent under a parameter named placeId, so the value is geocoded as
     * an address text.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Call<ReverseGeoApiResponse> getReverseGeoCodeLatLng(@Query("key") String apiKey,
                                                        @Query("address") String placeId);

    @GET("https://maps.googleapis.com/maps/api/directions/json")
    Call<ResponseBody> getDirectionsRaw(@Query("key") String apiKey,
                                       @Query("origin") String origin,
                                       @Query("destination") String destination,
                                       @Query("mode") String mode);

    /**
     * Suspend call that returns the parsed body directly, so a non-2xx response throws instead of
     * being returned.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Object getReverseGeoCode(
            @Query("key") String apiKey,
            @Query("place_id") String placeId,
            Continuation<? super ReverseGeoApiResponse> continuation
    );


    /**
     * Returns the whole Response, so the caller must check the status before reading the body.
     */
    @GET("https://maps.googleapis.com/maps/api/directions/json")
    Object getDirections(
            @Query("key") String apiKey,
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("mode") String mode,
            Continuation<? super Response<GmapsDirectionsApiResponse>> continuation
    );

    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Object getReverseGeoCodeLatLngRaw(
            @Query("key") String apiKey,
            @Query("address") String placeId,
            Continuation<? super Response<ReverseGeoApiResponse>> continuation
    );
}
