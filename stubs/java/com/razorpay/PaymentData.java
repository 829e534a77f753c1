// Stand-in for the Razorpay Checkout SDK's PaymentData (not served on Maven Central): the ids
// that a payment's result carries (set by the Checkout stand-in when a payment was made).
package com.razorpay;

public class PaymentData {
    String paymentId;
    String orderId;
    String signature;

    public String getPaymentId() {
        return paymentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSignature() {
        return signature;
    }
}
