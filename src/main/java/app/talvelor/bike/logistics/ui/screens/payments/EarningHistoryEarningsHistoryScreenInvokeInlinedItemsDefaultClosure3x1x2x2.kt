/*
 * Maps a list position to its key by applying the key selector to items[index]; an index out of
 * range throws.
 */
package app.talvelor.bike.logistics.ui.screens.payments

class EarningHistoryEarningsHistoryScreenInvokeInlinedItemsDefaultClosure3x1x2x2(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
