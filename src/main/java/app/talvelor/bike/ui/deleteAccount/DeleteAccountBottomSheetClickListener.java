/*
 * Handles the buttons of the delete-account bottom sheet. The first three reset the sheet's button
 * styles and then apply English, Kannada or Hindi. Any other type asks the sheet's callback to go
 * back.
 */
package app.talvelor.bike.ui.deleteAccount;

import android.view.View;

import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback;

public final class DeleteAccountBottomSheetClickListener implements View.OnClickListener {
    // Selects which button of the bottom sheet was clicked
    public final int type;
    public final DeleteAccountBottomSheet sheet;

    public DeleteAccountBottomSheetClickListener(DeleteAccountBottomSheet deleteAccountBottomSheet, int type) {
        this.type = type;
        this.sheet = deleteAccountBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types 0, 1 and 2 map to the three languages, and 3 or any other value takes the back
        // path.
        switch (this.type) {
            case 0:
                this.sheet.resetButtonStyles();
                this.sheet.applyLanguage("english");
                return;
            case 1:
                this.sheet.resetButtonStyles();
                this.sheet.applyLanguage("kannada");
                return;
            case 2:
                this.sheet.resetButtonStyles();
                this.sheet.applyLanguage("hindi");
                return;
            default:
                // When no callback is set on the sheet, this click does nothing.
                LtrFragmentToActivityCallback ltrFragmentToActivityCallback = this.sheet.callback;
                if (ltrFragmentToActivityCallback != null) {
                    ltrFragmentToActivityCallback.onBackRequested();
                    return;
                }
                return;
        }
    }
}
