/*
 * Opens the support chat for a reset-curable fault, tagged with the WYNN source, the active
 * reservation id and the bike name. Either of those may be null when no reservation is loaded.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.locationService.LocationHelper

internal class WynnBaseActivityShowTerminalResetAlertPopupClosure(private val activity: WynnBaseActivity): () -> Unit {
    override fun invoke() {
        val reservationID =
            activity.reservationDetails?.reservationDetails?.reservationID
        val lat = LocationHelper.getInstance().getLatLng().latitude
        val lng = LocationHelper.getInstance().getLatLng().longitude
        val bikeName = activity.reservationDetails?.bike_name
        FreshChatServiceManager.redirect(
            source = "WYNN",
            reservationId = reservationID,
            bikeName = bikeName,
            type = "reset curable fault"
        )
    }
}
