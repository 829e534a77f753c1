/*
 * Runs deferred work on a YuluMoneyDetailsFragment, chosen by type: 0 reloads the page data, and
 * any other value acts on the fragment's arguments. In that second path, a transaction dialog is
 * shown when the arguments ask for one. Then any pending sdRefundAction is handed to the fragment
 * and cleared.
 */
package app.talvelor.bike.ui.wallet.fragments;

import android.os.Bundle;

public class DelayedActionRunnable implements Runnable {

    public final int type;
    public final YuluMoneyDetailsFragment fragment;

    public DelayedActionRunnable(YuluMoneyDetailsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }


    @Override
    public void run() {
        YuluMoneyDetailsFragment yuluMoneyDetailsFragment = this.fragment;
        switch (type) {
            case 0:
                yuluMoneyDetailsFragment.loadPageData(null);
                return;
            default:
                // Without arguments, non-zero types do nothing.
                if (yuluMoneyDetailsFragment.getArguments() != null) {
                    boolean showTxnDialog = false;
                    String payOutUrl = null;
                    Bundle txnArguments = yuluMoneyDetailsFragment.getArguments();
                    // The dialog appears only when "showTxnDialog" is present and true; a missing
                    // boolean reads as false.
                    if (txnArguments != null && txnArguments.containsKey("showTxnDialog")) {
                        Bundle arguments = yuluMoneyDetailsFragment.getArguments();
                        if (arguments != null && arguments.getBoolean("showTxnDialog")) {
                            showTxnDialog = true;
                        }
                        if (showTxnDialog) {
                            Bundle statusArguments = yuluMoneyDetailsFragment.getArguments();
                            // Status and txnId are null when the bundle lacks those keys.
                            String status = statusArguments != null ? statusArguments.getString("status") : null;
                            Bundle txnIdArguments = yuluMoneyDetailsFragment.getArguments();
                            String txnId = txnIdArguments != null ? txnIdArguments.getString("txnId") : null;
                            Bundle depositArguments = yuluMoneyDetailsFragment.getArguments();
                            if (depositArguments != null) {
                                depositArguments.getDouble("secDepAmount");
                            }
                            Bundle rechargeArguments = yuluMoneyDetailsFragment.getArguments();
                            // Example: status "ok", txnId "t1" and rechargeAmount 200 give
                            // showTransactionDialog("ok", "t1", 200, null); a missing
                            // rechargeAmount reads as 0.
                            yuluMoneyDetailsFragment.showTransactionDialog(status, txnId, rechargeArguments != null ? rechargeArguments.getInt("rechargeAmount") : null, null);
                        }
                    }
                    Bundle refundArguments = yuluMoneyDetailsFragment.getArguments();
                    // Runs after the dialog check, so both can fire in one run; payOutUrl stays
                    // null unless the arguments hold it.
                    if (refundArguments != null && refundArguments.containsKey("sdRefundAction")) {
                        Bundle actionArguments = yuluMoneyDetailsFragment.getArguments();
                        String refundAction = actionArguments != null ? actionArguments.getString("sdRefundAction") : null;
                        Bundle urlArguments = yuluMoneyDetailsFragment.getArguments();
                        if (urlArguments != null) {
                            payOutUrl = urlArguments.getString("payOutUrl", null);
                        }
                        yuluMoneyDetailsFragment.handleSdRefundAction(refundAction, payOutUrl);
                        Bundle clearActionArguments = yuluMoneyDetailsFragment.getArguments();
                        if (clearActionArguments != null) {
                            // Writing null keeps the keys present, so a later run still enters
                            // this branch and passes null for both values to handleSdRefundAction.
                            clearActionArguments.putString("sdRefundAction", null);
                        }
                        Bundle clearUrlArguments = yuluMoneyDetailsFragment.getArguments();
                        if (clearUrlArguments != null) {
                            clearUrlArguments.putString("payOutUrl", null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
