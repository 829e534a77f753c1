package app.talvelor.bike.logistics.ui.screens.payments

// Maps a list index to the key of the item at that position.
class PayoutDetailScreenPayoutDetailScreenInvokeInlinedItemsDefaultClosure3x1x1x1x2(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when i is outside the items list; the key function sees the
     * item, not the index.
     */
    override fun invoke(i: Int): Any {
        val item = items[i]
        return key(item)
    }
}
