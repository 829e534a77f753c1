/*
 * Handles the Boolean result of an activity launched from the transaction detail screen. A true
 * result reloads the details through the fragment, and a false result only clears the view model's
 * loading flag.
 */
package app.talvelor.bike.ui.transactionsV2.fragments;

import androidx.activity.result.ActivityResultCallback;

import app.talvelor.bike.ui.transactionsV2.viewModels.TransactionDetailViewModel;

public final class TransactionDetailResultCallback implements ActivityResultCallback {
    public final TransactionDetailFragment fragment;

    public TransactionDetailResultCallback(TransactionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast assumes the launcher's contract delivers a Boolean; any other result type
        // throws ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        TransactionDetailFragment fragment = this.fragment;
        // On false, only postValue(FALSE) runs, so the spinner stops without a reload.
        if (booleanValue) {
            fragment.refreshDetails();
        } else {
            ((TransactionDetailViewModel) fragment.getViewModel()).getLoadingLiveData().postValue(Boolean.FALSE);
        }
    }
}
