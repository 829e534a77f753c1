/*
 * Content-type selector that returns null for every item, so all list rows share one content type.
 */
package app.talvelor.bike.logistics.ui.screens.payments

object EarningHistoryEarningsHistoryScreenInvokeInlinedItemsDefaultClosure3x1x2x1 : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
