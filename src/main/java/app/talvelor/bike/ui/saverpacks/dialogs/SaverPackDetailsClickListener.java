/*
 * Sends taps in the saver pack details dialog to its listener: action code 0 triggers onBuyNow
 * with the dialog, and any other code calls onClose and then dismisses the dialog.
 */
package app.talvelor.bike.ui.saverpacks.dialogs;

import android.view.View;

public final class SaverPackDetailsClickListener implements View.OnClickListener {
    public final SaverPackDetailsDialog dialog;
    public final int action;

    public SaverPackDetailsClickListener(SaverPackDetailsDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.listener.onBuyNow(dialog);
                break;
            default:
                dialog.listener.onClose();
                dialog.dismiss();
        }
    }
}
