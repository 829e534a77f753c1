/*
 * Click listener that dismisses a bottom sheet dialog. The action code is stored, but every value,
 * DEFAULT_VIEW_TYPE or any other, leads to the same dismiss.
 */
package app.talvelor.bike.ui.promotions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog dialog;

    public DialogDismissListener(BottomSheetDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case PromotionsActivity.DEFAULT_VIEW_TYPE:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
        }
    }
}
