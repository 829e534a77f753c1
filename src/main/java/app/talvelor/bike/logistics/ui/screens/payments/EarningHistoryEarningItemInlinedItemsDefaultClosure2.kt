package app.talvelor.bike.logistics.ui.screens.payments

import app.talvelor.bike.models.ondc.payment.Transaction

@Suppress("unused")
class EarningHistoryEarningItemInlinedItemsDefaultClosure2(
    private val _key: (Any) -> Any?,
    val items: List<Transaction>
) : (Int) -> Any? {
    /**
     * Maps a list index to the caller's key; p1 must be within items' bounds.
     */
    override fun invoke(p1: Int): Any? {
        return _key(items[p1])
    }
}
