// Stand-in for the Razorpay Checkout SDK's PaymentResultWithDataListener (not served on Maven
// Central): how the checkout reports a payment's end to the activity that opened it.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
