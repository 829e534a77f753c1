/*
 * A Runnable that either dismisses or shows the loader dialog held by a BLE helper, chosen by the
 * kind fixed at construction. It reads the helper's dialog field and activity state when it runs,
 * not when it is built, so the outcome depends on the helper's state at that moment.
 */
package app.talvelor.bike.ui.wynn.bleHelper;

import android.app.Dialog;

import app.talvelor.bike.ui.dialog.YuluLoaderV2Dialog;

/**
 * Hides (kind 0) or shows (any other kind) the loader dialog of a {@code WynnBLEHelper}.
 */
public final class BleLoaderDialogTask implements Runnable {
    public final int kind;
    public final WynnBLEHelper helper;

    public BleLoaderDialogTask(WynnBLEHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        WynnBLEHelper helper = this.helper;
        switch (kind) {
            case 0: {
                {
                    YuluLoaderV2Dialog dialog = helper.dialog;
                    if (dialog != null) {
                        dialog.dismissLoader();
                    }
                }
                return;
            }
            default: {
                {
                    Dialog dialog = helper.dialog;
                    // Shows the loader only when a dialog exists, is not already showing and the
                    // activity is not finishing. Showing a dialog on a finishing activity is
                    // avoided. With a null dialog, nothing happens.
                    if (dialog != null ? !dialog.isShowing() : false) {
                        if (!helper.activity.isFinishing()) {
                            // The dialog field is read and null-checked again before showLoader is
                            // called.
                            YuluLoaderV2Dialog loaderDialog = helper.dialog;
                            if (loaderDialog != null) {
                                loaderDialog.showLoader();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
