/*
 * Logs the report event and shows a toast. It then opens the chat support flow for a hazardous
 * fault, tagged with source WYNN and the reservation ID and bike name; each is null when the
 * reservation details are missing.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.locationService.LocationHelper
import com.moengage.core.internal.utils.CoreUtils

/**
 * Action: Hazardous Fault
 */
internal class WynnBaseActivityShowHazardousAlertPopupClosure(
    private val activity: WynnBaseActivity,
) : () -> Unit {

    override fun invoke() {
        this.activity.logEvent("WYNN-FAULT-ALERT-POPUP_REPORT_CTA-BTN")
        CoreUtils.showToast(
            this.activity,
            "Report Fault Here",
        )
        FreshChatServiceManager.redirect(
            source = "WYNN",
            reservationId = this.activity.reservationDetails?.reservationDetails?.reservationID,
            bikeName = this.activity.reservationDetails?.bike_name,
            type = "hazardous fault"
        )
    }
}
