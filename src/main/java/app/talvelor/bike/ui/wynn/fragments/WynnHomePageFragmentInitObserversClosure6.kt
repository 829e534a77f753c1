/*
 * Click handler for the help button: it logs an analytics event, gathers the current reservation
 * ID and the latest coordinates, and opens the support chat with them.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.YuluConsumerApplication
import android.view.View
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.locationService.LocationHelper

class WynnHomePageFragmentInitObserversClosure6(private val fragment: WynnHomePageFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance().logEvent("WYNN-HS_GET-HELP_CTA-BTN")
        // This is null when either the reservation wrapper or its details are absent, and it is
        // passed on unchanged.
        val reservationID =
            fragment.reservationDetails?.reservationDetails?.reservationID

        // Both coordinates are read from the same location helper singleton.
        val longitude: Double = LocationHelper.getInstance().latLng.longitude
        val latitude: Double = LocationHelper.getInstance().latLng.latitude

        FreshChatServiceManager.redirectToSupportChatRaw(
            source = "Wynn",
            reservationId = reservationID,
            lat = latitude,
            long = longitude,
            context = fragment.requireContext()
        )
    }
}
