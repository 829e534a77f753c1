/*
 * Closes the dialog on any button press; case 0 and default share one branch, so the type value
 * has no effect on behaviour.
 */
package app.talvelor.bike.logistics.ui.activites;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;

    public DismissDialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
            default:
                dialog.dismiss();
        }

    }
}
