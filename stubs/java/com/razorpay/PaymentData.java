// Stand-in for the Razorpay Checkout SDK's PaymentData (not served on Maven Central): the ids
// that a payment's result carries.
package com.razorpay;

public class PaymentData {
    private String paymentId;
    private String orderId;
    private String signature;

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
