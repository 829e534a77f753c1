/*
 * Listens for an extra-kilometre choice. It dismisses the purchase sheet and sends a purchase
 * request built from the chosen count, the current location and the active reservation ID. It then
 * opens the order actions screen for each order it gets back.
 */
package app.talvelor.bike.ui.wynn

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.interfaces.BuyExtraKmListener
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloBillingRequest
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.launch

class WynnTokenActivityShowKmBuyPopupClosure(val activity: WynnTokenActivity) : BuyExtraKmListener {
    override fun onExtraKmSelected(kmCount: Int) {
        // Launched in the activity's lifecycle scope, so collection is cancelled when the activity
        // is destroyed.
        activity.lifecycleScope.launch {
            activity.buyExtraKmSheet?.dismiss()
            // The cast throws ClassCastException if the activity's view model is not a
            // WynnViewModel.
            val vm = activity.getViewModel() as WynnViewModel
            vm.createRequestForKmPurchase(
                BuyExtraKiloBillingRequest(kmCount, LocationHelper.getInstance().latLng.latitude, LocationHelper.getInstance().latLng.longitude,
                    LocalStorage.getInstance(activity).activeReservation.reservationDetails?.reservationID)).collect {

                // Every emission that carries an order ID opens the order actions again.
                val orderId = it?.orderId ?: return@collect
                activity.openActionsForOrder(orderId, "clear_dues_baas")
            }
        }
    }
}
