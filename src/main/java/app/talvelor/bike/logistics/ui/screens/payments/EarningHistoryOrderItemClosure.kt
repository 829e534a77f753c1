/*
 * No-argument callback whose invoke does nothing and returns Unit.
 */
package app.talvelor.bike.logistics.ui.screens.payments

internal object EarningHistoryOrderItemClosure : Function0<Unit> {
    override fun invoke() {
    }
}
