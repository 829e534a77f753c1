/*
 * Click handler that opens the support chat with the "Wynn" source, the active reservation id if
 * any, and the current latitude and longitude from the location helper.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import android.view.View
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.locationService.LocationHelper

class FreshChatClickListener(
    private val fragment: ChargerHomeFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The selected charger's id is read but not passed on
        fragment.localStorage.getSelectedCharger()?.chargerID
        FreshChatServiceManager.redirectToSupportChatRaw(
            source = "Wynn",
            reservationId = fragment.localStorage.activeReservation?.reservationDetails?.reservationID,
            lat = LocationHelper.getInstance().latLng.latitude,
            long = LocationHelper.getInstance().latLng.longitude,
            context = fragment.requireContext()
        )

    }
}
