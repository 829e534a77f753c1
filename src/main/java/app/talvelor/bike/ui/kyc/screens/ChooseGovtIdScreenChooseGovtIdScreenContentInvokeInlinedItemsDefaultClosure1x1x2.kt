/*
 * Turns a list index into a key by applying key to the item at that index.
 */
package app.talvelor.bike.ui.kyc.screens

class ChooseGovtIdScreenChooseGovtIdScreenContentInvokeInlinedItemsDefaultClosure1x1x2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
