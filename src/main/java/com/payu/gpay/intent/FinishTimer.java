/*
 * Counts down 100 seconds, ignoring the one-second ticks, and on expiry posts a
 * TimerFinishRunnable to the bridge's activity UI thread while that activity is still alive.
 */
package com.payu.gpay.intent;

import android.os.CountDownTimer;

class FinishTimer extends CountDownTimer {

    public final PaymentResultBridge bridge;

    public FinishTimer(PaymentResultBridge bridge) {

        super(100000, 1000);
        this.bridge = bridge;
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }

    @Override
    public final void onFinish() {
        if (bridge.activity != null && !bridge.activity.isFinishing() && !bridge.activity.isDestroyed()) {
            bridge.activity.runOnUiThread(new TimerFinishRunnable(this));
        }
    }
}
