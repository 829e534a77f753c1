/*
 * Maps source analytics event names, written with hyphens, to the names used when those events are
 * passed on through this consumer. eventSettingsMap is a static, mutable HashMap keyed by the
 * exact, case-sensitive source name, and each EventSettings value carries an optional oldEventName
 * and an alternateName. A name that is not listed yields null from get.
 */
package app.talvelor.bike.analytixConsumers.settings

import java.util.HashMap

object FacebookEventSettings {

    @JvmField
    val eventSettingsMap: HashMap<String, EventSettings> = hashMapOf(
        Pair("PRE-RIDE-TC",
            EventSettings("START_RIDE_SCREEN", "START_RIDE_SCREEN")),

        Pair("PAUSE-R_CONFIRM-CTA-CLICK",
            EventSettings("PAUSE_RIDE_CONFIRM", "PAUSE_RIDE_CONFIRM")),

        Pair("OR_PAUSE-RIDE_CTA-BTN",
            EventSettings("PAUSE_RIDE_CLICK", "PAUSE_RIDE_CLICK_EVENT")),

        Pair("OR_RESUME-RIDE_CTA-BTN",
            EventSettings("RESUME_RIDE_CLICK", "RESUME_RIDE_CLICK_EVENT")),

        Pair("OR_END-RIDE_CTA-BTN",
            EventSettings("END_RIDE_CLICK", "END_RIDE_CLICK_EVENT")),

        Pair("OR-INFO_END-RIDE_CTA-BTN",
            EventSettings("END_RIDE_ON_PAUSE_CLICK", "END_RIDE_ON_PAUSE_CLICK")),

        Pair("ER_RIDE-ENDED",
            EventSettings("ACTUAL_END_RIDE", "ACTUAL_END_RIDE_EVENT")),

        Pair("OR_CONFIRM_CTA-BTN",
            EventSettings("PAUSE_RIDE_TIME_CONFIRM", "PAUSE_RIDE_TIME_CONFIRM")),

        Pair("RESUME-R_CONFIRM-CTA-CLICK",
            EventSettings("RESUME_RIDE_CONFIRM", "RESUME_RIDE_CONFIRM")),

        Pair("ER_CONFIRM-CTA-CLICK",
            EventSettings("END_RIDE_CONFIRM", "END_RIDE_CONFIRM")),

        Pair("ONBD-OTP_SIGN-UP-SUCCESS",
            EventSettings(null, "ONBD_OTP_SIGN_UP_SUCCESS")),

        Pair("ONBD-OTP_LOGIN-SUCCESS",
            EventSettings(null, "ONBD_OTP_LOGIN_SUCCESS")),

        Pair("USER-LOGGED-IN",
            EventSettings(null, "USER_LOGGED_IN")),

        Pair("TXN-STATUS_TRANSACTION-SUCCESSFUL",
            EventSettings(null, "TXN_STATUS_TRANSACTION_SUCCESSFUL")),

        Pair("SECURITY_DEPOSIT_SUCCESSFUL",
            EventSettings(null, "SECURITY_DEPOSIT_SUCCESSFUL")),

        Pair("SR_RIDE-STARTED",
            EventSettings(null, "SR_RIDE_STARTED")),

        Pair("RTL-HS_BIKE-ATTACH-SUCCESS_API",
            EventSettings(null, "RTL_HS_BIKE_ATTACH_SUCCESS_API")),

        Pair("PR-RIDE-TC-DIALOG", EventSettings(null, "PR_RIDE_TC_DIALOG")),

        Pair("YULU-MONEY-CHOOSE-WALLET",
            EventSettings(null, "YULU_MONEY_CHOOSE_WALLET")),

        Pair("YULU-MONEY-WALLET",
            EventSettings(null, "YULU_MONEY_WALLET")),

        Pair("UNLOCK-CTA-SUCCESSFUL",
            EventSettings(null, "UNLOCK_CTA_SUCCESSFUL")),

        Pair("YM-WALLET_PAY-NOW_CTA-BTN",
            EventSettings(null, "YM_WALLET_PAY_NOW_CTA_BTN")),

        Pair("HS_UNLOCK_CTA-BTN",
            EventSettings(null, "HS_UNLOCK_CTA_BTN")),

        Pair("HS_ZONE_CTA-BTN",
            EventSettings(null, "HS_ZONE_CTA_BTN")),

        Pair("QUICK-RIDE-HOMESCREEN",
            EventSettings(null, "QUICK_RIDE_HOMESCREEN")),

        Pair("RENTALS-ONBOARDING",
            EventSettings(null, "RENTALS_ONBOARDING")),

        Pair("PYMT-DETS_PAY-NOW_CTA-BTN",
            EventSettings(null, "PYMT_DETS_PAY_NOW_CTA_BTN")),

        Pair("RENTALS-PS_SELECT-PLAN_CTA-CARD",
            EventSettings(null, "RENTALS_PS_SELECT_PLAN_CTA_CARD")),

        Pair("RENTALS-PS_CONT_CTA-BTN",
            EventSettings(null, "RENTALS_PS_CONT_CTA_BTN")),

        Pair("COUPON-TRAY_APPLY-COUPON_CTA-BTN",
            EventSettings(null, "COUPON_TRAY_APPLY_COUPON_CTA_BTN")),

        Pair("COUPON-TRAY_APPLY-SUCCESSFUL",
            EventSettings(null, "COUPON_TRAY_APPLY_SUCCESSFUL")),

    )

    // Every entry here is whitelisted, so isWhiteListed is always true.
    class EventSettings(
        @JvmField val oldEventName: String?,
        @JvmField val alternateName: String?
    ) {

        override fun toString(): String {
            // isWhiteListed=true is fixed text, not a field, which keeps the output shaped like
            // the toString of the Firebase settings class, where the flag is real.
            return "EventSettings(isWhiteListed=true, oldEventName=$oldEventName, alternateName=$alternateName)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventSettings) return false

            // Both names are compared with Kotlin ==, so two nulls count as equal and a null never
            // equals a non-null name.
            if (oldEventName != other.oldEventName) return false
            if (alternateName != other.alternateName) return false

            return true
        }

        override fun hashCode(): Int {
            // 1231 is the value Java's Boolean.hashCode gives for true, so this hash matches one
            // built from a true flag followed by the two names. With both names null, the result
            // runs 1231, then 31*1231 = 38161, then 31*38161 = 1182991.
            var result = 1231
            result = 31 * result + (oldEventName?.hashCode() ?: 0)
            result = 31 * result + (alternateName?.hashCode() ?: 0)
            return result
        }
    }
}
