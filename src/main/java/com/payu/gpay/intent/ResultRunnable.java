/*
 * Runs on the UI thread to report the bridge's stored result to the GpayManager callback, choosing
 * success or failure by successFlag and passing responseData and extraInfo, then finishes the
 * activity.
 */
package com.payu.gpay.intent;

import com.payu.gpay.utils.GpayManager;

class ResultRunnable implements Runnable {
    public final PaymentResultBridge bridge;

    public ResultRunnable(PaymentResultBridge bridge) {

        this.bridge = bridge;
    }

    @Override
    public final void run() {
        if (bridge.activity != null && !bridge.activity.isFinishing() && !bridge.activity.isDestroyed()) {
            if (bridge.successFlag) {
                if (GpayManager.SINGLETON.getPayUGPayCallback() != null) {
                    GpayManager.SINGLETON.getPayUGPayCallback().onPaymentSuccess(bridge.responseData, bridge.extraInfo);
                }
            } else {
                if (GpayManager.SINGLETON.getPayUGPayCallback() != null) {
                    GpayManager.SINGLETON.getPayUGPayCallback().onPaymentFailure(bridge.responseData, bridge.extraInfo);
                }
            }
            // Checked again because the callback itself may have finished the activity.
            if (bridge.activity != null && !bridge.activity.isFinishing() && !bridge.activity.isDestroyed()) {
                bridge.activity.finish();
            }
        }
    }
}
