package app.talvelor.bike.ui.dashboard.screens

/** Resolves the content type for the MoreThanFourCards grid item. */
class MoreThanFourCardsContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {
    /**
     * Index must be within items; the lookup is positional, so items and the grid's item count
     * must stay in step.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
