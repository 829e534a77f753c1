/*
 * Opens the chat support flow for a critical fault, tagged with source WYNN and the reservation ID
 * and bike name; each is passed as null when the reservation details are missing.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.locationService.LocationHelper

/**
 * Action: Critical Fault
 */
internal class WynnBaseActivityShowCriticalFaultAlertPopupClosure(
    private val activity: WynnBaseActivity,
) : () -> Unit {

    override fun invoke() {
        FreshChatServiceManager.redirect(
            source = "WYNN",
            reservationId = this.activity.reservationDetails?.reservationDetails?.reservationID,
            bikeName = this.activity.reservationDetails?.bike_name,
            type = "critical fault"
        )
    }
}
