package app.talvelor.bike.logistics.ui.screens.payments

// Maps a list index to the key of the item at that index.
class WithdrawMoneyWithdrawMoneyInvokeInlinedItemsDefaultClosure4x1x2x1x2(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException if index is outside items; callers must pass a valid index.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
