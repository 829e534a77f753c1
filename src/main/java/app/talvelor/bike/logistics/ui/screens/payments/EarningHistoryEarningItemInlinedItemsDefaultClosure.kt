/*
 * Function that ignores its argument and always returns null.
 */
package app.talvelor.bike.logistics.ui.screens.payments

@Suppress("unused")
object EarningHistoryEarningItemInlinedItemsDefaultClosure : (Any) -> Nothing? {
    override fun invoke(it: Any): Nothing? {
        return null
    }
}
