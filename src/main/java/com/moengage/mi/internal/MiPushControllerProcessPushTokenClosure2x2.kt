/*
 * Keeps a MiPushController and a token; invoke never returns a value and throws
 * NullPointerException each time.
 */
package com.moengage.mi.internal

internal class MiPushControllerProcessPushTokenClosure2x2(private val controller: MiPushController, private val token: String
) : Function0<String> {
    override fun invoke(): String {
        throw NullPointerException()
    }
}
