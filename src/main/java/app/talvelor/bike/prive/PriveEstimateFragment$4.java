/*
 * Handles the extend request that onPayNowClick sends in extend mode. After the progress closes, a
 * successful body goes to the shared handleBookingResponse, which stores the order and opens the
 * wallet. Failures go to handleError or handleErrorResponse.
 */
package app.talvelor.bike.prive;

import androidx.annotation.NonNull;

import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.models.BaseResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PriveEstimateFragment$4 implements Callback<BaseResponse> {
   public final PriveEstimateFragment fragment;

   public PriveEstimateFragment$4(PriveEstimateFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
      BaseFragment baseFragment = this.fragment;
      baseFragment.dismissProgress();
      baseFragment.handleError(t);
   }

   @Override
   public final void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
      PriveEstimateFragment fragment = this.fragment;
      fragment.dismissProgress();
      if (response.isSuccessful()) {
         BaseResponse body = (BaseResponse) response.body();
         // A successful response with no body throws NullPointerException here and does not reach
         // handleBookingResponse.
         Objects.requireNonNull(body);
         PriveEstimateFragment.handleBookingResponse(fragment, body);
      } else {
         fragment.handleErrorResponse(response.errorBody());
      }

   }
}
