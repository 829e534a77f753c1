/*
 * Handles a battery swap status response. One with an order id moves the button to its proceed
 * state, records QR verification and starts the seat-open command; otherwise the swap-start event
 * is recorded.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.ui.ltr.utility.TranslationManager
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelfBatterySwapFragmentInitObserversClosure3(
    private val fragment: SelfBatterySwapFragment
) : (BatterySwapStatusResponse?) -> Unit {
    override fun invoke(response: BatterySwapStatusResponse?) {
        Gson().toJson(response)

        // let yields true when order_id is non-null and the block ran, and null when the response
        // or its order_id is null.
        val processed = response?.order_id?.let {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.binding.actionContainer.visibility = View.GONE
                // This tag is none of the click listener's three named cases, so the next click
                // runs its fallback status check.
                fragment.binding.btConnectBike.tag = TranslationKey.PROCEED_BUTTON_TEXT
                fragment.binding.btConnectBike.text = TranslationManager.translate(
                    TranslationKey.PROCEED_BUTTON_TEXT,
                    fragment.language
                )
            }
            fragment.sendSwapEvent(AppConstants.SwapProcessType.QR_CODE_VERIFIED)
            fragment.lifecycleScope.launch(
                Dispatchers.IO,
                block = SelfBatterySwapFragmentOpenSeatCommandClosure(fragment)
            )
            true
        }

        if (processed == null) {
            fragment.showProgressBar(0)
            fragment.sendSwapEvent(AppConstants.SwapProcessType.SWAP_START)
        }
    }
}
