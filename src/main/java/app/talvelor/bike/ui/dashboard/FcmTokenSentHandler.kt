package app.talvelor.bike.ui.dashboard

import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.util.LocalStorage

/**
 * Marks the FCM token as sent in the device preferences once it was sent.
 */
class FcmTokenSentHandler(
    private val activity: MapWithJourneyActivity
) : (Boolean) -> Unit {
    override fun invoke(isSent: Boolean) {
        // A false result leaves the preference untouched; it is never reset to false here.
        if (isSent) {
            CommonUtils.putBooleanPref(
                LocalStorage.getInstance(activity).devicePrefs, "FCM_TOKEN_SENT", true
            )
        }
    }
}
