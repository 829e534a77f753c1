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
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (this.keyMode) {
            case 0:
                // Mode 0 consumes only the BACK key-down.
                return keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK;
            case 1:
                // Mode 1 consumes only the BACK key-up.
                return keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP;
            // The payment SDK's OTP sheet shared this holder; its case is the SDK's and stays out.
            default:
                return false;
        }
    }
}
