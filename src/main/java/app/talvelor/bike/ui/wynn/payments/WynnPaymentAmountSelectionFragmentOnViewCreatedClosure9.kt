/*
 * Opens support chat from the amount screen, tagged with source WYNN and with no reservation id.
 */
package app.talvelor.bike.ui.wynn.payments

import android.view.View
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.locationService.LocationHelper

internal class WynnPaymentAmountSelectionFragmentOnViewCreatedClosure9(

    private val fragment: WynnPaymentAmountSelectionFragment

) : (View) -> Unit {

    /**
     * The position is read from LocationHelper at click time, and requireContext throws if the
     * fragment is no longer attached.
     */
    override fun invoke(view: View) {
        FreshChatServiceManager.redirectToSupportChatRaw(
            source = "WYNN",
            reservationId = null,
            lat = LocationHelper.getInstance().latLng.latitude,
            long = LocationHelper.getInstance().latLng.longitude,
            context = fragment.requireContext()
        )
    }
}
