/*
 * Finishes the hosting activity; requireActivity throws if the fragment is no longer attached.
 */
package app.talvelor.bike.ui.ltr.fragments

class BatterySwapProcessFragmentOnViewCreatedClosure15x1(private val fragment: BatterySwapProcessFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.requireActivity().finish()
    }
}
