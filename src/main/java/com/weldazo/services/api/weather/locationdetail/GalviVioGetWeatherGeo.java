/*
 * Describes one geoposition weather lookup: subclasses supply the query values and base URL
 * through abstract accessors, and initializeCall turns them into a call on the Retrofit interface
 * handed to the superclass. The public cancel, enqueue, execute and executed methods only forward
 * to the inherited call helpers, so the call itself is held by the base class.
 */
package com.weldazo.services.api.weather.locationdetail;

import androidx.annotation.Keep;

import com.weldazo.services.api.GalviVioService;
import com.weldazo.services.api.weather.locationdetail.model.WeatherGeoDetailResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Looks up weather location details for a geoposition.
 */
@Keep
public abstract class GalviVioGetWeatherGeo extends GalviVioService<WeatherGeoDetailResponse, LocationDetailService> {


    public GalviVioGetWeatherGeo() {
        // The interface class passed up here is the one whose getCall initializeCall invokes.
        super(LocationDetailService.class);
    }

    public static Builder builder() {
        return new AutoValue_GalviVioGetWeatherGeo$Builder();
    }

    public abstract String location();

   public abstract Boolean showDetails();

    public abstract String language();


    public abstract Boolean toplevel();

    @Override
    public abstract String baseUrl();

    @Override
    public Call<WeatherGeoDetailResponse> initializeCall() {
        // Argument order must match getCall's parameters: location, showDetails, language,
        // toplevel.
        return getLoginService(true)
                .getCall(
                        location(),
                        showDetails(),
                        language(),
                        toplevel()
                );
    }

    public void cancel() {
        cancelCall();
    }

    public void enqueue(Callback<WeatherGeoDetailResponse> callback) {
        enqueueCall(callback);
    }

    public Response<WeatherGeoDetailResponse> execute() throws IOException {
        return super.executeCall();
    }

    public boolean executed() {
        return super.isExecuted();
    }


    public abstract static class Builder {
    }
}
