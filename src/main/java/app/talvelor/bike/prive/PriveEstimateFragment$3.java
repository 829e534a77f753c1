/*
 * Handles the estimate response for fetchEstimate. On success it shows the charge view that
 * fetchEstimate hid and fills it with the txt_rs_symbol string followed by prive_bill. It also
 * sets the breakdown text from fare_details. An unsuccessful response goes to handleErrorResponse.
 */
package app.talvelor.bike.prive;

import android.view.View;
import androidx.annotation.NonNull;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.models.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PriveEstimateFragment$3 implements Callback<BaseResponse> {
   public final PriveEstimateFragment fragment;

   public PriveEstimateFragment$3(PriveEstimateFragment fragment) {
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
         // A null body or a missing field throws inside this block. The exception is only printed,
         // so the charge view stays visible with its previous text.
         try {
            fragment.tvEstimatedChargeVal.setVisibility(View.VISIBLE);
            fragment.tvEstimatedChargeVal.setText(String.format("%s%s", fragment.getString(R.string.txt_rs_symbol), ((BaseResponse) response.body()).getData().get("prive_bill").getAsString()));
            fragment.tvFareBreakDown.setText(((BaseResponse) response.body()).getData().get("fare_details").getAsString());
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         fragment.handleErrorResponse(response.errorBody());
      }

   }
}
