/*
 * Handles the result of an activity started from the autopay screen, with mode choosing how to
 * read it. Mode 0 treats RESULT_OK as autopay being enabled: it refreshes the autopay status and
 * shows a toast only when the first-launch flag is set. Any other mode treats RESULT_OK carrying a
 * "status" extra as dues being cleared. Both paths set KotlinUtility.isRideActive to true before
 * the activity reacts.
 */
package app.talvelor.bike.ui.wynn;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.talvelor.bike.util.KotlinUtility;

public final class AutoPayResultCallback implements ActivityResultCallback<ActivityResult> {
    public final AutoPayPaymentActivity activity;
    /**
     * 0 selects the autopay-enable handling; every other value selects the dues-clearing handling.
     */
    public final int mode;

    public AutoPayResultCallback(AutoPayPaymentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.mode) {
            case 0:
                // Any result code other than RESULT_OK is ignored.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    KotlinUtility.isRideActive = true;
                    activity.fetchAutoPayStatus();
                    if (KotlinUtility.isFirstLaunch) {
                        activity.showToast("You have successfully enabled Autopay");
                    }

                }
                break;
            default:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // Only the presence of the "status" extra is checked, not its value; a missing
                    // intent or extra leaves all state unchanged.
                    if (data != null && data.getStringExtra("status") != null) {
                        KotlinUtility.isRideActive = true;
                        activity.showToast("Your dues are cleared.");
                    }
                }
                break;
        }
    }
}
