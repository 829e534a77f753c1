package com.weldazo.services.api.weather.currentcondition;

import androidx.annotation.Keep;

import com.weldazo.services.api.GalviVioService;
import com.weldazo.services.api.weather.currentcondition.model.CurrentWeatherResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests the current weather conditions for a location key.
 */
@Keep

public abstract class GalviVioWeatherCondition extends GalviVioService<CurrentWeatherResponse, CurrentConditionService> {

  @Override
  public abstract String baseUrl();

  /**
   * Key of the location whose weather is requested
   *
   */
  public abstract String locationKey();

  /**
   * Preferred language in which you desire results
   */
  public abstract String language();

  /**
   * Sent as the "details" query parameter; a null value leaves the parameter out of the request.
   */
  public abstract Boolean showDetails();

  public GalviVioWeatherCondition() {
    super(CurrentConditionService.class);
  }

  @Override
  public Call<CurrentWeatherResponse> initializeCall() {

    // Passing true asks getLoginService for the authenticated service; the three values become
    // query parameters in the order declared by CurrentConditionService.
    return getLoginService(true).getCall(locationKey(), language(), showDetails());
  }

  /**
   * Build a new {@link GalviVioWeatherCondition} object.
   *
   */
  public static Builder builder() {

    // Returns the concrete builder, because the Builder declared here is abstract.
    return new AutoValue_GalviVioWeatherCondition$Builder();
  }

  /**
   * Cancels the current call in case not already executed
   *
   */
  public void cancel() {
    cancelCall();
  }

  /**
   *
   * Get current state of call execution.
   */
  public boolean executed() {
    return super.isExecuted();
  }

  /**
   * Execute the HTTP call returned from a Particular API
   *
   */
  public Response<CurrentWeatherResponse> execute() throws IOException {
    return super.executeCall();
  }

  public void enqueue(Callback<CurrentWeatherResponse> callback) {
    enqueueCall(callback);
  }


  /**
   * Builder for {@link GalviVioWeatherCondition} objects
   *
   */
  public abstract static class Builder {
  }
}
