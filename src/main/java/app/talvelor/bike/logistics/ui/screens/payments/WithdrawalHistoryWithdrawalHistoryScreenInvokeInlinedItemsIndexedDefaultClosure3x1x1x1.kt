package app.talvelor.bike.logistics.ui.screens.payments

// Builds the lazy list key of an item from its index and the item itself.
class WithdrawalHistoryWithdrawalHistoryScreenInvokeInlinedItemsIndexedDefaultClosure3x1x1x1(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * Looks up items[index], so index must be in range or this throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
