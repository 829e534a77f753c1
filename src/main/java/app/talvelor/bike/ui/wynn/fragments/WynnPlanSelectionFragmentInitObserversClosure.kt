/*
 * Observer that shows or hides the fragment's loader dialog as the loading flag changes.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.ui.dialog.YuluLoaderV2Dialog

// Loader observer
internal class WynnPlanSelectionFragmentInitObserversClosure(private val fragment: WynnPlanSelectionFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            // The dialog is created once and then reused, and a false value before any true does
            // nothing.
            if (fragment.loaderDialog == null) {
                fragment.loaderDialog = YuluLoaderV2Dialog(fragment.requireActivity())
            }
            fragment.loaderDialog?.showLoader()
        } else {
            fragment.loaderDialog?.dismissLoader()
        }
    }
}
