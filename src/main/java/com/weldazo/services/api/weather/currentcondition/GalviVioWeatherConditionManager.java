package com.weldazo.services.api.weather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.weldazo.services.api.OnResponseCallback;
import com.weldazo.services.api.weather.currentcondition.model.CurrentWeatherResponse;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * GalviVioWeatherConditionManager should be used to execute API calls. It also provides a
 * static call to create instance of itself
 */
@Keep

public class GalviVioWeatherConditionManager {

  private GalviVioWeatherCondition galviVioWeatherCondition;

  /**
   * Private so instances come only from newInstance; each manager wraps exactly one request
   * object.
   */
  private GalviVioWeatherConditionManager(GalviVioWeatherCondition galviVioWeatherCondition) {
    this.galviVioWeatherCondition = galviVioWeatherCondition;
  }

  /**
   * Provide a new instance of this api request instance
   *
   * @param galviVioWeatherCondition to get this api request instance
   */
  public static GalviVioWeatherConditionManager newInstance(GalviVioWeatherCondition galviVioWeatherCondition) {
    return new GalviVioWeatherConditionManager(galviVioWeatherCondition);
  }

  /**
   * Cancels the current call in case not already executed
   */
  public void cancel() {
    galviVioWeatherCondition.cancel();
  }

  /**
   * Check if this api call is already executed or not
   *
   * @return true if the api request already executed else false
   */
  public boolean isExecuted() {
    return galviVioWeatherCondition.executed();
  }


  /**
   * Execute synchronous api request
   *
   * @return current weather response
   * @throws IOException Signals that an I/O exception of some sort has occurred
   */
  public CurrentWeatherResponse execute() throws IOException {
    // Non-2xx responses do not throw here; body() is then null and is returned as null.
    Response<CurrentWeatherResponse> response = galviVioWeatherCondition.execute();
    return response.body();
  }

  /**
   * Execute asynchronous API request. Only returns a success response if the response code
   * is 200
   *
   * @param callback to get response
   */
  public void call(final OnResponseCallback<CurrentWeatherResponse> callback) {
    galviVioWeatherCondition.enqueue(new Callback<CurrentWeatherResponse>() {
      @Override
      public void onResponse(Call<CurrentWeatherResponse> call, Response<CurrentWeatherResponse> response) {
        int responseCode = response.code();
        // Only 200 counts as success; other 2xx codes such as 204 go down the error branches.
        if (responseCode == 200) {
          callback.onSuccess(response.body());
        } else if (response.headers().get("message") != null) {
          // A "message" header takes priority over any error body; its reporting is handed off
          // together with the status code.
          callback.onError(response.code(), response.headers().get("message"));
        } else if (response.errorBody() != null) {
          try {
            Gson gson = new Gson();
            // Parses the error body as a generic JSON map; a body that is not JSON throws and
            // falls into the catch below.
            Map map = (Map) gson.fromJson(response.errorBody().string(), Map.class);
            // A null map (empty body) or one with no "error" key falls back to the HTTP status
            // message.
            if (map == null || !map.containsKey("error")) {
              callback.onError(response.code(), response.message());
            } else {
              // The cast assumes "error" holds a string; any other JSON type throws
              // ClassCastException, which the catch turns into the status message.
              callback.onError(response.code(), (String) map.get("error"));
            }
          } catch (Exception e) {
            // Any parse or read failure is logged and still reported, so the callback is never
            // left without an answer.
            e.printStackTrace();
            callback.onError(response.code(), response.message());
          }
        } else {
          callback.onError(response.code(), response.message());
        }
      }

      @Override
      public void onFailure(Call<CurrentWeatherResponse> call, Throwable throwable) {
        // 0: canceled, 1: host unreachable, 2: other failure
        if (call.isCanceled()) {
          // Cancellation is checked first, so a cancelled call reports 0 even if the underlying
          // exception is a network error.
          callback.onError(0, throwable.getMessage());
        } else if (throwable instanceof UnknownHostException) {
          callback.onError(1, throwable.getMessage());
        } else {
          callback.onError(2, throwable.getMessage());
        }
      }
    });
  }
}
