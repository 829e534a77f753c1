/*
 * Reacts to the swap-completion flag. On true it records a completed-swap event, calls
 * showProgressBar(0) and posts a runnable to the UI thread; false does nothing.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.app.Activity
import android.content.Intent
import app.talvelor.bike.appConstants.AppConstants

class SelfBatterySwapFragmentInitObserversClosure2(
    private val fragment: SelfBatterySwapFragment
) : (Boolean) -> Unit {
    override fun invoke(completed: Boolean) {
        if (completed) {
            fragment.sendSwapEvent(AppConstants.SwapProcessType.SWAP_COMPLETED)
            fragment.showProgressBar(0)

            fragment.requireActivity().runOnUiThread(SelfBatterySwapRunnable(fragment, 2))
        }
    }
}
