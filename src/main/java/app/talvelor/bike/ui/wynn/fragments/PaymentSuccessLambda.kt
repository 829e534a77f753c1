/*
 * Callback that takes no arguments and does nothing; callers share the single INSTANCE.
 */
package app.talvelor.bike.ui.wynn.fragments

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class PaymentSuccessLambda :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = PaymentSuccessLambda()
    }
}
