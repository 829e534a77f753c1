/*
 * Opens a support chat from the ride history screen, tagged with the source "Wynn" and the
 * coordinates the location helper reports, with no reservation attached.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.locationService.LocationHelper

internal class WynnRideHistoryLocationClickListener(
    private val fragment: WynnRideHistoryFragment,
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Longitude and latitude come from two separate getLatLng calls.
        val longitude: Double = LocationHelper.getInstance().getLatLng().longitude
        val latitude: Double = LocationHelper.getInstance().getLatLng().latitude
        FreshChatServiceManager.redirectToSupportChatRaw(
            source = "Wynn",
            reservationId = null,
            lat = latitude,
            long = longitude,
            context = fragment.requireContext()
        )
    }
}
