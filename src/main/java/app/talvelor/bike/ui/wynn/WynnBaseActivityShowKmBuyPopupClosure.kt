/*
 * Handles the rider's pick from the buy-extra-km sheet. It closes the sheet and asks the
 * activity's view model for a purchase built from the chosen distance, the current location and
 * the active reservation id. Each result it collects that carries an order id opens
 * ActionsActivity on the invoice fragment through the activity's settingsLauncher.
 */
package app.talvelor.bike.ui.wynn

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.interfaces.BuyExtraKmListener
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloBillingRequest
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity
import kotlinx.coroutines.launch

class WynnBaseActivityShowKmBuyPopupClosure(val activity: WynnBaseActivity): BuyExtraKmListener {

    override fun onExtraKmSelected(distanceSelected: Int) {
        // The work runs in the activity's lifecycleScope, so collecting the purchase flow stops
        // when the activity is destroyed.
        activity.lifecycleScope.launch {
            activity.buyExtraKmBottomSheet?.dismiss()
            // Latitude and longitude come from two separate getLatLng calls. The reservation id is
            // null when no reservation details are loaded.
            activity.viewModel.createRequestForKmPurchase(
                BuyExtraKiloBillingRequest(
                    distance = distanceSelected,
                    latitude = LocationHelper.getInstance().getLatLng().latitude,
                    longitude = LocationHelper.getInstance().getLatLng().longitude,
                    reservationId = activity.reservationDetails?.reservationDetails?.reservationID,
                )
            ).collect { it ->
                val buyExtraKmOrder = it?.orderId ?: return@collect
                // Every value the flow emits that carries an orderId launches the invoice screen
                // again.
                val buyExtraKmIntent =
                    Intent(
                        activity, ActionsActivity::class.java
                    )
                // The extras name the fragment to open, the order to invoice and the payment type.
                // They also mark the flow as Wynn and name SaverPacksActivity as the fallback
                // screen.
                buyExtraKmIntent.putExtra("OPEN_FRAG", FragmentConstants.invoiceDetailsModelName)
                buyExtraKmIntent.putExtra("PRIVE_ORDER_ID", buyExtraKmOrder)
                buyExtraKmIntent.putExtra(
                    "PAYMENT_TYPE", "buy_extra_kms"
                )
                buyExtraKmIntent.putExtra("IS_FOR_WYNN", true)
                buyExtraKmIntent.putExtra(
                    "FALLBACK_TO_ACTIVITY", SaverPacksActivity::class.java.name
                )
                activity.settingsLauncher.launch(buyExtraKmIntent, null)
            }
        }
    }

}
