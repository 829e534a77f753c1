/*
 * One activity-result callback serves two LtrBaseActivity launchers, selected by kind. Kind 0
 * refreshes KYC details after a successful result that asks for a reload. Any other kind opens
 * LogisticsHomeActivity after a successful result. Results other than RESULT_OK are ignored in
 * both cases.
 */
package app.talvelor.bike.ui.ltr;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity;
import app.talvelor.bike.ui.ltr.viewModels.UserKycViewModel;

public final class LtrResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final LtrBaseActivity activity;

    public LtrResultCallback(LtrBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult output) {
        LtrBaseActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (output.getResultCode() == Activity.RESULT_OK) {
                    Intent data = output.getData();
                    // Reload only when the result carries the RELOAD extra and a location is known.
                    if (data != null && data.hasExtra("RELOAD") && activity.currentLocation != null) {
                        // Reads the lazily provided view model and requests details for the
                        // activity's current latitude and longitude.
                        UserKycViewModel viewModel = activity.userKycViewModel.getValue();
                        // KYC details are only reloaded once a location is known.
                        double latitude = activity.currentLocation.getLatitude();
                        viewModel.getUserKycDetails(latitude, activity.currentLocation.getLongitude());
                    }
                }
                return;
            default:
                if (output.getResultCode() == Activity.RESULT_OK) {
                    // Starts the logistics home screen on top; this callback does not finish the
                    // current activity.
                    activity.startActivity(new Intent(activity, LogisticsHomeActivity.class));
                }
                return;
        }
    }
}
