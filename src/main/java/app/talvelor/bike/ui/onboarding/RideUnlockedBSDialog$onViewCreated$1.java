/*
 * Touch listener attached to the ride-unlocked dialog's OK button; its onClick dismisses the
 * dialog, and AnimateButtonOnTouchListener decides when that runs.
 */
package app.talvelor.bike.ui.onboarding;

import app.talvelor.bike.customView.AnimateButtonOnTouchListener;

public final class RideUnlockedBSDialog$onViewCreated$1 extends AnimateButtonOnTouchListener {
    public final RideUnlockedBSDialog dialog;

    public RideUnlockedBSDialog$onViewCreated$1(RideUnlockedBSDialog rideUnlockedBSDialog) {
        this.dialog = rideUnlockedBSDialog;
    }

    @Override // app.talvelor.bike.customView.AnimateButtonOnTouchListener
    public final void onClick() {
        this.dialog.dismiss();
    }
}
