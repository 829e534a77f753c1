package app.talvelor.bike.interfaces;

/**
 * Callback signalled with no arguments when a payment option is chosen.
 */
public interface PaymentOptionChooseListener {

    void onPaymentOptionChosen();

}
