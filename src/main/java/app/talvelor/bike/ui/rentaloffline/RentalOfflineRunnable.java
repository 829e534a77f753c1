/*
 * Runs one of two actions on the offline rental activity, chosen by an integer type. Type 0 shows
 * the QR code dialog. Every other value resets the action button to a blue "Connect" state and
 * clears the vehicle mode to NA.
 */
package app.talvelor.bike.ui.rentaloffline;

import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.AppConstants;

public final class RentalOfflineRunnable implements Runnable {
    public final int type;
    public final RentalOfflineActivity activity;

    public RentalOfflineRunnable(RentalOfflineActivity rentalOfflineActivity, int type) {
        this.type = type;
        this.activity = rentalOfflineActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RentalOfflineActivity activity = this.activity;
        // Only 0 is matched explicitly, so 1, 2 or -1 all take the reset branch.
        switch (this.type) {
            case 0:
                RentalOfflineActivity$showQrCodeDialog$1.run(activity);
                break;
            default: {
                // Reset the connect button to its idle state
                int color = ContextCompat.getColor(activity, R.color.c_app_blue);
                activity.getBinding().actionButton.setBackgroundTintList(ColorStateList.valueOf(color));
                activity.getBinding().actionButtonText.setText("Connect");
                // The mode is cleared in the same step as the label, so the activity's vehicleMode
                // is NA whenever the button reads "Connect" after this runs.
                activity.vehicleMode = AppConstants.VehicleMode.NA;
                break;
            }
        }
    }
}
