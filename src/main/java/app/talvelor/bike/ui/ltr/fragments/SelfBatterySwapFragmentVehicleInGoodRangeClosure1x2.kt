/*
 * Callback that ignores its Boolean result and calls showProgressBar with 0.
 */
package app.talvelor.bike.ui.ltr.fragments

internal class SelfBatterySwapFragmentVehicleInGoodRangeClosure1x2(
    private val fragment: SelfBatterySwapFragment
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragment.showProgressBar(0)
    }
}
