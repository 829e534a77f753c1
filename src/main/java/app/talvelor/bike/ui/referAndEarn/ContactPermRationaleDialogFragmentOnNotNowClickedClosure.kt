/*
 * Callback for the not-now action; invoking it does nothing at all.
 */
package app.talvelor.bike.ui.referAndEarn

internal object ContactPermRationaleDialogFragmentOnNotNowClickedClosure : () -> Unit {
    override fun invoke() {}
}
