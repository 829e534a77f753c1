/*
 * Reacts to an error pair by calling showProgressBar(0) and showing its string as a warning,
 * ignoring the Int.
 */
package app.talvelor.bike.ui.ltr.fragments

class SelfBatterySwapFragmentInitObserversClosure(
    private val fragment: SelfBatterySwapFragment
) : (Pair<Int, String>) -> Unit {
    override fun invoke(pair: Pair<Int, String>) {
        fragment.showProgressBar(0)
        fragment.showBottomSheet("Warning", pair.second) {}
    }
}
