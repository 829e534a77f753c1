/*
 * Function0 holding a MiPushController; calling invoke throws NullPointerException instead of
 * producing a string.
 */
package com.moengage.mi.internal

internal class MiPushControllerProcessPushTokenClosure(private val controller: MiPushController) :
    Function0<String> {
    override fun invoke(): String {
        throw NullPointerException()
    }
}
