/*
 * Handles the booking request that onPayNowClick sends for a new Prive order. A successful body
 * goes to handleBookingResponse and anything else goes to handleErrorResponse.
 */
package app.talvelor.bike.prive;

import androidx.annotation.NonNull;

import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.models.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PriveEstimateFragment$5 implements Callback<BaseResponse> {
   public final PriveEstimateFragment fragment;

   public PriveEstimateFragment$5(PriveEstimateFragment fragment) {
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
      // A successful response with a null body does nothing.
      if (response.body() != null || !response.isSuccessful()) {
         // isAdded guards the requireContext and requireActivity calls in handleBookingResponse. A
         // successful reply that arrives after the fragment is detached takes the error branch.
         // There errorBody() is null, because Retrofit only sets it for unsuccessful responses.
         if (fragment.isAdded() && response.isSuccessful()) {
            PriveEstimateFragment.handleBookingResponse(fragment, (BaseResponse) response.body());
         } else {
            fragment.handleErrorResponse(response.errorBody());
         }
      }

   }
}
