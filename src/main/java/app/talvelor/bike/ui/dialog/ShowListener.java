package app.talvelor.bike.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

import app.talvelor.bike.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Show listener of bottom-sheet dialogs; mode picks the screen that set it. Mode 5 (the vehicle
 * introduction sheet) opens the sheet fully expanded once it is shown. Other modes change nothing.
 */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final int mode;

    public ShowListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (mode) {
            case 5: {
                if (!(dialogInterface instanceof BottomSheetDialog)) {
                    return;
                }
                View sheet = ((BottomSheetDialog) dialogInterface)
                        .findViewById(R.id.design_bottom_sheet);
                if (sheet != null) {
                    BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            }
            default:
                break;
        }
    }
}
