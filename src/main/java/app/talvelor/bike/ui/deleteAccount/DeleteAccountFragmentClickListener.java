/*
 * Handles the two buttons of the delete-account screen. Proceeding logs an event and, only when
 * the fragment already holds a bottom sheet model, replaces any sheet being shown with a new
 * non-cancelable one. The new sheet carries the model in its arguments and reports to the
 * fragment. Going back logs an event and hands the back action to the activity.
 */
package app.talvelor.bike.ui.deleteAccount;

import androidx.fragment.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.deleteAccountModel.DeleteAccountBottomSheetModel;

public final class DeleteAccountFragmentClickListener implements View.OnClickListener {
    // 0 proceeds with deletion, any other value goes back
    public final int type;
    public final DeleteAccountFragment fragment;

    public DeleteAccountFragmentClickListener(DeleteAccountFragment deleteAccountFragment, int type) {
        this.type = type;
        this.fragment = deleteAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 is proceed, and every other value, such as 1, is back.
        switch (this.type) {
            case 0:
                DeleteAccountFragment deleteAccountFragment = this.fragment;
                YuluConsumerApplication.getInstance().logEvent("DELETE-ACC_PROCEED_CTA");
                DeleteAccountBottomSheetModel deleteAccountBottomSheetModel = deleteAccountFragment.bottomSheetModel;
                // With no model loaded yet, the proceed click only logs the event and shows
                // nothing.
                if (deleteAccountBottomSheetModel != null) {
                    try {
                        DeleteAccountBottomSheet deleteAccountBottomSheet = deleteAccountFragment.bottomSheet;
                        if (deleteAccountBottomSheet != null) {
                            // The earlier sheet is removed with commitNow, so it is gone
                            // synchronously before the replacement is shown under the same tag.
                            FragmentTransaction fragmentTransaction = deleteAccountFragment.getChildFragmentManager().beginTransaction();
                            fragmentTransaction.remove(deleteAccountBottomSheet);
                            fragmentTransaction.commitNow();
                        }
                        deleteAccountFragment.bottomSheet = new DeleteAccountBottomSheet();
                        // The fragment is set as the new sheet's listener, so the sheet reports
                        // back to this screen.
                        deleteAccountFragment.bottomSheet.listener = deleteAccountFragment;
                        Bundle bundle = new Bundle();
                        // The model is passed in the arguments under DELETE_ACCOUNT_RESPONSE, the
                        // same key the sheet's back-key handling reads it back from.
                        bundle.putParcelable("DELETE_ACCOUNT_RESPONSE", deleteAccountBottomSheetModel);
                        DeleteAccountBottomSheet deleteAccountBottomSheet2 = deleteAccountFragment.bottomSheet;
                        if (deleteAccountBottomSheet2 != null) {
                            deleteAccountBottomSheet2.setArguments(bundle);
                        }
                        DeleteAccountBottomSheet deleteAccountBottomSheet3 = deleteAccountFragment.bottomSheet;
                        if (deleteAccountBottomSheet3 != null) {
                            // A non-cancelable sheet is not dismissed by the back key or by a
                            // touch outside it.
                            deleteAccountBottomSheet3.setCancelable(false);
                        }
                        DeleteAccountBottomSheet deleteAccountBottomSheet4 = deleteAccountFragment.bottomSheet;
                        if (deleteAccountBottomSheet4 != null) {
                            deleteAccountBottomSheet4.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                        }
                        DeleteAccountBottomSheet deleteAccountBottomSheet5 = deleteAccountFragment.bottomSheet;
                        if (deleteAccountBottomSheet5 != null) {
                            // showNow commits synchronously, so the sheet is attached by the time
                            // this call returns.
                            deleteAccountBottomSheet5.showNow(deleteAccountFragment.getChildFragmentManager(), DeleteAccountBottomSheet.class.getName());
                            return;
                        }
                        return;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                DeleteAccountFragment deleteAccountFragment2 = this.fragment;
                YuluConsumerApplication.getInstance().logEvent("DELETE-ACC_BACK_CTA");
                deleteAccountFragment2.requireActivity().onBackPressed();
                return;
        }
    }
}
