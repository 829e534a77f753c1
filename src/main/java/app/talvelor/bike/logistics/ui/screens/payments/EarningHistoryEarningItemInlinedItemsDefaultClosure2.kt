package app.talvelor.bike.logistics.ui.screens.payments

import app.talvelor.bike.models.ondc.payment.Transaction

@Suppress("unused")
class EarningHistoryEarningItemInlinedItemsDefaultClosure2(
    private val _key: (Any) -> Any?,
    val items: List<Transaction>
) : (Int) -> Any? {
    /**
     * Maps a list index to the caller's key; index must be within items' bounds.
     */
    override fun invoke(index: Int): Any? {
        return _key(items[index])
    }
}
