package app.talvelor.bike.ui.ltr.photouplaod

/**
 * Maps an item index to the key of the item at that index.
 */
internal class VehiclePhotosScreenVehiclePhotosScreenInvokeInlinedItemsDefaultClosure2x1x1x2(
    val key: (Any?) -> Any,
    val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
