// Stand-in for the Razorpay Checkout SDK's Checkout (the SDK's classes, com.razorpay:standard-core,
// are not served on Maven Central): opens the payment for the activity that implements
// PaymentResultWithDataListener. A payment gateway is not rebuilt here: the stand-in takes no
// payment and answers the activity that the payment was cancelled, so nothing is ever paid.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Checkout {
    /** Razorpay's code for a payment the user did not complete. */
    public static final int PAYMENT_CANCELED = 0;

    private String keyId;

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /** Answers, after open returns, that the payment of these options was not made. */
    public void open(final Activity activity, final JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            return;
        }
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        String response;
        try {
            JSONObject error = new JSONObject();
            error.put("code", "BAD_REQUEST_ERROR");
            error.put("description", "Payment not completed");
            error.put("reason", "payment_cancelled");
            JSONObject body = new JSONObject();
            body.put("error", error);
            response = body.toString();
        } catch (JSONException e) {
            response = null;
        }
        final String answer = response;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPaymentError(PAYMENT_CANCELED, answer, null));
    }
}
