/*
 * Receives payment outcome calls from a WebView page's JavaScript and turns them into one callback
 * followed by finishing the activity. onPayuSuccess or onPayuFailure records the result and starts
 * a 100-second FinishTimer. A later onSuccess or onFailure stores extra data and finishes at once,
 * cancelling that timer. Either way ResultRunnable delivers the result on the UI thread. onCancel
 * skips the callback and finishes with RESULT_CANCELED instead.
 */
package com.payu.gpay.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.payu.gpay.R;
import com.payu.gpay.utils.GpayLock;

/**
 * bridge for communication between web page javascript and java classes
 */
public class PaymentResultBridge {

    public final Activity activity;
    /**
     * Defaults to false, so an onSuccess that arrives without an earlier onPayuSuccess is reported
     * as a failure.
     */
    public Boolean successFlag = false;
    public String responseData, extraInfo;
    public CountDownTimer timer;

    public PaymentResultBridge(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onSuccess(String data) {
        synchronized (GpayLock.class) {
        }
        // onSuccess and onFailure behave the same; which outcome is reported depends only on
        // successFlag.
        this.extraInfo = data;
        finishOnUiThread();
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onSuccess() {
        synchronized (GpayLock.class) {
        }
        onSuccess("");
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onCancel(String data) {
        synchronized (GpayLock.class) {
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // JavaScript interface methods run off the UI thread, so the result is set and the
            // activity finished through runOnUiThread.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        Intent intent = new Intent();
                        // The data goes back in the result intent, keyed by the
                        // payu_network_result string resource.
                        intent.putExtra(activity.getString(R.string.payu_network_result), data);
                        activity.setResult(Activity.RESULT_CANCELED, intent);
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            activity.finish();
                        }
                    }
                }
            });
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onCancel() {
        synchronized (GpayLock.class) {
        }
        onCancel("");
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onFailure(String data) {
        synchronized (GpayLock.class) {
        }
        this.extraInfo = data;
        finishOnUiThread();
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onPayuSuccess(String data) {
        synchronized (GpayLock.class) {
        }
        successFlag = true;
        responseData = data;
        GpayLock.lock();
        // Gives the page 100 seconds to send extra data through onSuccess or onFailure; if nothing
        // comes, the timer reports the stored result anyway.
        timer = new FinishTimer(this).start();
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onPayuFailure(String data) {
        synchronized (GpayLock.class) {
        }
        if (activity != null) {
            successFlag = false;
            responseData = data;
        }
        timer = new FinishTimer(this).start();
    }

    public final void finishOnUiThread() {
        if (timer != null) {
            timer.cancel();
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new ResultRunnable(this));
        }
    }
}
