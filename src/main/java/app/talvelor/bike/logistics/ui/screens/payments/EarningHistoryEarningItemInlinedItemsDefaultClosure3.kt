/*
 * Wraps a content-type function so that a list index yields the content type of the transaction at
 * that index.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import app.talvelor.bike.models.ondc.payment.Transaction

@Suppress("unused")
class EarningHistoryEarningItemInlinedItemsDefaultClosure3(
    private val _contentType: (Any) -> Any?,
    val items: List<Transaction>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return _contentType(items[index])
    }
}
