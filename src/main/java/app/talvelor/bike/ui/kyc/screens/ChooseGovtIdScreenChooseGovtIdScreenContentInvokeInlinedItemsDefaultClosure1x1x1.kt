/*
 * Acts as a function object that ignores its argument and always returns null.
 */
package app.talvelor.bike.ui.kyc.screens

object ChooseGovtIdScreenChooseGovtIdScreenContentInvokeInlinedItemsDefaultClosure1x1x1 : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}
