/*
 * Forwards each call straight to the captured onClick callback, adding nothing.
 */
package app.talvelor.bike.logistics.ui.screens.payments

internal class EarningsScreenOptionItemClosure3x1x1x1(private val onClick: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
