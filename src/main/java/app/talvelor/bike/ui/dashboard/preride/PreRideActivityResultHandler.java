/*
 * Handles two kinds of result for the pre-ride accept fragment, chosen by the integer given at
 * construction. Type 0 reads an ActivityResult and shows the Bluetooth-enabled message only on
 * RESULT_OK. Any other type reads a Boolean permission outcome and either shows a granted message
 * or calls the fragment's denial handler.
 */
package app.talvelor.bike.ui.dashboard.preride;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.talvelor.bike.R;

public final /* synthetic */ class PreRideActivityResultHandler implements ActivityResultCallback {
    /**
     * Picks the branch in onActivityResult: 0 for an ActivityResult, any other value for a Boolean
     * result.
     */
    public final /* synthetic */ int type;
    public final /* synthetic */ PreRideAcceptFragment fragment;

    public /* synthetic */ PreRideActivityResultHandler(PreRideAcceptFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int type = this.type;
        PreRideAcceptFragment fragment = this.fragment;
        switch (type) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                // Any result other than RESULT_OK is ignored with no message.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    fragment.showMessage(fragment.getString(R.string.bluetooth_enabled));
                    return;
                }
                return;
            default:
                // Unboxing assumes the result is a non-null Boolean; a null would throw here.
                boolean booleanValue = ((Boolean) result).booleanValue();
                if (booleanValue) {
                    fragment.showMessage("Bluetooth connect permission granted");
                    return;
                } else {
                    fragment.onBluetoothPermissionDenied();
                    return;
                }
        }
    }
}
