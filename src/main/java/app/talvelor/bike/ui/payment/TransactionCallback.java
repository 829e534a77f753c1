/*
 * Single-method callback through which a PaytmResponse is delivered.
 */
package app.talvelor.bike.ui.payment;

public interface TransactionCallback {

    void onTransactionResponse(PaytmResponse paytmResponse);
}
