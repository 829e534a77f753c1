package app.talvelor.bike.interfaces;

/**
 * Transaction dialog callbacks, one each for its OK and Retry buttons.
 */
public interface TransactionDialogDismissListener {

    void onOkClick();

    void onRetryClick();
}
