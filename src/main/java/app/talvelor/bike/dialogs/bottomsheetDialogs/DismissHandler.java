package app.talvelor.bike.dialogs.bottomsheetDialogs;

import android.content.DialogInterface;

import app.talvelor.bike.ui.ltr.photouplaod.VehiclePhotosActivity;


/**
 * One dismiss listener class covering several owners; kind picks how target is cast, so a kind
 * paired with the wrong target type throws ClassCastException.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            // Clears the showing flag so the dialog can be shown again.
            case 0:
                ((GeneralBottomSheetDialog) this.target).isDialogShowing = false;
                break;
            case 1:
                ((VehiclePhotosActivity) this.target).activeDialog = null;
                break;
            default:
                // Other codes belong to com.payu.custombrowser.Bank's own dismiss handler, which is
                // private to Bank and sets its own listener, so nothing of the app's arrives here.
                break;
        }


    }
}
