package app.talvelor.bike.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

import app.talvelor.bike.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Show listener of bottom-sheet dialogs; mode tells which screen set it: 0 the plan-end sheet
 * (LmPlanEndDialog), 1 the traffic-rules sheet, 4 the rate-card city chooser, 5 the ride-charges city
 * chooser. Each opens its sheet fully expanded once it is shown, so the whole content shows at once.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int mode;

    public BottomSheetShowListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (!(dialogInterface instanceof BottomSheetDialog)) {
            return;
        }
        View sheet = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
