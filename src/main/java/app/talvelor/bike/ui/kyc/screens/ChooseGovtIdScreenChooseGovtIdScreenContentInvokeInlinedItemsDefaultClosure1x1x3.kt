/*
 * Turns a list index into a content type by applying contentType to the item at that index.
 */
package app.talvelor.bike.ui.kyc.screens

class ChooseGovtIdScreenChooseGovtIdScreenContentInvokeInlinedItemsDefaultClosure1x1x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
