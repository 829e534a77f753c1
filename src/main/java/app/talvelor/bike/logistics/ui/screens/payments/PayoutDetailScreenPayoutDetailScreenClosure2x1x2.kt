package app.talvelor.bike.logistics.ui.screens.payments

/**
 * Shared no-argument callback whose invocation has no effect.
 */
object PayoutDetailScreenPayoutDetailScreenClosure2x1x2 : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
