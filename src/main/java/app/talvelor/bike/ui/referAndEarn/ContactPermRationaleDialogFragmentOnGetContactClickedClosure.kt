/*
 * Callback for the get-contact action that does nothing when invoked.
 */
package app.talvelor.bike.ui.referAndEarn

internal object ContactPermRationaleDialogFragmentOnGetContactClickedClosure : () -> Unit {
    override fun invoke() {}
}
