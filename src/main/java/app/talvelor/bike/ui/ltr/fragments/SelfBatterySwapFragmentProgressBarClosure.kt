/*
 * Sets the connect button and progress bar from a progress code. Any value other than -1, such as
 * 0, re-enables the button and hides the bar with INVISIBLE, so the bar keeps its layout space.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class SelfBatterySwapFragmentProgressBarClosure(
    private val progress: Int,
    private val fragment: SelfBatterySwapFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // -1 marks a running request: lock the button and show the spinner
        if (progress == -1) {
            // These non-null assertions throw if the fragment's binding has been cleared.
            fragment.binding!!.btConnectBike.isEnabled = false
            fragment.binding!!.progressBar.visibility = View.VISIBLE
        } else {
            fragment.binding!!.btConnectBike.isEnabled = true
            fragment.binding!!.progressBar.visibility = View.INVISIBLE
        }
    }
}
