/*
 * Handles a bike picked in the choose-bike bottom sheet. It logs an analytics event, resolves the
 * bike's details through the view model, and passes the resulting pair and its bike details to the
 * host activity.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.YuluConsumerApplication
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.requestObjects.UserWithBikeModel
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.ui.wynn.interfaces.BikeSelectCallBack
import kotlinx.coroutines.launch

class WynnHomePageFragmentShowBikeChooseAlertDialogSelectWynnBikeToUseBottomSheetClosure(private val fragment: WynnHomePageFragment) :
    BikeSelectCallBack {

    override fun onBikeSelected(model: UserWithBikeModel?) {
        YuluConsumerApplication.getInstance().logEvent("WYNN-SELECT-BIKE-POPUP_SELECT_CTA-BTN")
        // Runs in lifecycleScope, so the suspend call is cancelled when the fragment's lifecycle
        // is destroyed.
        fragment.lifecycleScope.launch {
            // A null model or bike name logs the event but changes nothing else.
            model?.bikeName?.let { bikeName ->
                val pair = fragment.viewModel
                    .resolveActiveBikeDetails(bikeName)
                (fragment.requireActivity() as WynnBaseActivity).setSelectedBikeDataToHome(
                    pair.first,
                    pair.second,
                    pair.first?.bikeDetails
                )
            }
        }
    }
}
