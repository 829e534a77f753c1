package app.talvelor.bike.ui.wynn

import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.locationService.LocationHelper

/**
 * Action: Critical Fault
 */
internal class WynnBaseActivityShowCriticalFaultAlertPopupClosure(
    private val activity: WynnBaseActivity,
) : () -> Unit {

    /**
     * Opens support chat tagged as a critical fault, with the reservation, bike name and current
     * location; reservation fields may be null.
     */
    override fun invoke() {
        FreshChatServiceManager.openChat(
            "WYNN",
            reservationID = this.activity.reservationDetails?.reservationDetails?.reservationID,
            lat = LocationHelper.getInstance().latLng.latitude,
            long = LocationHelper.getInstance().latLng.longitude,
            bike_name = this.activity.reservationDetails?.bike_name,
            issue_type = "critical fault",
        )
    }
}
