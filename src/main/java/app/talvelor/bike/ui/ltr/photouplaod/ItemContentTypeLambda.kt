package app.talvelor.bike.ui.ltr.photouplaod

/**
 * Maps an item index to the content type of the item at that index.
 */
internal class ItemContentTypeLambda(
    val contentType: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Index bounds are those of items; the result is only what contentType gives for that element.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
