/*
 * Callback that forwards each call to the wrapped onItemClick function.
 */
package app.talvelor.bike.logistics.ui.screens.payments

internal class EarningHistoryOrderItemClosure2x1(
    private val onItemClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onItemClick()
    }
}
