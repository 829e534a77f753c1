package app.talvelor.bike.ui.kyc.screens

/** Maps a lazy list index to the key computed from that index and its item. */
class KycLandingScreenLandingScreenContentInvokeInlinedItemsIndexedDefaultClosure1x1x1(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    /**
     * Looks up the item at the given index, so the index must be within the items list.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
