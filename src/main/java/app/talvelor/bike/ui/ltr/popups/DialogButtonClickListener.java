/*
 * Turns a click on one of the photo-upload dialog's buttons into a pair of click type and action
 * string, passes it to the dialog's click callback, then dismisses the dialog. The buttonType
 * given at construction picks the pair. Code 0 is need-help, 1 and 2 are submit with the first or
 * second call-to-action action, and any other value is close.
 */
package app.talvelor.bike.ui.ltr.popups;

import android.view.View;

import app.talvelor.bike.models.endRideShared.EndRideNotAllowedPopupDetails;

import kotlin.Pair;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int buttonType;
    public final YCPhotoUploadAlertDialog dialog;

    public DialogButtonClickListener(YCPhotoUploadAlertDialog dialog, int buttonType) {
        this.buttonType = buttonType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        EndRideNotAllowedPopupDetails details;
        Pair<YCPhotoUploadAlertDialog.ClickType, String> pair;
        switch (buttonType) {
            case 0:
                pair = new Pair<>(YCPhotoUploadAlertDialog.ClickType.NEED_HELP_BUTTON, "need_help");
                break;
            case 1:
                // When the dialog has no popupDetails, the submit pair for codes 1 and 2 carries a
                // null action string.
                details = dialog.popupDetails;
                pair = new Pair<>(YCPhotoUploadAlertDialog.ClickType.SUBMIT_BUTTON,
                        details != null ? details.getCtaOneAction() : null);
                break;
            case 2:
                details = dialog.popupDetails;
                pair = new Pair<>(YCPhotoUploadAlertDialog.ClickType.SUBMIT_BUTTON,
                        details != null ? details.getCtaTwoAction() : null);
                break;
            default:
                pair = new Pair<>(YCPhotoUploadAlertDialog.ClickType.CLOSE_BUTTON, "close");
                break;
        }
        // The callback is invoked before dismiss, so it runs while the dialog is still showing.
        dialog.clickCallback.invoke(pair);
        dialog.dismiss();
    }
}
