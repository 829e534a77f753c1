/*
 * Plain holder pairing a server transaction confirmation with its order id.
 */
package app.talvelor.bike.ui.payment;

import app.talvelor.bike.models.ServerTransConfirmResponse;

public class PaytmResponse {

    public ServerTransConfirmResponse transactionResponse;
    public String orderId;
}
