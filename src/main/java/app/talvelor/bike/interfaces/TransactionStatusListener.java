package app.talvelor.bike.interfaces;

/**
 * Callback that reports a transaction's status, module, amount and id together.
 */
public interface TransactionStatusListener {
    void onTransactionStatus(String status, String module, double amount, Integer transactionId);
}
