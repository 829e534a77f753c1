/*
 * Handles the Prive configuration response requested in initViews and turns it into the screen's
 * first selection. It closes the progress shown before the call and parses the prive_config_data
 * array into the fragment's priveConfigs list. When that list is empty it leaves the screen. In
 * extend mode it reselects the running order's category; otherwise it shows the available bike
 * options and picks a default, and that pick triggers the first estimate.
 */
package app.talvelor.bike.prive;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.responseobjects.PriveConfigData;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PriveEstimateFragment$1 implements Callback<BaseResponse> {
   public final PriveEstimateFragment fragment;

   public PriveEstimateFragment$1(PriveEstimateFragment fragment) {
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
      // An unsuccessful response or an empty body only closes the progress: nothing is selected
      // and no estimate is fetched.
      if (response.isSuccessful() && response.body() != null) {
         // The anonymous TypeToken subclass keeps the generic List<PriveConfigData> type, so Gson
         // builds typed elements instead of maps.
         Type type = (new PriveEstimateFragment$1$1()).getType();
         fragment.priveConfigs = (List) (new Gson()).fromJson(((BaseResponse) response.body()).getData().getAsJsonArray("prive_config_data"), type);
         // With no configurations there is nothing to pick, so the fragment goes back. Returning
         // here also keeps element 0 from being read below.
         if (fragment.priveConfigs.isEmpty()) {
            fragment.onBackPress();
            return;
         }

         if (fragment.isExtendPrive) {
            for (PriveConfigData configData : (List<PriveConfigData>) fragment.priveConfigs) {
               // The running order's category, stored by initViews, is reselected only if some
               // config has that category. Otherwise selectedConfig stays null and no estimate is
               // fetched.
               if (fragment.statusResponse.getBikeCategory() == configData.getBikeCategory().intValue()) {
                  fragment.selectBikeCategory(fragment.statusResponse.getBikeCategory());
               }
            }
         } else {
            for (PriveConfigData configData : (List<PriveConfigData>) fragment.priveConfigs) {
               // Each option is shown only when its category is present and marked available;
               // otherwise the view keeps its layout visibility.
               if (configData.getBikeCategory() == AppConstants.BikeCategory.Miracle.id && configData.isAvailable()) {
                  fragment.tvMiracle.setVisibility(View.VISIBLE);
                  fragment.tvMiracle.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(fragment.getContext(), R.drawable.ic_miracle_illustration), null, null, null);
               } else if (configData.getBikeCategory() == AppConstants.BikeCategory.Move.id && configData.isAvailable()) {
                  fragment.tvMove.setVisibility(View.VISIBLE);
                  fragment.tvMove.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(fragment.getContext(), R.drawable.ic_move_illustration), null, null, null);
               }
            }

            // The first config sets the default: Miracle when it comes first, and any other
            // category leads to onMoveSelected. Both flags are still false at this point, so each
            // method selects its own category.
            if (((PriveConfigData) fragment.priveConfigs.get(0)).getBikeCategory() == AppConstants.BikeCategory.Miracle.id) {
               fragment.onMiracleSelected();
            } else {
               fragment.onMoveSelected();
            }
         }
      }

   }
}
