package app.talvelor.bike.ui.ltr;

import android.content.Intent;
import android.location.Location;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity;
import app.talvelor.bike.ui.ltr.viewModels.UserKycViewModel;

/**
 * One callback class shared by two launchers; kind 0 reloads KYC details, any other kind opens the
 * logistics home on success.
 */
public final class LtrResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final LtrBaseActivity activity;

    public LtrResultCallback(LtrBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult output) {
        int kind = this.kind;
        LtrBaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                ActivityResult result = output;
                // -1 is the result code for an OK result.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // Reload only when the result carries the RELOAD extra and a location is known.
                    if (data != null && data.hasExtra("RELOAD") && activity.currentLocation != null) {
                        UserKycViewModel viewModel = (UserKycViewModel) activity.userKycViewModel.getValue();
                        Location location = activity.currentLocation;
                        // KYC details are only reloaded once a location is known.
                        double latitude = (location == null ? null : location).getLatitude();
                        Location location1 = activity.currentLocation;
                        viewModel.getUserKycDetails(latitude, (location1 == null ? null : location1).getLongitude());
                    }
                }
                return;
            default:
                ActivityResult result2 = output;
                if (result2.getResultCode() == -1) {
                    // Starts the logistics home without finishing the current activity.
                    activity.startActivity(new Intent(activity, LogisticsHomeActivity.class));
                }
                return;
        }
    }
}
