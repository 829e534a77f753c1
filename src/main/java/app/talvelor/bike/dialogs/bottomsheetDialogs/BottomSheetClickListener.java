/*
 * Routes taps in a bottom sheet dialog to that dialog's listener, with one instance per button
 * told apart by an integer kind code fixed at construction. Each tap reads the dialog's current
 * listener and, if one is set, calls the action, secondary, tertiary, dismissed or cancelled
 * callback chosen by the code. Codes 3 to 6 also dismiss the dialog afterwards, whether or not a
 * listener exists; every other code leaves closing to the listener.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs;

import android.view.View;

public final class BottomSheetClickListener implements View.OnClickListener {

    /**
     * Code map: 0 and 2 call onActionClicked; 3 and 4 call onActionClicked then dismiss; 5 calls
     * onSecondaryClicked then dismiss; 6 calls onDismissed then dismiss; 7 calls onCancelled; 8
     * calls onTertiaryClicked; 1, 9 and any other value call onDismissed.
     */
    public final int kind;
    public final GeneralBottomSheetDialog dialog;
    /**
     * Passed back through onActionClicked so the listener can tell which kind of sheet fired the
     * action.
     */
    public final BottomSheetType type;

    public BottomSheetClickListener(GeneralBottomSheetDialog dialog, BottomSheetType type, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        GeneralBottomSheetDialog dialog;
        GeneralBottomSheetDialog.Listener listener;
        switch (kind) {
            case 0:
                dialog = this.dialog;
                // The listener is read at tap time, so one set after this object was built is
                // still used; with no listener the tap does nothing unless the code also
                // dismisses.
                listener = dialog.listener;
                if (listener != null) {
                    listener.onActionClicked(dialog, this.type);
                }
                return;
            case 1:
                dialog = this.dialog;
                listener = dialog.listener;
                if (listener != null) {
                    listener.onDismissed();
                }
                return;
            case 2:
                dialog = this.dialog;
                listener = dialog.listener;
                if (listener != null) {
                    listener.onActionClicked(dialog, this.type);
                }
                return;
            case 3:
                dialog = this.dialog;
                listener = dialog.listener;
                if (listener != null) {
                    listener.onActionClicked(dialog, this.type);
                }
                // Dismiss runs after the callback, so the listener still sees the dialog open
                // while it handles the action.
                dialog.dismiss();
                return;
            case 4:
                dialog = this.dialog;
                listener = dialog.listener;
                if (listener != null) {
                    listener.onActionClicked(dialog, this.type);
                }
                dialog.dismiss();
                return;
            case 5:
                dialog = this.dialog;
                listener = dialog.listener;
                if (listener != null) {
                    listener.onSecondaryClicked();
                }
                dialog.dismiss();
                return;
            case 6:
                dialog = this.dialog;
                listener = dialog.listener;
                if (listener != null) {
                    listener.onDismissed();
                }
                dialog.dismiss();
                return;
            case 7:
                dialog = this.dialog;
                listener = dialog.listener;
                if (listener != null) {
                    listener.onCancelled();
                }
                return;
            case 8:
                dialog = this.dialog;
                listener = dialog.listener;
                if (listener != null) {
                    listener.onTertiaryClicked();
                }
                return;
            case 9:
                dialog = this.dialog;
                listener = dialog.listener;
                if (listener != null) {
                    listener.onDismissed();
                }
                return;
            // Unlisted codes, for example 10 or -1, fall back to the same onDismissed call as
            // codes 1 and 9, without dismissing.
            default:
                dialog = this.dialog;
                listener = dialog.listener;
                if (listener != null) {
                    listener.onDismissed();
                }
        }


    }
}
