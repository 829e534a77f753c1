/*
 * Runs on the UI thread when a FinishTimer expires and, if the bridge's activity is still alive,
 * delivers the stored result through finishOnUiThread.
 */
package com.payu.gpay.intent;

class TimerFinishRunnable implements Runnable {

    public final FinishTimer timer;

    public TimerFinishRunnable(FinishTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        if (timer.bridge.activity != null && !timer.bridge.activity.isFinishing() && !timer.bridge.activity.isDestroyed()) {
            timer.bridge.finishOnUiThread();
        }
    }
}
