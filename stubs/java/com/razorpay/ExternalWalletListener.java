// Stand-in for the Razorpay Checkout SDK's ExternalWalletListener (not served on Maven Central):
// how the checkout tells the activity that opened it that the rider chose an external wallet.
package com.razorpay;

public interface ExternalWalletListener {
    void onExternalWalletSelected(String walletName, PaymentData paymentData);
}
