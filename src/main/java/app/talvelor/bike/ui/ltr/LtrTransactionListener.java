/*
 * Forwards transaction status reports to the LtrBaseActivity's showTransactionStatus.
 */
package app.talvelor.bike.ui.ltr;

import app.talvelor.bike.interfaces.TransactionStatusListener;

public final class LtrTransactionListener implements TransactionStatusListener {
    public final LtrBaseActivity activity;

    public LtrTransactionListener(LtrBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransactionStatus(String status, String title, double amount, Integer code) {
        // The amount is dropped; status, title and code pass through, with null as the last
        // argument.
        activity.showTransactionStatus(status, title, code, null);
    }
}
