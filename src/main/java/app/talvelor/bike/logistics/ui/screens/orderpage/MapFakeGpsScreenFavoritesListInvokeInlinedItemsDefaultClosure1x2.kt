package app.talvelor.bike.logistics.ui.screens.orderpage

// Maps a list index to the key of the item at that index
class MapFakeGpsScreenFavoritesListInvokeInlinedItemsDefaultClosure1x2(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * items[index] throws if index is outside the list. The key function gets the item itself, not
     * its index.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
