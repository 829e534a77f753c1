/*
 * Keeps only a MiPushController; invoking it throws NullPointerException rather than returning
 * text.
 */
package com.moengage.mi.internal

internal class MiPushControllerProcessPushTokenClosure2x4(private val controller: MiPushController) : Function0<String> {
    override fun invoke(): String {
        throw NullPointerException()
    }
}
