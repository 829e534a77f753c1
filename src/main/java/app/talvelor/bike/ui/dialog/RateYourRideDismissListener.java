package app.talvelor.bike.ui.dialog;

import android.content.DialogInterface;

import app.talvelor.bike.interfaces.RateListener;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.BottomNavMenuFragment$initObservers$2$1$1;

/**
 * When the dialog is dismissed, finishes the hosting activity if a rate listener is set.
 */
public final class RateYourRideDismissListener implements DialogInterface.OnDismissListener {
    public final RateYourRideDialog$2 dialog;

    public RateYourRideDismissListener(RateYourRideDialog$2 rateYourRideDialog$2) {
        this.dialog = rateYourRideDialog$2;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        RateYourRideDialog$2 this$0 = this.dialog;
        RateYourRideDialog rateYourRideDialog = this$0.rideDialog;
        rateYourRideDialog.dismiss();
        RateListener rateListener = rateYourRideDialog.listener;
        if (rateListener != null) {
            ((BottomNavMenuFragment$initObservers$2$1$1) rateListener).fragment.requireActivity().finish();
        }
    }
}
