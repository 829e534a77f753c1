/*
 * Forwards a generated hash to the wrapped listener only while the shared cancelled flag is unset,
 * and always sets delivered so that a later TimeoutTask run posts no timeout.
 */
package com.payu.threeDS2.utils

import com.payu.threedsbase.interfaces.listeners.PayUHashGeneratedListener
import kotlin.jvm.internal.Ref

class HashListenerGuard(
    private val cancelled: Ref.BooleanRef,
    private val listener: PayUHashGeneratedListener,
    private val delivered: Ref.BooleanRef,
) : PayUHashGeneratedListener {
    override fun onHashGenerated(hashMap: HashMap<String, String>) {
        if (cancelled.element.not()) {
            listener.onHashGenerated(hashMap)
        }

        delivered.element = true
    }
}
