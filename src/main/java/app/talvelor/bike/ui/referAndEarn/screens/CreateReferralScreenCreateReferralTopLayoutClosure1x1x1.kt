/*
 * Adapts onCloseClicked into a no-argument function that forwards every call to it unchanged.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import kotlin.jvm.internal.Lambda

internal class CreateReferralScreenCreateReferralTopLayoutClosure1x1x1(val onCloseClicked: Function0<Unit>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onCloseClicked.invoke()
    }
}
