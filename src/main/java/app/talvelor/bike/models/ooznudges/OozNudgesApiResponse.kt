/*
 * Models the nudge API response: unlock-button settings, the isUserOoz flag, a nudge, its popup, a
 * map-guide flag and an in-app notification. isNudgeClickable combines the nudge and the popup
 * into a single check.
 */
package app.talvelor.bike.models.ooznudges

import app.talvelor.bike.lease.models.InAppNotification

import com.google.gson.annotations.SerializedName

data class OozNudgesApiResponse(
    @SerializedName("unlock_btn_enabled")
    val unlockButtonEnabled: Boolean?,
    @SerializedName("unlock_btn_text")
    val unlockButtonText: String?,
    @SerializedName("unlock_btn_action")
    val unlockButtonAction: String?,
    @SerializedName("is_user_ooz")
    var isUserOoz: Boolean?,
    @SerializedName("nudge_info")
    val nudge: OozNudge?,
    @SerializedName("popup_info")
    val popupDetails: NudgePopupInfo?,
    @SerializedName("open_map_guide")
    val openMapGuide: Boolean?,
    @SerializedName("in_app_notification_data")
    val inAppNotificationData: InAppNotification?
) {
    companion object {
        const val ACTION_TOPUP = "topup"
    }
}

/**
 * True only when the nudge has a click action and popup details exist. If nudge is null,
 * nudge?.clickAction is also null, so the result is false.
 */
fun OozNudgesApiResponse.isNudgeClickable(): Boolean =
    nudge?.clickAction != null && popupDetails != null
