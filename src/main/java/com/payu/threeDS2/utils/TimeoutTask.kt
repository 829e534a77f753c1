package com.payu.threeDS2.utils

import android.os.Handler
import android.os.Looper
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import kotlin.jvm.internal.Ref
import java.util.TimerTask

class TimeoutTask(
    private val cancelled: Ref.BooleanRef,
    private val delivered: Ref.BooleanRef,
    private val callback: PayU3DS2Callback,
) : TimerTask() {

    /**
     * Runs on the timer thread; the callback is posted to the main looper.
     */
    override fun run() {
        // post the timeout only if it has not fired yet and the hash has not arrived
        if (cancelled.element.not() && delivered.element.not()) {
            Handler(Looper.getMainLooper()).post {
                callback.onTimeout()
            }
        }
        // mark the timeout as fired
        cancelled.element = true
    }
}
