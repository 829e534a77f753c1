/*
 * Function0 holding a MiPushController and a token string; its invoke throws NullPointerException
 * on every call.
 */
package com.moengage.mi.internal

internal class MiPushControllerProcessPushTokenClosure2x1(private val controller: MiPushController, private val token: String
) : Function0<String> {
    override fun invoke(): String {
        throw NullPointerException()
    }
}
