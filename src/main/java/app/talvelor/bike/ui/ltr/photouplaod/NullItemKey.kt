package app.talvelor.bike.ui.ltr.photouplaod

/** Default content type for grid items: always null. */
internal object NullItemKey : (Any?) -> Nothing? {
    /**
     * Returning null for every item puts all grid items in one content type, so any item's layout
     * can be reused for another.
     */
    override fun invoke(barcode: Any?): Nothing? = null
}
