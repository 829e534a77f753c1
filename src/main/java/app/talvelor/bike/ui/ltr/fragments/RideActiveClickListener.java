/*
 * Routes clicks on RideActiveBSDialog buttons. caseId 0 runs onPrimaryAction and leaves the dialog
 * open; any other value dismisses the dialog first and then runs onSecondaryAction.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.view.View;

public final class RideActiveClickListener implements View.OnClickListener {
    public final int caseId;
    public final RideActiveBSDialog dialog;

    public RideActiveClickListener(RideActiveBSDialog rideActiveBSDialog, int caseId) {
        this.caseId = caseId;
        this.dialog = rideActiveBSDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                this.dialog.onPrimaryAction.invoke();
                return;
            default:
                this.dialog.dismiss();
                this.dialog.onSecondaryAction.invoke();
                return;
        }
    }
}
