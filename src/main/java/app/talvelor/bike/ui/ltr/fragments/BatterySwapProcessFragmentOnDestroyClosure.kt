/*
 * Calls showProgress with 0 on the fragment it was built with; nothing else happens.
 */
package app.talvelor.bike.ui.ltr.fragments

class BatterySwapProcessFragmentOnDestroyClosure(private val fragment: BatterySwapProcessFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.showProgress(0)
    }
}
