package app.talvelor.bike.ui.referAndEarn.screens

// Maps a list index to the key of the item at that index.
class ReferralsListScreenReferralsListScreenInvokeInlinedItemsDefaultClosure2x1x1x2(
    private val key: Function1<Any, Any>,
    private val items: List<Any>,
) : Function1<Int, Any?> {

    /**
     * Throws IndexOutOfBoundsException when index is outside items, so index must come from the
     * list this closure captured.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
