/*
 * Forces a bottom sheet dialog to open fully expanded when it is shown, by acting as the dialog's
 * show listener and changing the behavior of its sheet container. Both type branches apply the
 * same three settings and differ only in the order of the calls.
 */
package app.talvelor.bike.ui.profileV2.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import app.talvelor.bike.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetExpandListener implements DialogInterface.OnShowListener {
    /* 0: AddCompanyBottomSheet, otherwise ProfileFormFragment */
    public final int type;
    public final Dialog dialog;

    public BottomSheetExpandListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0: {
                // The dialog must be a BottomSheetDialog or the cast fails; design_bottom_sheet is
                // the Material sheet container, and if it isn't found nothing is changed.
                FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) this.dialog).findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    // Turning off dragging and skipping the collapsed state keep the sheet at full
                    // height once it is expanded.
                    bottomSheetBehavior.setDraggable(false);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    bottomSheetBehavior.setSkipCollapsed(true);
                }
                return;
            }
            default: {
                FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) this.dialog).findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    bottomSheetBehavior.setSkipCollapsed(true);
                    bottomSheetBehavior.setDraggable(false);
                }
                return;
            }
        }
    }
}
