/*
 * When the rate-your-ride dialog is dismissed, calls dismiss on it and, if the dialog has a
 * RateListener, finishes the hosting activity; without a listener, only the dialog closes.
 */
package app.talvelor.bike.ui.dialog;

import android.content.DialogInterface;

import app.talvelor.bike.interfaces.RateListener;

public final class RateYourRideDismissListener implements DialogInterface.OnDismissListener {
    public final RateYourRideDialog dialog;

    public RateYourRideDismissListener(RateYourRideDialog rateYourRideDialog) {
        this.dialog = rateYourRideDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        RateYourRideDialog rateYourRideDialog = this.dialog;
        rateYourRideDialog.dismiss();
        RateListener rateListener = rateYourRideDialog.listener;
        // requireActivity throws IllegalStateException if the dialog is no longer attached when
        // this runs.
        if (rateListener != null) {
            // The listener's fragment and this dialog share the hosting activity.
            rateYourRideDialog.requireActivity().finish();
        }
    }
}
