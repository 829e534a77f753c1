/*
 * Click listener that dismisses the BottomSheetDialog it was built with, whatever view it is
 * attached to.
 */
package app.talvelor.bike.ui.freshdesk;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissSheetClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissSheetClickListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
