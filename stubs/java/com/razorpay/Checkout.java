// Stand-in for the Razorpay Checkout SDK's Checkout (the SDK's classes, com.razorpay:standard-core,
// are not served on Maven Central): opens the payment for the activity that implements
// PaymentResultWithDataListener. A payment gateway is not rebuilt here: the stand-in takes no
// payment and answers the activity that the payment was cancelled, so nothing is paid - unless a
// test's own call (payNext: the rider completing the gateway's sheet) said that the next checkout
// is paid. Then it records the payment (a new payment id, the order id and the amount of the
// options, Razorpay's signature of "order|payment" keyed with the key id set) and answers success
// with those ids. The record is the gateway's side, kept in memory: payment(orderId) is how the
// stand-in server (stubs/server, in the same JVM) learns what the gateway took for an order, as a
// real back end asks the gateway.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Checkout {
    /** Razorpay's code for a payment the user did not complete. */
    public static final int PAYMENT_CANCELED = 0;

    /** The payments taken, by order id: payment_id, order_id, amount (paise, as the options gave it), signature. */
    private static final Map<String, Map<String, String>> PAYMENTS = new ConcurrentHashMap<>();
    /** Set by a test's own call: the rider pays in the next checkout that opens. */
    private static final AtomicBoolean PAY_NEXT = new AtomicBoolean();
    private static final SecureRandom RANDOM = new SecureRandom();

    private String keyId;

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /** A test's own call: the rider completes the payment of the next checkout opened. */
    public static void payNext() {
        PAY_NEXT.set(true);
    }

    /** What the gateway took for this order (payment_id, order_id, amount, signature), or null. */
    public static Map<String, String> payment(String orderId) {
        return orderId == null ? null : PAYMENTS.get(orderId);
    }

    /**
     * Answers, after open returns, how the payment of these options ended: paid where a test's own
     * call said so (payNext), else not made.
     */
    public void open(final Activity activity, final JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            return;
        }
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        String orderId = options.optString("order_id", null);
        if (orderId != null && PAY_NEXT.getAndSet(false)) {
            final PaymentData paid = new PaymentData();
            paid.paymentId = "pay_" + Long.toString(Math.abs(RANDOM.nextLong()), 36);
            paid.orderId = orderId;
            paid.signature = sign(orderId + "|" + paid.paymentId, keyId);
            Map<String, String> record = new ConcurrentHashMap<>();
            record.put("payment_id", paid.paymentId);
            record.put("order_id", orderId);
            record.put("amount", options.optString("amount", "0"));
            record.put("signature", paid.signature);
            PAYMENTS.put(orderId, record);
            new Handler(Looper.getMainLooper()).post(() -> listener.onPaymentSuccess(paid.paymentId, paid));
            return;
        }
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

    /** HMAC-SHA256 of the text keyed with the key, in hex, as Razorpay signs a payment. */
    private static String sign(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(String.valueOf(key).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
