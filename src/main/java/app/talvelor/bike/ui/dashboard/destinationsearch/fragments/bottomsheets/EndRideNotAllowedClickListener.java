/*
 * Turns a tap on one of the end-ride-not-allowed dialog's buttons into a (ClickType, action) pair
 * for the dialog's clickListener, then dismisses the dialog. The int given at construction picks
 * the button: 0 is need-help, 1 and 2 are the two call-to-action buttons, and any other value is
 * treated as close.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets;

import android.view.View;

import app.talvelor.bike.models.endRideShared.EndRideNotAllowedPopupDetails;

import kotlin.Pair;

public final class EndRideNotAllowedClickListener implements View.OnClickListener {
    /**
     * Button selector fixed at construction; any value outside 0 to 2 falls to the close branch.
     */
    public final int type;
    public final EndRideNotAllowedAlertDialog dialog;

    public EndRideNotAllowedClickListener(EndRideNotAllowedAlertDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        String str = null;
        // Every branch calls the dialog's listener first and dismisses the dialog afterwards.
        switch (this.type) {
            case 0: {
                this.dialog.clickListener.invoke(new Pair<>(EndRideNotAllowedAlertDialog.ClickType.NEED_HELP_BUTTON, "need_help"));
                this.dialog.dismiss();
                break;
            }
            case 1: {
                // Both call-to-action buttons report SUBMIT_BUTTON, so only the action string
                // tells them apart; that string is null when the dialog has no popupDetails.
                EndRideNotAllowedAlertDialog.ClickType clickType = EndRideNotAllowedAlertDialog.ClickType.SUBMIT_BUTTON;
                EndRideNotAllowedPopupDetails popupDetails = this.dialog.popupDetails;
                if (popupDetails != null) {
                    str = popupDetails.getCtaOneAction();
                }
                this.dialog.clickListener.invoke(new Pair<>(clickType, str));
                this.dialog.dismiss();
                break;
            }
            case 2: {
                // Same as type 1, but it carries the second call-to-action's action.
                EndRideNotAllowedAlertDialog.ClickType clickType2 = EndRideNotAllowedAlertDialog.ClickType.SUBMIT_BUTTON;
                EndRideNotAllowedPopupDetails popupDetails2 = this.dialog.popupDetails;
                if (popupDetails2 != null) {
                    str = popupDetails2.getCtaTwoAction();
                }
                this.dialog.clickListener.invoke(new Pair<>(clickType2, str));
                this.dialog.dismiss();
                break;
            }
            default: {
                this.dialog.clickListener.invoke(new Pair<>(EndRideNotAllowedAlertDialog.ClickType.CLOSE_BUTTON, "close"));
                this.dialog.dismiss();
                break;
            }
        }
    }
}
