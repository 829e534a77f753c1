/*
 * Clears the ride fragment's dialog reference when that dialog is dismissed, so the fragment no
 * longer points at a closed dialog.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final MapWithRideFragment fragment;

    public DialogDismissListener(MapWithRideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.dialog = null;
    }
}
