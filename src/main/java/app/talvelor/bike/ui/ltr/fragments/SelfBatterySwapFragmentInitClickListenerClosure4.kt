/*
 * Handles clicks on the fragment's connect button. When offline it only shows a warning; otherwise
 * the button's tag picks the next swap step.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.ui.ltr.utility.TranslationKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelfBatterySwapFragmentInitClickListenerClosure4(
    private val fragment: SelfBatterySwapFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // isActive is kept in step with connectivity by the network observer, so this check blocks
        // every action while offline.
        if (!fragment.isActive) {
            fragment.showBottomSheet("Warning", "No internet connection", SelfBatterySwapFragmentInitClickListenerClosure4x1)
            return
        }

        // The tag, not the visible text, selects the branch, and any tag other than these three
        // falls through to the status check.
        when (fragment.binding.btConnectBike.tag) {
            TranslationKey.OPEN_SEAT_TITLE -> {
                fragment.showProgressBar(-1)
                // The seat-open and swap-request work runs on the IO dispatcher in the fragment's
                // lifecycle scope, so it is cancelled along with that lifecycle.
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = SelfBatterySwapFragmentSendSeatOpenAndCreateSwapRequestClosure(fragment)
                )
            }

            TranslationKey.CLOSE_TITLE -> {
                fragment.requireActivity().runOnUiThread(SelfBatterySwapRunnable(fragment, 1))
            }

            TranslationKey.RETRY_BUTTON_TEXT -> {
                fragment.startVerification()
            }

            else -> {
                fragment.showProgressBar(-1)
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = SelfBatterySwapFragmentProceedWithStatusCheckClosure(fragment)
                )
            }
        }
    }
}
