/*
 * Routes activity results back into MapWithJourneyActivity, with one callback class serving
 * several launchers and the kind number given at construction choosing the branch. Kind 0 copies a
 * returned licence config into the view model, kinds 1, 3 and 4 only hide the shared loader, kind
 * 2 opens the logistics home screen on success, and any other kind hands a confirmed destination
 * to the activity. Every branch casts the incoming object to ActivityResult, so this callback must
 * only be registered with a launcher that produces one.
 */
package app.talvelor.bike.ui.dashboard;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity;
import app.talvelor.bike.models.destinationSearch.DestinationConfirmationResponseModel;
import app.talvelor.bike.ui.dialog.NewLoader2;


public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Values 0 to 4 have their own cases; any other value falls to the destination branch.
     */
    public final int kind;
    public final MapWithJourneyActivity activity;

    public ActivityResultHandler(MapWithJourneyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        Intent data;
        MapWithJourneyActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) result;
                // A cancelled result, missing data or missing extra leaves the view model untouched.
                if (activityResult.getResultCode() != Activity.RESULT_OK || (data = activityResult.getData()) == null || !data.hasExtra("USER_LICENSE_CONFIG")) {
                    return;
                }
                // postValue queues the update onto the main thread, so observers of the licence
                // config see it on a later main-loop pass rather than during this call.
                activity.getViewModel().getUserLicenseConfig().postValue(data.getParcelableExtra("USER_LICENSE_CONFIG"));
                return;
            }
            case 1: {
                ActivityResult activityResult2 = (ActivityResult) result;
                // The result code and data are ignored, so the loader is hidden whether the
                // launched screen returned OK or was cancelled.
                NewLoader2.Companion.getInstance(activity).hideLoader();
                return;
            }
            case 2: {
                ActivityResult activityResult3 = (ActivityResult) result;
                if (activityResult3.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                // Only RESULT_OK leads on to the logistics screen; a cancel leaves the user on
                // this screen.
                activity.startActivity(new Intent(activity, LogisticsHomeActivity.class));
                return;
            }
            case 3: {
                ActivityResult activityResult4 = (ActivityResult) result;
                NewLoader2.Companion.getInstance(activity).hideLoader();
                return;
            }
            case 4: {
                ActivityResult activityResult5 = (ActivityResult) result;
                NewLoader2.Companion.getInstance(activity).hideLoader();
                return;
            }
            default:
                ActivityResult activityResult6 = (ActivityResult) result;
                // Requires RESULT_OK and non-null data; the DESTINATION_RESULT extra itself may
                // still be absent, and the null check below then returns without doing anything.
                if (activityResult6.getResultCode() != Activity.RESULT_OK || (data = activityResult6.getData()) == null) {
                    return;
                }
                DestinationConfirmationResponseModel destinationConfirmationResponseModel = (DestinationConfirmationResponseModel) data.getParcelableExtra("DESTINATION_RESULT");
                if (destinationConfirmationResponseModel != null) {
                    // The follow-up work runs on the main dispatcher inside the activity's lifecycle
                    // scope (onDestinationConfirmed launches it), so it is cancelled when the
                    // activity is destroyed.
                    activity.onDestinationConfirmed(destinationConfirmationResponseModel);
                    return;
                }
                return;
        }
    }
}
