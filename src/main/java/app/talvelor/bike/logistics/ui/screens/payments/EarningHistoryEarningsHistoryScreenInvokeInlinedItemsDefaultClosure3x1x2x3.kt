/*
 * Maps a list position to its content type by applying the selector to items[index], so index 2
 * yields contentType(items[2]).
 */
package app.talvelor.bike.logistics.ui.screens.payments

class EarningHistoryEarningsHistoryScreenInvokeInlinedItemsDefaultClosure3x1x2x3(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
