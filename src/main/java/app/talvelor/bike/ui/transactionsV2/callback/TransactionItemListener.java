/*
 * Callback through which a tapped transaction is handed to its handler.
 */
package app.talvelor.bike.ui.transactionsV2.callback;

import app.talvelor.bike.models.responseobjects.TransactionV2;

public interface TransactionItemListener {

    void onTransactionClicked(TransactionV2 transaction);
}
