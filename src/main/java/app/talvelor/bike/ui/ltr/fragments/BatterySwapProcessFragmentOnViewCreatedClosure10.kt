/*
 * Shows a dialog titled "Warning" with the pair's text; the Int is ignored and the dialog callback
 * does nothing.
 */
package app.talvelor.bike.ui.ltr.fragments

class BatterySwapProcessFragmentOnViewCreatedClosure10(private val fragment: BatterySwapProcessFragment) : (Pair<Int, String>) -> Unit {
    override operator fun invoke(pair: Pair<Int, String>) {
        fragment.showDialog("Warning", pair.second) { }
    }
}
