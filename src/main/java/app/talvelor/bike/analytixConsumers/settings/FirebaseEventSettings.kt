/*
 * Maps source analytics event names to a flag saying whether each may be sent, plus optional old
 * and renamed forms of the name. eventSettingsMap is a static, mutable HashMap keyed by the exact,
 * case-sensitive source name, and each EventSettings value gives isWhiteListed, oldEventName and
 * firebaseName. A name missing from the map yields null from get, which is distinct from an entry
 * that is present with its flag set to false.
 */
package app.talvelor.bike.analytixConsumers.settings

import java.util.HashMap

/**
 * Only the TEST entry is marked as not whitelisted. Every firebaseName that is set is its key with
 * hyphens turned into underscores, which keeps it within the character rule noted above the map;
 * for example, OR_END-RIDE_CTA-BTN becomes OR_END_RIDE_CTA_BTN. TEST and PRE-RIDE-TC leave
 * firebaseName null and carry only an oldEventName, while every entry from
 * ONBD-OTP_SIGN-UP-SUCCESS onward leaves oldEventName null.
 */
object FirebaseEventSettings {

//                    *Important* : Analytics Event names can only contain alphanumeric characters and underscores and must start with an alphabetic character.
    @JvmField
    val eventSettingsMap: HashMap<String, EventSettings> = hashMapOf(
        Pair("TEST",EventSettings(false, "LEASE_PAYMENT_SUCCESS", null)),

        Pair("PRE-RIDE-TC",
            EventSettings(true, "START_RIDE_SCREEN", null)),

        Pair("PAUSE-R_CONFIRM-CTA-CLICK",
            EventSettings(true, "PAUSE_RIDE_CONFIRM", "PAUSE_R_CONFIRM_CTA_CLICK")),

        Pair("OR_PAUSE-RIDE_CTA-BTN",
            EventSettings(true, "PAUSE_RIDE_CLICK", "OR_PAUSE_RIDE_CTA_BTN")),

        Pair("OR_RESUME-RIDE_CTA-BTN",
            EventSettings(true, "RESUME_RIDE_CLICK", "OR_RESUME_RIDE_CTA_BTN")),

        Pair("OR_END-RIDE_CTA-BTN",
            EventSettings(true, "END_RIDE_CLICK", "OR_END_RIDE_CTA_BTN")),

        Pair("OR-INFO_END-RIDE_CTA-BTN",
            EventSettings(true, "END_RIDE_ON_PAUSE_CLICK", "OR_INFO_END_RIDE_CTA_BTN")),

        Pair("ER_RIDE-ENDED",
            EventSettings(true, "ACTUAL_END_RIDE", "ER_RIDE_ENDED")),

        Pair("OR_CONFIRM_CTA-BTN",
            EventSettings(true, "PAUSE_RIDE_TIME_CONFIRM", "OR_CONFIRM_CTA_BTN")),

        Pair("RESUME-R_CONFIRM-CTA-CLICK",
            EventSettings(true, "RESUME_RIDE_CONFIRM", "RESUME_R_CONFIRM_CTA_CLICK")),

        Pair("ER_CONFIRM-CTA-CLICK",
            EventSettings(true, "END_RIDE_CONFIRM", "ER_CONFIRM_CTA_CLICK")),

        Pair("ONBD-OTP_SIGN-UP-SUCCESS",
            EventSettings(true, null, "ONBD_OTP_SIGN_UP_SUCCESS")),

        Pair("ONBD-OTP_LOGIN-SUCCESS",
            EventSettings(true, null, "ONBD_OTP_LOGIN_SUCCESS")),

        Pair("USER-LOGGED-IN",
            EventSettings(true, null, "USER_LOGGED_IN")),

        Pair("RENTALS-ONBOARDING",
            EventSettings(true, null, "RENTALS_ONBOARDING")),

        Pair("TXN-STATUS_TRANSACTION-SUCCESSFUL",
            EventSettings(true, null, "TXN_STATUS_TRANSACTION_SUCCESSFUL")),

        Pair("RTL-HS_BIKE-ATTACH-SUCCESS_API",
            EventSettings(true, null, "RTL_HS_BIKE_ATTACH_SUCCESS_API")),

        Pair("SR_RIDE-STARTED",
            EventSettings(true, null, "SR_RIDE_STARTED")),

        Pair("PR-RIDE-TC-DIALOG",
            EventSettings(true, null, "PR_RIDE_TC_DIALOG")),

        Pair("SECURITY_DEPOSIT_SUCCESSFUL",
            EventSettings(true, null, "SECURITY_DEPOSIT_SUCCESSFUL")),

        Pair("QUICK-RIDE-HOMESCREEN",
            EventSettings(true, null, "QUICK_RIDE_HOMESCREEN")),


        Pair("UNLOCK-CTA-SUCCESSFUL",
            EventSettings(true, null, "UNLOCK_CTA_SUCCESSFUL")),

        Pair("HS_UNLOCK_CTA-BTN",
            EventSettings(true, null, "HS_UNLOCK_CTA_BTN")),

        Pair("PYMT-DETS_PAY-NOW_CTA-BTN",
            EventSettings(true, null, "PYMT_DETS_PAY_NOW_CTA_BTN")),

        Pair("RENTALS-PS_SELECT-PLAN_CTA-CARD",
            EventSettings(true, null, "RENTALS_PS_SELECT_PLAN_CTA_CARD")),

        Pair("RENTALS-PS_CONT_CTA-BTN",
            EventSettings(true, null, "RENTALS_PS_CONT_CTA_BTN")),

        Pair("COUPON-TRAY_APPLY-COUPON_CTA-BTN",
            EventSettings(true, null, "COUPON_TRAY_APPLY_COUPON_CTA_BTN")),

        Pair("COUPON-TRAY_APPLY-SUCCESSFUL",
            EventSettings(true, null, "COUPON_TRAY_APPLY_SUCCESSFUL")),

        Pair("PAYMENT-DETAILS",
            EventSettings(true, null, "PAYMENT_DETAILS")),

        Pair("COUPON-TRAY-POPUP",
            EventSettings(true, null, "COUPON_TRAY_POPUP")),

        Pair("TXN-STATUS_TRANSACTION-FAILED",
            EventSettings(true, null, "TXN_STATUS_TRANSACTION_FAILED")),

        Pair("RTL-BOOK_PACK-PURCHASE_DETAILS",
            EventSettings(true, null, "RTL_BOOK_PACK_PURCHASE_DETAILS")),

        Pair("BS-POPUP_CTA-BTN",
            EventSettings(true, null, "BS_POPUP_CTA_BTN")),

        Pair("LTR-END-SUBSC_SUBMIT_CTA-BTN",
            EventSettings(true, null, "LTR_END_SUBSC_SUBMIT_CTA_BTN")),

        Pair("REFERRAL_INITIATED",
            EventSettings(true, null, "REFERRAL_INITIATED")),

    )

    class EventSettings(
        @JvmField val isWhiteListed: Boolean,
        @JvmField val oldEventName: String?,
        @JvmField val firebaseName: String?
    ) {

        override fun toString(): String {
            return "EventSettings(isWhiteListed=$isWhiteListed, oldEventName=$oldEventName, firebaseName=$firebaseName)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventSettings) return false

            // Fields are compared in declaration order, and the method returns false at the first
            // difference; the nullable names compare with ==, so two nulls count as equal.
            if (isWhiteListed != other.isWhiteListed) return false
            if (oldEventName != other.oldEventName) return false
            if (firebaseName != other.firebaseName) return false

            return true
        }

        override fun hashCode(): Int {
            // 1231 and 1237 are the values Java's Boolean.hashCode returns for true and false.
            // With both names null, a whitelisted entry hashes to 31*31*1231 = 1182991 and a
            // non-whitelisted one to 31*31*1237 = 1188757, so the flag alone separates them.
            var result = if (isWhiteListed) 1231 else 1237
            result = 31 * result + (oldEventName?.hashCode() ?: 0)
            result = 31 * result + (firebaseName?.hashCode() ?: 0)
            return result
        }

    }
}
