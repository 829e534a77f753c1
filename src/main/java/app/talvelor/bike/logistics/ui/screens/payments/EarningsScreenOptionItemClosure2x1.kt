/*
 * Wraps an onClick callback and forwards each invocation to it unchanged.
 */
package app.talvelor.bike.logistics.ui.screens.payments

internal class EarningsScreenOptionItemClosure2x1(private val onClick: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
