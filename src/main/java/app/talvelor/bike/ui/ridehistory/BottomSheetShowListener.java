/*
 * Runs once the fragment's bottom sheet dialog is shown. It finds the dialog's design_bottom_sheet
 * view and stores that view's BottomSheetBehavior in the fragment's bottomSheetBehavior field. It
 * then opens the sheet fully with dragging turned off and makes the sheet view's height match its
 * parent. The fragment field is only written here, so it stays null in the fragment until the
 * dialog has been shown.
 */
package app.talvelor.bike.ui.ridehistory;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import app.talvelor.bike.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final /* synthetic */ class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * The fragment whose bottomSheetBehavior field onShow fills.
     */
    public final /* synthetic */ PreviousDayRidesFragment fragment;

    public /* synthetic */ BottomSheetShowListener(PreviousDayRidesFragment previousDayRidesFragment) {
        fragment = previousDayRidesFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The cast requires the listener to be attached to a BottomSheetDialog; any other dialog
        // type throws ClassCastException here.
        AppCompatDialog appCompatDialog = (BottomSheetDialog) dialogInterface;
        fragment.bottomSheetBehavior = BottomSheetBehavior.from(appCompatDialog.findViewById(R.id.design_bottom_sheet));
        BottomSheetBehavior bottomSheetBehavior = fragment.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            // The sheet opens fully instead of peeking.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        BottomSheetBehavior bottomSheetBehavior2 = fragment.bottomSheetBehavior;
        if (bottomSheetBehavior2 != null) {
            // With dragging off, the user cannot swipe the expanded sheet down to collapse it.
            bottomSheetBehavior2.setDraggable(false);
        }
        View findViewById = appCompatDialog.findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = null;
        if (findViewById != null) {
            layoutParams = findViewById.getLayoutParams();
        }
        if (layoutParams != null) {
            // The sheet fills its parent.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
