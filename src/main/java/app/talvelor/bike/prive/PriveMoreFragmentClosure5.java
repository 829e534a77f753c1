/*
 * Turns the buttons of a generic confirmation dialog into actions on a PriveMoreFragment. The
 * positive button passes the dialog's action string to onConfirmAction, and the negative button
 * dismisses the dialog.
 */
package app.talvelor.bike.prive;

import android.os.Bundle;

import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.lease.LeaseCompletedFragment;
import app.talvelor.bike.interfaces.GenericDialogInterface;
import app.talvelor.bike.ui.dialog.GenericConfirmationDialog;

class PriveMoreFragmentClosure5 implements GenericDialogInterface {
    public final PriveMoreFragment fragment;
    public final GenericConfirmationDialog confirmationDialog;

    public PriveMoreFragmentClosure5(PriveMoreFragment priveMoreFragment, GenericConfirmationDialog genericConfirmationDialog) {
        this.fragment = priveMoreFragment;
        this.confirmationDialog = genericConfirmationDialog;
    }

    /** The dialog's positive button: acts on the dialog's action string. */
    @Override
    public final void onPositiveClick() {
        onConfirmAction(this.confirmationDialog.action);
    }

    /** The dialog's negative button. */
    @Override
    public final void onNegativeClick() {
        onCancel();
    }

    /**
     * Only "prive_return" does anything. It builds a LeaseCompletedFragment whose arguments carry
     * the order id under "PRIVE_ORDER_ID", and the host activity shows it. Any other action string
     * is ignored. The action must be non-null, the fragment must be attached to a
     * PriveBaseActivity, and priveStatusResponse must already be set.
     */
    public final void onConfirmAction(String action) {
        if (action.equals("prive_return")) {
            Bundle bundle = new Bundle();
            bundle.putInt("PRIVE_ORDER_ID", this.fragment.priveStatusResponse.getOrderId());
            LeaseCompletedFragment priveCompletedFragment = new LeaseCompletedFragment();
            priveCompletedFragment.setArguments(bundle);
            ((PriveBaseActivity) this.fragment.getActivity()).showFragment(priveCompletedFragment, FragmentConstants.PRIVE_COMPLETED_FRAGMENT, true);
        }
    }

    public final void onCancel() {
        // The negative path only dismisses the dialog and changes no fragment state.
        this.confirmationDialog.dismiss();
    }
}
