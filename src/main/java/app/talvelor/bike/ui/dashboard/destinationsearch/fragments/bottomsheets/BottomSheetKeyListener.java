package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.talvelor.bike.ui.wynn.popups.KeySharingWithMechanicPopup;

/**
 * Returning true consumes the key event.
 */
public final class BottomSheetKeyListener implements DialogInterface.OnKeyListener {
    public final int keyMode;

    public BottomSheetKeyListener(int keyMode) {
        this.keyMode = keyMode;
    }

    @Override  // android.content.DialogInterface$OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (this.keyMode) {
            case 0:
                // Mode 0 consumes only the BACK key-down, which is key code 4 with action 0.
                return keyEvent.getAction() == 0 && i == 4;
            case 1:
                // Mode 1 consumes only the BACK key-up, which is key code 4 with action 1.
                return i == 4 && keyEvent.getAction() == 1;
            // The payment SDK's OTP sheet shared this holder; its case is the SDK's and stays out.
            default:
                return false;
        }
    }
}
