/*
 * Holds a fixed lookup table from analytics event names to per-event settings, and answers whether
 * an event also has an older name to report under. The object's init block fills one HashMap with
 * one put per row the first time the object is used. Puts run top to bottom, so a key written
 * twice keeps only its last value. Each row pairs a whitelist flag with an optional old name. The
 * two query functions at the end read only the old name, through a map get and a safe call, so an
 * unknown key and a row with a null old name give the same answer.
 */
package app.talvelor.bike.analytixConsumers.settings

/**
 * As a Kotlin object there is exactly one instance. Its init block runs once, on first access,
 * before any property or function of the object can be used. So both query functions see the table
 * as init left it, unless other code has changed it through the public map since.
 */
object MoEngageEventSettings {
    /**
     * The val fixes only the reference; the HashMap itself is mutable and public, so any caller
     * can add, replace or remove rows after init and both queries will see the change. Keys match
     * by exact, case-sensitive string equality. A name that differs by one hyphen, underscore,
     * space or letter case is a different key and reads as absent.
     */
    val eventSettingsByName = hashMapOf<String, EventSettings>()

     /**
      * One row of the table. Equality, hashing and copy come from the data class, so two rows with
      * the same flag and old name compare equal. Null in oldEventName means the row has no second
      * name. The queries below treat any non-null value as present, an empty string included.
      */
     data class EventSettings(
        val isWhiteListed: Boolean,
        val oldEventName: String?
    )

    /**
     * Every put in this block runs in source order during object initialization. When the same key
     * appears more than once, HashMap.put replaces the earlier value and only the last one
     * survives. Moving a row above or below another put of the same key therefore changes what the
     * queries return.
     */
    init {
        // Whitelisting and having an old name are independent. This row is flagged true yet has no
        // old name, so hasOldEventName returns false for it and getOldEventName returns null,
        // exactly as for a key that was never put.
        eventSettingsByName["NPS-FEEDBACK-POPUP_SUBMIT_CTA-BTN"] = EventSettings(true, null)
        // Worked case: getOldEventName("STGS-HS_CHANGE_LANG_CTA-BTN") finds this row and returns
        // "CHOOSE-LANGUAGE". hasOldEventName on the same key is true because the old name is
        // non-null.
        eventSettingsByName["STGS-HS_CHANGE_LANG_CTA-BTN"] = EventSettings(true, "CHOOSE-LANGUAGE")
        // Rows written as false and null carry nothing either query can read: hasOldEventName
        // gives false and getOldEventName gives null. Such a row still occupies its key in the
        // map, which matters only to code that reads eventSettingsByName or isWhiteListed
        // directly.
        eventSettingsByName["STGS-HS_CALL-NOTIF-TOGGLE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["STGS-HS_DELETE-ACCOUNT_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["STGS-HS_TC_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["STGS-HS_PRIVACY-POLICY_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["STGS-HS_LOGOUT_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["STGS-HS_BACK_CTA-BTN"] = EventSettings(false, null)
        // A bare screen-level key sits among the settings-screen button keys. It is a separate map
        // entry, so its row does not apply to any key that shares the screen prefix, and none of
        // their rows applies to it.
        eventSettingsByName["SETTINGS"] = EventSettings(false, null)
        // The profile screen's logout key further down uses this same old name, so the mapping is
        // many-to-one. getOldEventName sends two different new names to one old name, and nothing
        // in the object maps an old name back to a single new name.
        eventSettingsByName["STGS-HS_LOGOUT-CONFIRM_CTA-BTN"] = EventSettings(true, "PROFILE-LOGOUT-CLICK")
        eventSettingsByName["STGS-HS_LOGOUT-CANCEL_CTA-BTN"] = EventSettings(false, null)
        // This key is put twice, here and two rows below, with the same flag and old name. The
        // second put replaces this value with an equal one, so the table holds a single row and
        // lookups give the same result whichever put is kept.
        eventSettingsByName["NAVD_YULU-COINS_CTA"] = EventSettings(true, "DRAWER-YLP-CLICK")
        eventSettingsByName["NAVD_USER-PROFILE_CTA"] = EventSettings(true, "USER-PROFILE-CLICK")
        // HashMap.put returns the value it replaced, and that return is discarded throughout this
        // block. A repeated key such as this one therefore raises no error and leaves no trace
        // other than the final value.
        eventSettingsByName["NAVD_YULU-COINS_CTA"] = EventSettings(true, "DRAWER-YLP-CLICK")
        eventSettingsByName["NAVD_YULU-MONEY_CTA"] = EventSettings(true, "YULU-MONEY-CLICK")
        eventSettingsByName["NAVD_RIDE-HISTORY_CTA"] = EventSettings(true, "RIDE-HISTORY-CLICK")
        eventSettingsByName["NAVD_TARIFF_CTA"] = EventSettings(true, "TARIFF-CLICK")
        eventSettingsByName["NAVD_SAVER-PACKS_CTA"] = EventSettings(true, "SAVER-PACK-CLICK")
        eventSettingsByName["NAVD_PROMOTIONS_CTA"] = EventSettings(true, "PROMOTIONS-CLICK")
        // The drawer rows in this run are all true, each with its own old name, so getOldEventName
        // tells every drawer item apart. The zone-request button two rows below is the exception,
        // being false.
        eventSettingsByName["NAVD_PRIVE_CTA"] = EventSettings(true, "PRIVE-CLICK")
        eventSettingsByName["NAVD_LONG-TERM-RENTAL_CTA"] = EventSettings(true, "LEASE-CLICK")
        eventSettingsByName["NAVD_REFER-AND-EARN_CTA"] = EventSettings(true, "EARN-FREE-RIDE-CLICK")
        eventSettingsByName["NAVD_HELP-AND-SUPPORT_CTA"] = EventSettings(true, "FAQS-CLICK")
        eventSettingsByName["NAVD_SETTINGS_CTA"] = EventSettings(true, "SETTINGS-CLICK")
        // The flag is false yet an old name is set. hasOldEventName looks only at oldEventName, so
        // it returns true here. The whitelist flag never changes what either query function
        // returns.
        eventSettingsByName["NAVD_REQ-YULU-ZONE_CTA-BTN"] = EventSettings(false, "REQUEST-YULU-ZONE-CLICK")
        eventSettingsByName["RTL-INTRO_GET-STARTED_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["RTL-INTRO_BATTERY-STATION-INFO_LIST"] = EventSettings(false, null)
        eventSettingsByName["RTL-INTRO_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["RTL-INTRO_FAQ_CTA-BTN"] = EventSettings(false, "LEASE-PREBOOKING-FAQ-CLICK")
        // Screen-level keys can carry old names too. getOldEventName on this key returns
        // "LTR-LANDING-PAGE-OPEN", the same way button keys return theirs.
        eventSettingsByName["RENTAL-INTRO"] = EventSettings(false, "LTR-LANDING-PAGE-OPEN")
        eventSettingsByName["WALLET-TRANSACTION-HIS"] = EventSettings(false, null)
        // The wallet-history rows from here down to the back button are all false and null. For
        // each of them both queries answer as they would for an absent key.
        eventSettingsByName["WALLET-TRANSACTION-DETAILS"] = EventSettings(false, null)
        eventSettingsByName["WTXN-HIS_NO-TXN_IMAGE"] = EventSettings(false, null)
        eventSettingsByName["WTXN-HIS_TXN_LIST"] = EventSettings(false, null)
        eventSettingsByName["WTXN-HIS_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["WTXN-DETAILS_MESSAGE_BANNER"] = EventSettings(false, null)
        eventSettingsByName["WTXN-DETAILS_CHAT_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["WTXN-DETAILS_COLLECT-REFUND_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["WTXN-DETAILS_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YULU-MONEY-HOME-SCREEN"] = EventSettings(false, null)
        // Worked case: hasOldEventName on the add-money button key is true and getOldEventName
        // returns "ADD-MONEY-CLICK". Flipping the flag to false would not change either result; it
        // would change only direct reads of the map.
        eventSettingsByName["YM-HS_ADD-MONEY_CTA-BTN"] = EventSettings(true, "ADD-MONEY-CLICK")
        eventSettingsByName["YM-HS_BAL-INFO_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YM-HS_TXN-HIST_CTA-BTN"] = EventSettings(false, "TRANSACTIONS-HISTORY-CLICK")
        eventSettingsByName["YM-HS_BACK_CTA-BTN"] = EventSettings(false, null)
        // The key is stored exactly as written, including its doubled screen segment. A lookup
        // built with the prefix used only once, as in the neighbouring keys, finds no row and
        // yields false and null.
        eventSettingsByName["YM-HS_HS_REQUEST-REFUND_CTA-BTN"] = EventSettings(true, "SD-REFUND-REQUEST")
        eventSettingsByName["YM-HS_ACTIVE-PACKS_VER-LIST"] = EventSettings(false, null)
        eventSettingsByName["YM-HS_SD-STATUS_CTA-BTN"] = EventSettings(false, "SD-STATUS-CLICK")
        // These keys use underscores where most neighbouring keys use hyphens. Because matching is
        // exact, the caller's string must use the same separators or the lookup misses.
        eventSettingsByName["YM-HS_REFUND_STATUS_CTA_BTN"] = EventSettings(false, null)
        eventSettingsByName["YM-HS_REFUND_DETAILS_CTA_BTN"] = EventSettings(false, null)
        eventSettingsByName["YM-HS_PAY_SD_CTA_BTN"] = EventSettings(false, null)
        eventSettingsByName["YM-HS_SAVER_PACK_VIEW_MORE_CTA_BTN"] = EventSettings(false, null)
        eventSettingsByName["YM-HS_REFUND_RETRY_CTA_BTN"] = EventSettings(false, null)
        // Old names are returned verbatim with no normalization. This one keeps its underscores
        // while most other old names use hyphens, so callers comparing old names must match their
        // exact characters.
        eventSettingsByName["YULU-MONEY-WALLET"] = EventSettings(true, "YULU_MONEY_SCREEN")
        eventSettingsByName["YM-WALLET_SAVER-KNOW-MORE_CTA-BTN"] = EventSettings(true, "VIEW-ALL-PACKS-NUDGE-YULU-MONEY")
        eventSettingsByName["YM-WALLET_PAY-NOW_CTA-BTN"] = EventSettings(true, "YULU_MONEY_PAY_NOW_CLICK")
        eventSettingsByName["YM-WALLET_APPLY-COUPON_CTA-BTN"] = EventSettings(true, "WALLET-PAGE-COUPON-APPLY-CLICK")
        eventSettingsByName["YM-WALLET_ADD-FIFTY_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YM-WALLET_ADD-HUNDRED_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YM-WALLET_ADD-TWO-HUNDRED_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YM-WALLET_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YM-WALLET_ENTER-AMOUNT_FORM"] = EventSettings(false, null)
        eventSettingsByName["YM-WALLET_ENTER-COUPON_FORM"] = EventSettings(false, null)
        // The recommended-pack details and view-all buttons are false but carry old names. The
        // recommended pay-now button below is true. hasOldEventName is true for all three.
        eventSettingsByName["YM-WALLET_RECOMM-PACK-DETAILS_CTA-BTN"] = EventSettings(false, "VIEW-DETAILS-RECO-YULU-MONEY")
        eventSettingsByName["YM-WALLET_VIEW-ALL-PACKS_CTA-BTN"] = EventSettings(false, "VIEW-ALL-PACKS-RECO-YULU-MONEY")
        eventSettingsByName["YM-WALLET_RECOMM-PACK-PAY-NOW_CTA-BTN"] = EventSettings(true, "PAY-NOW-RECO-YULU-MONEY")
        eventSettingsByName["YULU-MONEY-CHOOSE-WALLET"] = EventSettings(true, "CHOOSE_PAYMENT_MODE_SCREEN")
        eventSettingsByName["YM-CHS-WLT_BACK_CTA-BTN"] = EventSettings(false, null)
        // A list key maps to one old name for the whole list. The table has no per-item rows, so
        // every selection reported under this key gets the same old name back.
        eventSettingsByName["YM-CHS-WLT_PAYMENT-MODE_CTA-LIST"] = EventSettings(true, "SELECTED-PAYMENT-OPTION")
        eventSettingsByName["YULU-MONEY-CARD-PAYMENT"] = EventSettings(false, null)
        eventSettingsByName["YM-CARD-PAY_CONTINUE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YM-CARD-PAY_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YULU-MONEY-NETBANKING"] = EventSettings(false, null)
        eventSettingsByName["YM-NET-BANK_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YM-NET-BANK_SEARCH-BANK_FORM"] = EventSettings(false, null)
        eventSettingsByName["YM-NET-BANK_SELECT-BANK_VER-LIST"] = EventSettings(false, null)
        // The four transaction outcomes each carry the flag true and a distinct old name, so
        // getOldEventName keeps them apart. hasOldEventName is true for all four.
        eventSettingsByName["TXN-STATUS_TRANSACTION-SUCCESSFUL"] = EventSettings(true, "TRANSACTION-SUCCESSFUL")
        eventSettingsByName["TXN-STATUS_TRANSACTION-FAILED"] = EventSettings(true, "TRANSACTION-FAILED")
        eventSettingsByName["TXN-STATUS_TRANSACTION-PENDING"] = EventSettings(true, "TRANSACTION-PENDING")
        eventSettingsByName["TXN-STATUS_TRANSACTION-CANCELLED"] = EventSettings(true, "TRANSACTION-CANCELLED")
        eventSettingsByName["PERM-LOC_ENABLE-LOCATION_CTA-BTN"] = EventSettings(true, "ENABLE-LOCATION-CLICK")
        eventSettingsByName["PERM-LOC_GO-TO-SETTINGS_CTA-BTN"] = EventSettings(true, "GO-TO-SETTINGS-LOCATION-CLICK")
        eventSettingsByName["PERM-LOC_BANNER_IMAGE"] = EventSettings(false, null)
        eventSettingsByName["PERM-LOC_ACCEPT_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PERM-LOC_DENY_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PERM-GPS_TURN-ON-GPS_CTA-BTN"] = EventSettings(false, null)
        // In the intro group, only the skip and next buttons carry old names and the flag true.
        // The screen, carousel and bottom-carousel rows report false and null.
        eventSettingsByName["ONBOARDING-INTRODUCTION"] = EventSettings(false, null)
        eventSettingsByName["ONBD-INTRO_CAROUSEL"] = EventSettings(false, null)
        eventSettingsByName["ONBD-INTRO_SKIP_CTA-BTN"] = EventSettings(true, "ONBOARDING-TUTORIAL-SKIP-CLICK")
        eventSettingsByName["ONBD-INTRO_NEXT_CTA-BTN"] = EventSettings(true, "ONBOARDING-TUTORIAL-LAST-NEXT-CLICK")
        eventSettingsByName["ONBD-INTRO_NEXT_BOTTOM-CAROUSEL"] = EventSettings(false, null)
        eventSettingsByName["PERMISSION-LOCATION"] = EventSettings(false, null)
        eventSettingsByName["ONBD-TR-CALL_COUNTRY-CODE_DROP-DOWN"] = EventSettings(false, null)
        eventSettingsByName["ONBD-TR-CALL_ENTER-MOBILE_FORM"] = EventSettings(false, null)
        // The old name here is an empty string, not null. hasOldEventName compares only against
        // null, so it returns true for this key, and getOldEventName returns a string of length
        // zero. The continue-button row three lines below is the same.
        eventSettingsByName["ONBD-TR-CALL_TR-LOGIN_CTA-BTN"] = EventSettings(true, "")
        eventSettingsByName["ONBD-TR-CALL_PRIVACY-POLICY_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["ONBD-TR-CALL_TC_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["ONBD-TR-CALL_CONTINUE_CTA_BTN"] = EventSettings(true, "")
        // Three sign-up success keys, from different onboarding screens, all map to
        // "SIGN_UP_SUCCESS". They do not share one flag: this one and the OTP one are true, while
        // the bare onboarding one further down is false. getOldEventName returns the same string
        // for all three.
        eventSettingsByName["ONBD-TR-CALL_SIGN-UP-SUCCESS"] = EventSettings(true, "SIGN_UP_SUCCESS")
        eventSettingsByName["ONBD-TR-CALL_LOGIN-SUCCESS"] = EventSettings(true, "LOGIN_SUCCESS")
        eventSettingsByName["ONBOARDING-WITH-MOBILE"] = EventSettings(false, null)
        // The mobile-screen continue button maps to "CONTINUE-CLICK". No other row in the table
        // uses that old name, so it identifies this button alone.
        eventSettingsByName["ONBD-MOB_CONTINUE-LOGIN_CTA-BTN"] = EventSettings(true, "CONTINUE-CLICK")
        eventSettingsByName["ONBD-MOB_ENTER-MOBILE_FORM"] = EventSettings(false, null)
        eventSettingsByName["ONBD-MOB_COUNTRY-CODE_DROP-DOWN"] = EventSettings(false, null)
        eventSettingsByName["ONBD-MOB_TC_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["ONBD-MOB_PRIVACY-POLICY_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["ONBD-MOB_BACK_CTA-BTN"] = EventSettings(false, null)
        // Five login-issue buttons, one per onboarding screen, share "LOGIN-ISSUES-CLICK" and the
        // flag true. Changing the old name for one screen means editing only its own row; the
        // other four keep theirs.
        eventSettingsByName["ONBD-MOB_LOGIN-ISSUE_CTA-BTN"] = EventSettings(true, "LOGIN-ISSUES-CLICK")
        eventSettingsByName["ONBOARDING-OTP"] = EventSettings(false, null)
        // Each OTP-screen option from here to the get-new-OTP button is true and has a distinct
        // old name, so the four choices stay separate after mapping.
        eventSettingsByName["ONBD-OTP_PSWD-SIGN-IN_CTA-BTN"] = EventSettings(true, "SIGN-IN-WITH-PASSWORD-CLICK")
        eventSettingsByName["ONBD-OTP_RESEND-OTP_CTA-BTN"] = EventSettings(true, "RESEND-OTP-CLICK")
        eventSettingsByName["ONBD-OTP_GET-OTP-ON-CALL_CTA-BTN"] = EventSettings(true, "RESEND-OTP-ON-CALL")
        eventSettingsByName["ONBD-OTP_GET-NEW-OTP_CTA-BTN"] = EventSettings(true, "GET-NEW-OTP-CLICK")
        eventSettingsByName["ONBD-OTP_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["ONBD-OTP_LOGIN-ISSUE_CTA-BTN"] = EventSettings(true, "LOGIN-ISSUES-CLICK")
        eventSettingsByName["ONBD-OTP_SIGN-UP-CONT_CTA-BTN"] = EventSettings(true, "SIGN-UP-VERIFY-CLICK")
        eventSettingsByName["ONBD-OTP_FORGOT-PSWD-CONT_CTA-BTN"] = EventSettings(true, "FORGOT-PASSWORD-SUBMIT-CLICK")
        // This row and the password screen's continue button both map to "LOGIN-CLICK", so the old
        // name alone cannot tell which screen fired.
        eventSettingsByName["ONBD-OTP_SIGN-IN-CONT_CTA-BTN"] = EventSettings(true, "LOGIN-CLICK")
        eventSettingsByName["ONBD-OTP_SIGN-UP-SUCCESS"] = EventSettings(true, "SIGN_UP_SUCCESS")
        eventSettingsByName["ONBD-OTP_LOGIN-SUCCESS"] = EventSettings(true, "LOGIN_SUCCESS")
        // Four keys end up with "LOGIN_SUCCESS": the two login-success keys above, this one, and
        // the bare onboarding one below. That last key's flag is false, while these three are
        // true.
        eventSettingsByName["USER-LOGGED-IN"] = EventSettings(true, "LOGIN_SUCCESS")
        // API-result keys such as this incorrect-OTP one are stored the same way as button keys.
        // The table does not treat them differently, and with no old name both queries report
        // nothing.
        eventSettingsByName["ONBD-OTP_INCORRECT-OTP_API"] = EventSettings(false, null)
        eventSettingsByName["ONBOARDING-PASSWORD"] = EventSettings(false, null)
        eventSettingsByName["ONBD-PSWD_FORGOT-PSWD_CTA-BTN"] = EventSettings(true, "FORGOT-PASSWORD-CLICK")
        eventSettingsByName["ONBD-PSWD_PSWD-FIELD_FORM"] = EventSettings(false, null)
        eventSettingsByName["ONBD-PSWD_CONTINUE_CTA-BTN"] = EventSettings(true, "LOGIN-CLICK")
        eventSettingsByName["ONBD-PSWD_OTP-SIGN-IN_CTA-BTN"] = EventSettings(true, "SIGN-IN-WITH-OTP-CLICK")
        eventSettingsByName["ONBD-PSWD_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["ONBD-PSWD_LOGIN-ISSUE_CTA-BTN"] = EventSettings(true, "LOGIN-ISSUES-CLICK")
        eventSettingsByName["ONBD-PSWD_INCORRECT-PASSWORD_API"] = EventSettings(false, null)
        eventSettingsByName["ONBOARDING-RESET-PASSWORD"] = EventSettings(false, null)
        eventSettingsByName["ONBD-RES-PSWD_CONTINUE_CTA-BTN"] = EventSettings(true, "RESET-PASSWORD-CONTINUE-CLICK")
        eventSettingsByName["ONBD-RES-PSWD_ENTER-PSWD_FORM"] = EventSettings(false, null)
        eventSettingsByName["ONBD-RES-PSWD_CONFIRM-PSWD_FORM"] = EventSettings(false, null)
        eventSettingsByName["ONBD-RES-PSWD_LOGIN-ISSUE_CTA-BTN"] = EventSettings(true, "LOGIN-ISSUES-CLICK")
        eventSettingsByName["ONBD-RES-PSWD_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["ONBD_LOGIN-ISSUE_CTA-BTN"] = EventSettings(true, "LOGIN-ISSUES-CLICK")
        eventSettingsByName["ONBD_BACK_CTA-BTN"] = EventSettings(false, null)
        // Flag false with an old name set. hasOldEventName is still true here, because only
        // oldEventName is tested; the same holds for the login-success row below.
        eventSettingsByName["ONBD_SIGN-UP-SUCCESS"] = EventSettings(false, "SIGN_UP_SUCCESS")
        eventSettingsByName["ONBD_LOGIN-SUCCESS"] = EventSettings(false, "LOGIN_SUCCESS")
        eventSettingsByName["ONBOARDING-COUNTRY-CODE"] = EventSettings(false, null)
        eventSettingsByName["ONBD-CD_CLOSE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["ONBD-CD_ENTER-COUNTRY_FORM"] = EventSettings(false, null)
        eventSettingsByName["ONBD-CD_SELECT-COUNTRY_LIST"] = EventSettings(false, null)
        // The tariff block that starts here holds only false-and-null rows. Each of its keys
        // answers false and null, the same as an unknown key; the rows differ from absence only
        // for direct readers of the map.
        eventSettingsByName["TRF-HS_RIDE-CHARGES_CARD-VIEW"] = EventSettings(false, null)
        eventSettingsByName["TRF-HS_PAUSE-CHARGES_CARD-VIEW"] = EventSettings(false, null)
        eventSettingsByName["TRF-HS_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["TRF-HS_SELECTED-CITY_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["TRF-HS_MIRACLE_CTA-TAB"] = EventSettings(false, null)
        eventSettingsByName["TRF-HS_DEFAULT_CTA-TAB"] = EventSettings(false, null)
        eventSettingsByName["TRF-HS_MOVE_CTA-TAB"] = EventSettings(false, null)
        eventSettingsByName["TRF-HS_BANNER_IMG"] = EventSettings(false, null)
        eventSettingsByName["TRF-CITY_DONE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["TRF-CITY_CITIES_CTA-LIST"] = EventSettings(false, null)
        eventSettingsByName["TARIFF-IN-CITY"] = EventSettings(false, null)
        eventSettingsByName["TARIFF-HOMESCREEN"] = EventSettings(false, null)
        eventSettingsByName["RH-HS_BANNER_IMAGE"] = EventSettings(false, null)
        eventSettingsByName["RH-HS_RIDE-HIST_CTA-LIST"] = EventSettings(false, null)
        eventSettingsByName["RH-HS_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["RIDE-HISTORY-HOMESCREEN"] = EventSettings(false, null)
        // A screen-open key mapped to a shorter old name: getOldEventName("SPLASH-SCREEN_OPEN")
        // returns "SPLASH-SCREEN", and hasOldEventName is true.
        eventSettingsByName["SPLASH-SCREEN_OPEN"] = EventSettings(true, "SPLASH-SCREEN")
        eventSettingsByName["LGN_AUTOFILL_NUMBER"] = EventSettings(false, "AUTOFILL-PHONE-NUMBER")
        // The home-screen and on-ride hamburger keys map to different old names, both with flag
        // false, so the two screens stay distinguishable after mapping.
        eventSettingsByName["HS_HAMBURGER"] = EventSettings(false, "DRAWER-OPEN")
        eventSettingsByName["OR_HAMBURGER"] = EventSettings(false, "RIDE-SCREEN-DRAWER-OPEN")
        // This key is put again in the quick-ride block with true and null. That later put
        // replaces this row, so after init hasOldEventName on this key is false and
        // getOldEventName returns null. The old name written here never reaches a caller.
        eventSettingsByName["HS_SUPPORT_CTA-BTN"] = EventSettings(false, "HELP-AND-SUPPORT-ICON-CLICK")
        // After init, this on-ride key is the only row that still returns the help-and-support
        // icon old name, because the home-screen row above is replaced later.
        eventSettingsByName["OR_SUPPORT_CTA-BTN"] = EventSettings(false, "HELP-AND-SUPPORT-ICON-CLICK")
        eventSettingsByName["HS_MIRACLE_CTA-TOGGLE"] = EventSettings(true, "BIKE-CATEGORY-SELECT-MIRACLE-CLICK")
        eventSettingsByName["HS_MOVE_CTA-TOGGLE"] = EventSettings(true, "BIKE-CATEGORY-SELECT-MOVE-CLICK")
        eventSettingsByName["HS_LOCATE-ME-ON-MAP_CTA-BTN"] = EventSettings(true, "LOCATE-ME-CLICK")
        eventSettingsByName["HS_EXPAND-YZ-DETAILS_PULL-UP"] = EventSettings(false, null)
        eventSettingsByName["HS_HIDE-YZ-DETAILS_PULL-DOWN"] = EventSettings(false, null)
        // The three zone-detail tabs each map to a distinct old name while all three stay false.
        eventSettingsByName["HS_MIRACLE-YZ-DETAILS_CTA-TAB"] = EventSettings(false, "DESTINATION-SEARCH-ZONE-DETAILS-MIRACLE-CLICK")
        eventSettingsByName["HS_MOVE-YZ-DETAILS_CTA-TAB"] = EventSettings(false, "DESTINATION-SEARCH-ZONE-DETAILS-MOVE-CLICK")
        eventSettingsByName["HS_PHOTOS-YZ-DETAILS_CTA-TAB"] = EventSettings(false, "DESTINATION-SEARCH-ZONE-DETAILS-PHOTOS-CLICK")
        eventSettingsByName["HS_ENTER-DESTINATION_FORM"] = EventSettings(false, "DESTINATION-NAVIGATION-CLICK")
        eventSettingsByName["HS_YZ-DIRECTION_CTA-BTN"] = EventSettings(false, "ZONE-NAVIGATE-CLICK")
        eventSettingsByName["HS_DIRECTION_CTA-BTN"] = EventSettings(false, "STRAY-BIKE-NAVIGATE-CLICK")
        // Only some home-screen rows are whitelisted. This list and the unlock button below are
        // true, while the direction and destination rows above are false; all of them carry old
        // names.
        eventSettingsByName["HS_YZ-DETAILS_CTA-HOR-LIST"] = EventSettings(true, "YULU-ZONE-SELECTION-CLICK")
        eventSettingsByName["HS_UNLOCK_CTA-BTN"] = EventSettings(true, "UNLOCK-CLICK")
        eventSettingsByName["DST-SRH-HS_UNLOCK_CTA-BTN"] = EventSettings(true, "DESTINATION-SEARCH-UNLOCK-CLICK")
        // True with no old name: the row is whitelisted in the map, but both queries report that
        // there is no old name.
        eventSettingsByName["QR-SCAN"] = EventSettings(true, null)
        eventSettingsByName["QR-SCAN_SCAN-QR_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["QR-SCAN_ASSET-SCANNED-MANUAL"] = EventSettings(true, "BIKE-SCAN-MANUAL")
        // The scan-screen close, vehicle-number and torch buttons are false but each has a
        // distinct old name. The torch on and off buttons map to separate strings.
        eventSettingsByName["QR-SCAN_CLOSE_CTA-BTN"] = EventSettings(false, "CLOSE-SCAN-QR-CODE")
        eventSettingsByName["QR-SCAN_ENTER-VEHICLE-NO_CTA-BTN"] = EventSettings(false, "BIKE-NUMBER-CLICK")
        eventSettingsByName["QR-SCAN_TORCH-ON_CTA-BTN"] = EventSettings(false, "TORCH-ON")
        eventSettingsByName["QR-SCAN_TORCH-OFF_CTA-BTN"] = EventSettings(false, "TORCH-OFF")
        eventSettingsByName["QR-SCAN_UNLOCK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["QR-SCAN_ENTER-BIKE-NO_FORM"] = EventSettings(false, null)
        // Start-ride keys with this prefix appear in two runs: this scan-complete row and the run
        // from BLE discovery to polling further down. The map does not group them; each key is
        // looked up on its own.
        eventSettingsByName["SR_BIKE-SCAN-COMPLETE"] = EventSettings(true, "BIKE-SCAN-COMPLETE")
        eventSettingsByName["RIDE-HISTORY-DETAILS"] = EventSettings(false, null)
        eventSettingsByName["RH-DETS_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["RH-DETS_EARNED-COINS_CTA-BTN"] = EventSettings(false, "YLP-ON-RIDE-COMPLETE-CLICK")
        eventSettingsByName["RH-DETS_MAIL-INVOICE_CTA-BTN"] = EventSettings(false, "MAIL-INVOICE-CLICK")
        eventSettingsByName["RH-DETS_HELP_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["RH-DETS_MAP_CARD"] = EventSettings(false, null)
        eventSettingsByName["RH-DETS_JOURNEY-DETS_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["LCZN-LANGUAGE"] = EventSettings(false, null)
        eventSettingsByName["LCZN-LANG_CONFIRM_CTA-BTN"] = EventSettings(true, "CONFIRM-LANGUAGE")
        eventSettingsByName["LCZN-LANG_LANGUAGES_VER-LIST"] = EventSettings(true, null)
        // This key has no hyphen between HOME and SCREEN. A near-identical key with the hyphen is
        // put much later with false. They are two separate rows, so lookups on the two spellings
        // get different flags.
        eventSettingsByName["SAVER-PACK-HOMESCREEN"] = EventSettings(true, null)
        // In the saver-pack home rows, the back and recommended-buy buttons are false while help,
        // renew, details and pack-details are true; every one of these six has an old name.
        eventSettingsByName["SP-HS_BACK_CTA-BTN"] = EventSettings(false, "SAVER-PACK-HP-BACK-CLICK")
        eventSettingsByName["SP-HS_NEED-HELP_CTA-BTN"] = EventSettings(true, "SAVER-PACK-HP-FAQS")
        eventSettingsByName["SP-HS_RENEW_CTA-BTN"] = EventSettings(true, "SAVER-PACK-HP-RENEW")
        eventSettingsByName["SP-HS_RECOMM-PACK-DETAILS_CTA-BTN"] = EventSettings(true, "SAVER-PACK-HP-RECO-VIEW-DETAILS")
        eventSettingsByName["SP-HS_RECOMM-PACK-BUY_CTA-BTN"] = EventSettings(false, "SAVER-PACK-HP-RECO-BUY-NOW")
        eventSettingsByName["SP-HS_PACK-DETAILS_CTA-LIST"] = EventSettings(true, "SAVER-PACK-HP-CARD-DETAILS")
        eventSettingsByName["SP-HS_NO-PACKS-AVAILABLE_BANNER"] = EventSettings(false, null)
        eventSettingsByName["SP-HS_NO-SERVICE_BANNER"] = EventSettings(false, null)
        eventSettingsByName["SP-HS_USER-PACK-STATUS_CARD"] = EventSettings(false, null)
        eventSettingsByName["SP-HS_CAROUSEL"] = EventSettings(false, null)
        eventSettingsByName["SAVER-PACK-DETAIL-DIALOG"] = EventSettings(true, "SAVER-PACK-DETAILS-POPUP")
        eventSettingsByName["SP-DETS-DIALOG_CLOSE_CTA-BTN"] = EventSettings(true, "SAVER-PACK-DETAILS-CLOSE")
        eventSettingsByName["SP-DETS-DIALOG_BUY-NOW_CTA-BTN"] = EventSettings(true, "SAVER-PACK-DETAILS-BUY-NOW")
        // Both pack-unavailable rows are false but carry old names, so hasOldEventName is true for
        // each.
        eventSettingsByName["SP-UNAVAIL-DIALOG_VIEW-ALL-PACKS_CTA-BTN"] = EventSettings(false, "PACK-NOT-AVAILABLE-VIEW-ALL")
        eventSettingsByName["SAVER-PACK-UNAVAILABLE-DIALOG"] = EventSettings(false, "PACK-NOT-AVAILABLE-POPUP")
        eventSettingsByName["PAYMENT-DETAILS"] = EventSettings(true, null)
        eventSettingsByName["PYMT-DETS_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PYMT-DETS_YULU-MONEY-BAL_TXT"] = EventSettings(false, null)
        eventSettingsByName["PYMT-DETS_PAY-NOW_CTA-BTN"] = EventSettings(true, null)
        eventSettingsByName["REFER-AND-EARN"] = EventSettings(true, null)
        eventSettingsByName["REFER-AND-EARN-HOMESCREEN"] = EventSettings(false, null)
        eventSettingsByName["REFER-AND-EARN-TC-INFO-POPUP"] = EventSettings(false, null)
        eventSettingsByName["REF-HS_BACK_CTA-BTN"] = EventSettings(false, null)
        // Each share channel below gets its own old name, so getOldEventName keeps the channels
        // apart. The generic "others" button maps to the name without a channel suffix.
        eventSettingsByName["REF-HS_TC_CTA-BTN"] = EventSettings(true, "REFER-CODE-LEARN-MORE-CLICK-EVENT")
        eventSettingsByName["REF-HS_COPY-REFER-CODE_CTA-BTN"] = EventSettings(true, "REFER-CODE-COPY-TO-CLIPBOARD")
        eventSettingsByName["REF-HS_SHARE-VIA-WHATSAPP_CTA-BTN"] = EventSettings(true, "REFER-INVITE-NOW-CLICK-WHATSAPP")
        eventSettingsByName["REF-HS_SHARE-VIA-MESSAGE_CTA-BTN"] = EventSettings(true, "REFER-INVITE-NOW-CLICK-MESSAGE")
        eventSettingsByName["REF-HS_SHARE-VIA-MAIL_CTA-BTN"] = EventSettings(true, "REFER-INVITE-NOW-CLICK-EMAIL")
        eventSettingsByName["REF-HS_SHARE-VIA-OTHERS_CTA-BTN"] = EventSettings(true, "REFER-INVITE-NOW-CLICK")
        eventSettingsByName["REF-HS_BANNER_IMAGE"] = EventSettings(false, null)
        eventSettingsByName["REF-HS_CASH-EARNED_TXT"] = EventSettings(false, null)
        eventSettingsByName["REF-TC-INFO-POPUP_GOT-IT_CTA-BTN"] = EventSettings(false, null)
        // This underscore-separated copy key is a different row from the hyphenated copy key
        // above. That one has an old name and this one does not, so hasOldEventName answers true
        // for the hyphenated spelling and false for this one.
        eventSettingsByName["REF-HS_COPY_REFERRAL_CODE_CTA_BTN"] = EventSettings(false, null)
        eventSettingsByName["REF-HS_VIEW_DETAILS_CTA_BTN"] = EventSettings(false, null)
        eventSettingsByName["REF-HS_RENTAL_REFER_VIA_OTHERS_CTA_BTN"] = EventSettings(false, null)
        eventSettingsByName["REF-HS_RENTAL_REFER_VIA_WHATSAPP_CTA_BTN"] = EventSettings(false, null)
        eventSettingsByName["REF-HS_SHARED_REFER_VIA_OTHERS_CTA_BTN"] = EventSettings(false, null)
        eventSettingsByName["REF-HS_SHARED_REFER_VIA_WHATSAPP_CTA_BTN"] = EventSettings(false, null)
        // The pre-ride screen key maps to an old name. The accept and not-now buttons below each
        // carry their own, one pair per vehicle type, and all four are true.
        eventSettingsByName["PRE-RIDE-TC"] = EventSettings(true, "PRE-RIDE-MIRACLE-OPEN")
        eventSettingsByName["PR-TC_BIKE-DETAILS_CARD"] = EventSettings(false, null)
        eventSettingsByName["PR-TC_RIDE-CHARGES_TXT"] = EventSettings(false, null)
        eventSettingsByName["PR-TC_RIDE-WARNINGS_TXT"] = EventSettings(false, null)
        eventSettingsByName["PR-TC_MIRACLE-ACCEPT_CTA-BTN"] = EventSettings(true, "PRE-RIDE-EV-ACCEPT-CLICK")
        eventSettingsByName["PR-TC_MOVE-ACCEPT_CTA-BTN"] = EventSettings(true, "PRE-RIDE-MOVE-ACCEPT-CLICK")
        eventSettingsByName["PR-TC_MIRACLE-CANCEL_CTA-BTN"] = EventSettings(true, "PRE-RIDE-EV-NOT-NOW-CLICK")
        eventSettingsByName["PR-TC_MOVE-CANCEL_CTA-BTN"] = EventSettings(true, "PRE-RIDE-MOVE-NOT-NOW-CLICK")
        eventSettingsByName["PR-PERMS_ACCEPT_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PR-PERMS_DENY_CTA-BTN"] = EventSettings(false, null)
        // Among the permission rows, only the Bluetooth-allow button carries an old name; the rest
        // return false and null.
        eventSettingsByName["PR-PERMS_ALLOW-BT_CTA-BTN"] = EventSettings(false, "BLUETOOTH-ENABLE")
        eventSettingsByName["PR-PERMS_DENY-BT_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PR-INFO_GOT-IT_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PR-INFO_REQUEST-YULU-ZONE_CTA-BTN"] = EventSettings(false, null)
        // These rows follow a ride start from BLE discovery through to a server fallback. Their
        // order here affects nothing except duplicate keys; each lookup is independent of where
        // its row sits.
        eventSettingsByName["SR_BLE-DISCOVERED-ACTUAL-PERIPHERAL"] = EventSettings(true, "BLE-DISCOVERED-ACTUAL-PERIPHERAL")
        eventSettingsByName["SR_BLE-CONNECTED"] = EventSettings(true, "BLE-CONNECTED")
        eventSettingsByName["SR_TRY-TO-START-RIDE-FROM-BLE"] = EventSettings(true, "START-RIDE-FROM-BLE")
        eventSettingsByName["SR_RIDE-STARTED"] = EventSettings(true, "RIDE-STARTED")
        // The command-sent row is false but carries an old name, so it still reports true from
        // hasOldEventName, like its whitelisted neighbours.
        eventSettingsByName["SR_POWER-ON-CMD-SENT"] = EventSettings(false, "BLE-POWER-ON-COMMAND-SENT")
        eventSettingsByName["SR_POWER-ON-SUCCESS"] = EventSettings(true, "POWER-ON-SUCCESS-PRE-RIDE-SCREEN")
        eventSettingsByName["SR_POWER-ON-FAILED"] = EventSettings(true, "POWER-ON-FAILURE-PRE-RIDE-SCREEN")
        eventSettingsByName["SR_BLE-FAILED-TO-CONNECT"] = EventSettings(true, "BLE-FAILED-TO-CONNECT")
        eventSettingsByName["SR_TRY-TO-START-RIDE-FROM-SERVER"] = EventSettings(true, "START-RIDE-FROM-SERVER")
        // The unable-to-start row is true, while the polling and powered-from-server rows below it
        // are false; all three have old names.
        eventSettingsByName["SR_UNABLE-TO-START-RIDE"] = EventSettings(true, "UNABLE-TO-START-RIDE")
        eventSettingsByName["SR_START-POLLING"] = EventSettings(false, "SERVER-POLLING-TO-CHECK-LOCK-STATE")
        eventSettingsByName["SR_BIKE-POWERED-ON-FROM-SERVER"] = EventSettings(false, "BIKE-POWERED-ON-FROM-SERVER-GOTO-ON-RIDE")
        // The out-of-zone warning dialog, its two buttons and the unlock-error popup are all true,
        // each with a distinct old name.
        eventSettingsByName["PR-RIDE-TC-DIALOG"] = EventSettings(true, "START-RIDE-OUT-OF-YZ-WARNING-POPUP")
        eventSettingsByName["PR-TC_GOT-IT_CTA-BTN"] = EventSettings(true, "OUT-OF-YZ-POPUP-UNLOCK-CLICK")
        eventSettingsByName["PR-TC_CANCEL_CTA-BTN"] = EventSettings(true, "OUT-OF-YZ-POPUP-CANCEL-CLICK")
        eventSettingsByName["PR-TC_UNLOCK-ERROR-POPUP"] = EventSettings(true, "START-RIDE-SCAN-ERROR-POP-UP")
        eventSettingsByName["OR_PAUSE-TIME_CTA-LIST"] = EventSettings(false, null)
        eventSettingsByName["OR_PAUSE-CHARGE-INFO_TXT"] = EventSettings(false, null)
        eventSettingsByName["OR_CHARGES-INFO_CTA-BTN"] = EventSettings(false, null)
        // On-ride pause controls: only confirm, extend-pause and apply-coupon are true. The pause,
        // resume and end buttons below are false but still carry old names.
        eventSettingsByName["OR_CONFIRM_CTA-BTN"] = EventSettings(true, "PAUSE-RIDE-TIME-CONFIRM")
        eventSettingsByName["OR_CANCEL_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["OR_BIKE-RANGE_TXT"] = EventSettings(false, null)
        eventSettingsByName["OR_SHOW-NEAREST-ZONE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["OR_EXTEND-PAUSE_CTA-BTN"] = EventSettings(true, "EXTEND-PAUSE-CLICK")
        eventSettingsByName["OR_APPLY-COUPON_CTA-BTN"] = EventSettings(true, "ON-RIDE-PROMOTIONS-CLICK")
        eventSettingsByName["OR_PAUSE-RIDE_CTA-BTN"] = EventSettings(false, "PAUSE-RIDE-CLICK")
        eventSettingsByName["OR_RESUME-RIDE_CTA-BTN"] = EventSettings(false, "RESUME-RIDE-CLICK")
        eventSettingsByName["OR_END-RIDE_CTA-BTN"] = EventSettings(false, "END-RIDE-CLICK")
        eventSettingsByName["OR_RIDE-TIME_TXT"] = EventSettings(false, null)
        eventSettingsByName["PAUSE-POPUP"] = EventSettings(false, null)
        // The not-at-zone info dialog and its buttons mix flags. The dialog and several actions
        // are true, while locate-nearest, pay-penalty and cancel are false, yet each of those
        // three still has an old name.
        eventSettingsByName["ON-RIDE-INFO-DIALOG"] = EventSettings(true, "END-RIDE-NOT-AT-YZ-POPUP")
        eventSettingsByName["OR-INFO_LOCATE-NEAREST-ZONE_CTA-BTN"] = EventSettings(false, "RIDE-SCREEN-SEARCH-YZ-POPUP")
        eventSettingsByName["OR-INFO_NEED-HELP_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["OR-INFO_UNLOCK_CTA-BTN"] = EventSettings(true, "NOT-AT-YULU-ZONE-UNLOCK-CLICK")
        eventSettingsByName["OR-INFO_RETRY_CTA-BTN"] = EventSettings(true, "RETRY-END-RIDE-POPUP")
        eventSettingsByName["OR-INFO_RESUME_CTA-BTN"] = EventSettings(true, "RESUME-CLICKED-NYZ-POPUP")
        eventSettingsByName["OR-INFO_NAVIGATE_CTA-BTN"] = EventSettings(true, "NAVIGATE-CLICK-NYZ-POPUP")
        eventSettingsByName["OR-INFO_PAY-TO-END_CTA-BTN"] = EventSettings(true, "PAY-AND-END-CONFIRM-CLICK-NYZ-POPUP")
        eventSettingsByName["OR-INFO_PAY-PENALTY_CTA-BTN"] = EventSettings(false, "PAY-AND-END-CLICK-NYZ-POPUP")
        eventSettingsByName["OR-INFO_CANCEL_CTA-BTN"] = EventSettings(false, "CANCEL-PAY-AND-END-CLICK")
        eventSettingsByName["OR-INFO_CUST-SUPRT_CTA-BTN"] = EventSettings(true, "NEED-SUPPORT-CLICK-NYZ-POPUP")
        // The pause sequence is recorded step by step. Only confirm and the final ride-paused row
        // are true, but every row in the run has an old name, so hasOldEventName is true across
        // the whole run.
        eventSettingsByName["PAUSE-R_PRE-PAUSE-CHECK"] = EventSettings(false, "PRE-PAUSE-CHECK")
        eventSettingsByName["PAUSE-R_CONFIRM-CTA-CLICK"] = EventSettings(true, "PAUSE-RIDE-CONFIRM")
        eventSettingsByName["PAUSE-R_CANCEL-PAUSE-CLICK"] = EventSettings(false, "CANCEL-PAUSE-RIDE")
        eventSettingsByName["PAUSE-R_START-BLE-CONNECT"] = EventSettings(false, "PAUSE-START-BLE-CONNECT")
        eventSettingsByName["PAUSE-R_SHOWING-PAUSE-DIALOG"] = EventSettings(false, "SHOWING-PAUSE-DIALOG")
        eventSettingsByName["PAUSE-R_START-PAUSE-PROCESS"] = EventSettings(false, "START-PAUSE-PROCESS")
        eventSettingsByName["PAUSE-R_BLE-LOCK-CMD-SENT"] = EventSettings(false, "BLE-LOCK-COMMAND-SEND")
        eventSettingsByName["PAUSE-R_BLE-LOCKED"] = EventSettings(false, "BLE-LOCKED")
        eventSettingsByName["PAUSE-R_BIKE-LOCKED-FROM-SERVER"] = EventSettings(false, "SERVER-DEVICE-SURE-LOCKED")
        eventSettingsByName["PAUSE-R_TRUST-SERVER-COMM-AND-PAUSE-RIDE"] = EventSettings(false, "SERVER-COMM-DEVICE-STATE-LOCK-BYPASS")
        eventSettingsByName["PAUSE-R_ERROR-IN-POLLING-API"] = EventSettings(false, "ERROR-DEVICE-STATE-API")
        eventSettingsByName["PAUSE-R_SERVER-LOCK-CMD-SENT"] = EventSettings(false, "SERVER-LOCK-COMMAND-SEND-SURE")
        eventSettingsByName["PAUSE-R_POLLING-FAILED"] = EventSettings(false, "PAUSE-ERROR")
        eventSettingsByName["PAUSE-R_PAUSE-API-CALL"] = EventSettings(false, "PAUSE-API-CALL")
        eventSettingsByName["PAUSE-R_RIDE-PAUSED"] = EventSettings(true, "ACTUAL-PAUSE-RIDE")
        // The resume sequence mirrors the pause one. Confirm and the final resumed row are true,
        // the cancel button has no old name, and the steps in between are false with old names.
        eventSettingsByName["RESUME-R_CONFIRM-CTA-CLICK"] = EventSettings(true, "RESUME-RIDE-CONFIRM")
        eventSettingsByName["RESUME-R_CANCEL-CTA-CLICK"] = EventSettings(false, null)
        eventSettingsByName["RESUME-R_START-BLE-CONNECT"] = EventSettings(false, "RESUME-START-BLE-CONNECT")
        eventSettingsByName["RESUME-R_START-RESUME-PROCESS"] = EventSettings(false, "START-RESUME-PROCESS")
        eventSettingsByName["RESUME-R_BLE-UNLOCK-CMD-SENT"] = EventSettings(false, "BLE-UNLOCK-COMMAND-SEND")
        eventSettingsByName["RESUME-R_BIKE-POWERED-ON-FROM-BLE"] = EventSettings(false, "BLE-POWERED-ON")
        eventSettingsByName["RESUME-R_BIKE-POWERED-ON-FROM-SERVER"] = EventSettings(false, "SERVER-DEVICE-SURE-POWER-ON")
        // The key says PAUSE but carries the resume prefix. It is distinct from the pause-prefixed
        // key with the same tail and maps to its own power-on old name, so lookups must use the
        // resume prefix to reach this row.
        eventSettingsByName["RESUME-R_TRUST-SERVER-COMM-AND-PAUSE-RIDE"] = EventSettings(false, "SERVER-COMM-DEVICE-STATE-POWER-ON-BYPASS")
        eventSettingsByName["RESUME-R_POLLING-FAILED"] = EventSettings(false, "RESUME-ERROR")
        eventSettingsByName["RESUME-R_SERVER-POWER-ON-CMD-SENT"] = EventSettings(false, "SERVER-POWER-ON-COMMAND-SEND-SURE")
        eventSettingsByName["RESUME-R_RESUME-API-CALL"] = EventSettings(false, "RESUME-API-CALL")
        eventSettingsByName["RESUME-R_RIDE-RESUMED"] = EventSettings(true, "ACTUAL-RESUME-RIDE")
        eventSettingsByName["OR-INFO_GOT-IT_CTA-BTN"] = EventSettings(false, null)
        // The end-ride button in the info dialog is true with an old name, while the got-it button
        // above reports false and null.
        eventSettingsByName["OR-INFO_END-RIDE_CTA-BTN"] = EventSettings(true, "NO-PAUSE-AT-YZ-POPUP-END-RIDE-CLICK")
        eventSettingsByName["END-RIDE-FEEDBACK-2MIN"] = EventSettings(false, null)
        // End-ride confirm is true, and cancel two rows down is false but still has an old name.
        // The feedback rows in between report nothing.
        eventSettingsByName["ER_CONFIRM-CTA-CLICK"] = EventSettings(true, "END-RIDE-CONFIRM")
        eventSettingsByName["ER_FEEDBACK-2MIN_CLOSE-CTA"] = EventSettings(false, null)
        eventSettingsByName["ER_CANCEL_CTA-CLICK"] = EventSettings(false, "END-RIDE-CANCEL")
        eventSettingsByName["ER_SUGGESTED-FEEDBACK_CTA-LIST"] = EventSettings(false, null)
        eventSettingsByName["ER_SUBMIT-FEEDBACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["END_RIDE_DETAILS"] = EventSettings(false, null)
        eventSettingsByName["ERD_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["ERD_CHAT_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["ERD_HIDE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["ERD_EMAIL-INVOICE_CTA-BTN"] = EventSettings(false, null)
        // Among the end-ride detail rows, only the saving-info banner is true with an old name.
        // The buttons around it report false and null.
        eventSettingsByName["ERD_SAVING-INFO_BANNER"] = EventSettings(true, "END-JOURNEY-MARKETING-BANNER-CLICK")
        eventSettingsByName["ERD_EARNED_COINS_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["ERD_RIDE-RATING"] = EventSettings(false, null)
        eventSettingsByName["ER_CLOSE"] = EventSettings(false, null)
        eventSettingsByName["ER_RATING"] = EventSettings(false, null)
        eventSettingsByName["ER_FEEDBACK_FORM"] = EventSettings(false, null)
        eventSettingsByName["REPORT-FAULTY-BIKE"] = EventSettings(false, null)
        eventSettingsByName["RFB_SELECT-FAULT_CTA-LIST"] = EventSettings(false, null)
        eventSettingsByName["RFB_CLOSE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["RFB_SUBMIT_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["FOLLOW-SOCIAL-MEDIA"] = EventSettings(false, null)
        // Each prompt pairs a positive button that is true with a later button that is false; both
        // carry old names.
        eventSettingsByName["FSM_POS-REACT_CTA-BTN"] = EventSettings(true, "INSTAGRAM-FOLLOW-CLICK")
        eventSettingsByName["FSM_LATER_CTA-BTN"] = EventSettings(false, "INSTAGRAM-NOT-NOW-CLICK")
        eventSettingsByName["APP-STORE-RATING"] = EventSettings(false, null)
        eventSettingsByName["ASR_POS-REACT_CTA-BTN"] = EventSettings(true, "RATE-PLAYSTORE-SURE-CLICK")
        eventSettingsByName["ASR_LATER_CTA-BTN"] = EventSettings(false, "RATE-PLAYSTORE-MAY-BE-LATER-CLICK")
        // End-ride API rows: the call and the final ride-ended row are true. The
        // success-processing row between them is false but still has an old name.
        eventSettingsByName["ER_END-RIDE-API-CALL"] = EventSettings(true, "END-RIDE-SERVER-API-CALL")
        eventSettingsByName["ER_END-RIDE-API-RESPONSE-SUCCESS"] = EventSettings(false, "PROCESSING-END-RIDE-RESPONSE")
        eventSettingsByName["ER_RIDE-ENDED"] = EventSettings(true, "ACTUAL-END-RIDE")
        // The coin intro screen is true with an old name. Its back, get-started, terms and FAQ
        // buttons below are false with old names, and the banner has none.
        eventSettingsByName["YULU-COIN-INTRO"] = EventSettings(true, "YLP-INTRO-PAGE-OPEN")
        eventSettingsByName["YC-INTRO_BACK_CTA-BTN"] = EventSettings(false, "YLP-GET-STARTED-CLOSE-CLICK")
        eventSettingsByName["YC-INTRO_GET-STARTED_CTA-BTN"] = EventSettings(false, "YLP-GET-STARTED-CLICK")
        eventSettingsByName["YC-INTRO_TC_CTA-BTN"] = EventSettings(false, "YLP-T-AND-C-CLICK")
        eventSettingsByName["YC-INTRO_FAQ_CTA-BTN"] = EventSettings(false, "YLP-FAQ-OPEN-CLICK")
        eventSettingsByName["YC-INTRO_BANNER_IMAGE"] = EventSettings(false, null)
        // The earned popup is false but has an old name, while its got-it button reports false and
        // null.
        eventSettingsByName["YULU-COINS-EARNED-POPUP"] = EventSettings(false, "YLP-DIALOG-EARNED-YULU-COINS")
        eventSettingsByName["YC-EARNED-POPUP_GOT-IT_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YULU-COINS-HOMESCREEN"] = EventSettings(false, null)
        eventSettingsByName["YC-HS_COINS-ACTIVITY_CTA-BTN"] = EventSettings(false, "YLP-TRANSACTION-HISTORY-CLICK")
        eventSettingsByName["YC-HS_REDEEM_CTA-BTN"] = EventSettings(false, "YLP-HOME-REDEEM-CLICK")
        eventSettingsByName["YC-HS_KNOW-MORE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YC-HS_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YC-HS_HOW-TO-EARN-YULU-COINS_CTA-BTN"] = EventSettings(false, "HOW-TO-EARN-YLP-CLICK")
        eventSettingsByName["YULU-COINS-TRANSACTIONS"] = EventSettings(false, null)
        eventSettingsByName["YC-TXN_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YC-TXN_NO-ACTIVITY-BANNER_IMAGE"] = EventSettings(false, null)
        eventSettingsByName["YC-TXN_ACTIVITIES_LIST"] = EventSettings(false, null)
        eventSettingsByName["YULU-COINS-REDEEM"] = EventSettings(false, null)
        eventSettingsByName["YC-REDM_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YC-REDM_ITEM-REDEEM_CTA-BTN"] = EventSettings(false, "YLP-ITEM-REDEEM-CLICK")
        eventSettingsByName["YC-REDM_VIEW-BENIFITS_CTA-BTN"] = EventSettings(false, "YLP-ITEM-REDEEM-READ-MORE-CLICK")
        eventSettingsByName["YC-REDM_KNOW-MORE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YC-REDM_SAVER-PACK_VER-LIST"] = EventSettings(false, null)
        // Redeem success and failure carry distinct old names, both with flag false.
        eventSettingsByName["YC-REDM_REDEEMED_SUCCESS"] = EventSettings(false, "YLP-REDEEMED-SUCCESS")
        eventSettingsByName["YC-REDM_REDEEMED_FAILED"] = EventSettings(false, "YLP-REDEEMED-FAILED")
        eventSettingsByName["YC-REDM_GOT-IT_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["YC-REDM_DONE_CTA-BTN"] = EventSettings(false, null)
        // The unpaid-deposit popup and the view-purchased-packs button are false with old names,
        // so both still answer true from hasOldEventName.
        eventSettingsByName["YULU-COINS-SD-UNPAID-POPUP"] = EventSettings(false, "YLP-SD-NOT-PAID-DIALOG")
        eventSettingsByName["YC-HS_VIEW-PURCHASED-PACKS_CTA-BTN"] = EventSettings(false, "FROM-YLP-TO-WALLET")
        // This key contains a space rather than a hyphen. The lookup string must contain that
        // space for the row to be found.
        eventSettingsByName["SECURITY DEPOSIT"] = EventSettings(false, "RD-PAGE-OPEN")
        eventSettingsByName["SD-HS_BACK_CTA-BTN"] = EventSettings(false, null)
        // The ride-charges and continue buttons carry old names. The other deposit rows in this
        // block report false and null.
        eventSettingsByName["SD-HS_RIDE-CHARGES_CTA-BTN"] = EventSettings(false, "RD-PAGE-TARIFF-CLICK")
        eventSettingsByName["SD-HS_CONTINUE_CTA-BTN"] = EventSettings(false, "RD-PAGE-CONTINUE-CLICK")
        eventSettingsByName["SD-HS_RD-AMOUNT_BANNER"] = EventSettings(false, null)
        eventSettingsByName["SD-HS_ENTERED-AMOUNT_FORM"] = EventSettings(false, null)
        eventSettingsByName["SD-HS_SUGGESTED-AMOUNT_CTA-LIST"] = EventSettings(false, null)
        eventSettingsByName["SD-INFO-RIDE-CHARGES"] = EventSettings(false, null)
        eventSettingsByName["SD-INFO_GOT-IT_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["SD-INFO_MIRACLE-CHARGES_HOR-LIST"] = EventSettings(false, null)
        eventSettingsByName["SD-INFO_MOVE-CHARGES_HOR-LIST"] = EventSettings(false, null)
        eventSettingsByName["HELP-AND-SUPPORT-HOME-SCREEN"] = EventSettings(false, null)
        // Most help-and-support rows are false but carry old names, so hasOldEventName is true for
        // them. The back, ticket, clear-search, like and dislike rows are the ones with none.
        eventSettingsByName["HLP-SUPRT-HS_SEARCH-QUERY_EDT-FORM"] = EventSettings(false, "FAQ-SEARCH-CLICK")
        eventSettingsByName["HLP-SUPRT-HS_VIEW-ALL_CTA-BTN"] = EventSettings(false, "FAQ-VIEW-ALL-RIDES-CLICK")
        // This key is put twice in a row. The next put, with null, replaces this value, so after
        // init hasOldEventName on this key is false and the old name written here is never
        // returned.
        eventSettingsByName["HLP-SUPRT-HS_ISSUE-WITH-RIDE_CTA-CARD"] = EventSettings(false, "FAQ-ISSUE-WITH-RIDE-CLICK")
        eventSettingsByName["HLP-SUPRT-HS_ISSUE-WITH-RIDE_CTA-CARD"] = EventSettings(false, null)
        eventSettingsByName["HLP-SUPRT-HS_RECOMM-HELP_CTA-LIST"] = EventSettings(false, "FAQ-RECOMMENDED-QUESTION-CLICK")
        eventSettingsByName["HLP-SUPRT-HS_HOW-TO-USE-MIRACLE_CTA-LIST"] = EventSettings(false, "FAQ-HOW-TO-USE-MIRACLE-CLICK")
        eventSettingsByName["HLP-SUPRT-HS_HOW-TO-USE-MOVE_CTA-LIST"] = EventSettings(false, "FAQ-HOW-TO-USE-MOVE-CLICK")
        eventSettingsByName["HLP-SUPRT-HS_CATEGORY_CTA-LIST"] = EventSettings(false, "FAQ-CATEGORY-CLICK")
        eventSettingsByName["HLP-SUPRT_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["HLP-SUPRT-HS_VIEW_TKTS_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["HLP-SUPRT_SEARCH-QUES-CHARACTER-TYPE"] = EventSettings(false, "FAQ-SEARCH-QUESTION-CHARACTER-TYPE")
        eventSettingsByName["HLP-SUPRT_SEARCH-QUESTION_CTA-LIST"] = EventSettings(false, "FAQ-SEARCH-QUESTION-CLICK")
        eventSettingsByName["HLP-SUPRT_QUESTION_CTA-LIST"] = EventSettings(false, "FAQ-QUESTION-CLICK")
        eventSettingsByName["HLP-SUPRT_CHAT-WITH-US_CTA-BTN"] = EventSettings(false, "FAQ-CHAT-NOW-CLICK")
        // Unlike the issue lists just below it, this ride-issue list row has no old name, so it
        // reports false.
        eventSettingsByName["HLP-SUPRT_ISSUE-WITH-RIDE_CTA-LIST"] = EventSettings(false, null)
        eventSettingsByName["HLP-SUPRT_ZONE-ISSUE_CTA-LIST"] = EventSettings(false, "FAQ-YULU-ZONE-ISSUE-CLICK")
        eventSettingsByName["HLP-SUPRT_VEHICLE-ISSUE_CTA-LIST"] = EventSettings(false, "FAQ-VEHICLE-ISSUE-CLICK")
        eventSettingsByName["HLP-SUPRT_REPORT-MISUSE_CTA-LIST"] = EventSettings(false, "FAQ-REPORT-MISUSE-CLICK")
        eventSettingsByName["HLP-SUPRT_SEARCH-CHAT_CTA-BTN"] = EventSettings(false, "FAQ-SEARCH-CHAT-WITH-US")
        eventSettingsByName["HLP-SUPRT_CLEAR-SEARCH_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["HLP-SUPRT_ON-RIDE-CHAT_CTA-BTN"] = EventSettings(false, "FAQ-ON-RIDE-CHAT-WITH-US")
        eventSettingsByName["HLP-SUPRT_LIKE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["HLP-SUPRT_DISLIKE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["RENTAL-QUOTE"] = EventSettings(false, null)
        // Only the back and continue buttons of the quote screen carry old names; the date
        // pickers, list and charges text report false and null.
        eventSettingsByName["RTL-QUOTE_BACK_CTA-BTN"] = EventSettings(false, "BACK-PRESSED-ON-RIDE-LTR")
        // The key repeats its screen prefix. It is stored and matched exactly in that form,
        // separate from the end-date key below, which uses the prefix once.
        eventSettingsByName["RTL-QUOTE_RTL-QUOTE_START-DATE_DATE-PICKER"] = EventSettings(false, null)
        eventSettingsByName["RTL-QUOTE_END-DATE_DATE-PICKER"] = EventSettings(false, null)
        eventSettingsByName["RTL-QUOTE_CONTINUE_CTA-BTN"] = EventSettings(false, "LEASE-NEXT-CLICKED")
        eventSettingsByName["RTL-QUOTE_VEHICLES-AVAILABLE_HOR-LIST"] = EventSettings(false, null)
        eventSettingsByName["RTL-QUOTE_CHARGES_TEXT"] = EventSettings(false, null)
        eventSettingsByName["FLX-QUOTE_BACK_CTA-BTN"] = EventSettings(false, null)

        // Rental Booking
        eventSettingsByName["RENTAL-BOOKING"] = EventSettings(false, null)
        eventSettingsByName["RTL-BOOK_HOME_DELIVERY_CTA-CARD"] = EventSettings(false, null)
        eventSettingsByName["RTL-BOOK_PICKUP_CTA-CARD"] = EventSettings(false, null)
        eventSettingsByName["RTL-BOOK_ADDRESS_FORM"] = EventSettings(false, null)
        eventSettingsByName["RTL-BOOK_BACK_CTA-BTN"] = EventSettings(false, null)
        // Among the booking rows, only pay-now and apply-coupon carry old names; the delivery,
        // pickup, address, back and coupon-form rows do not.
        eventSettingsByName["RTL-BOOK_PAY-NOW_CTA-BTN"] = EventSettings(false, "LEASE-CHOOSE-MODE-AND-CLICK")
        eventSettingsByName["RTL-BOOK_ENTER-COUPON_FORM"] = EventSettings(false, null)
        // This old name is the same string the wallet's apply-coupon button uses, but the flag is
        // false here and true there. The old name returned is identical while the flag differs.
        eventSettingsByName["RTL-BOOK_APPLY-COUPON_CTA-BTN"] = EventSettings(false, "WALLET-PAGE-COUPON-APPLY-CLICK")
        eventSettingsByName["RTL\u2013TRAFFIC-WARNING-DIALOG"] = EventSettings(false, "LTR-TRAFFIC-WARNING-POPUP-SHOWN")
        eventSettingsByName["RTL-TWD_ACCEPT_ENABLED"] = EventSettings(false, "LTR-TRAFFIC-WARNING-POPUP-ACCEPT-ENABLED")
        eventSettingsByName["RTL-TWD_CANCEL_CTA-BTN"] = EventSettings(false, "LTR-TRAFFIC-WARNING-POPUP-CANCEL-CLICK")
        eventSettingsByName["RTL-TWD_ACCEPT_CTA-BTN"] = EventSettings(false, "LTR-TRAFFIC-WARNING-POPUP-ACCEPT-CLICK")

        // Rental Home
        eventSettingsByName["RENTAL-HOME"] = EventSettings(true, null)
        // The rental-home rows mix three kinds of key: screen, button and API result. The flag
        // varies by row, and every row from here to the end of the group except the empty-zone
        // button has an old name.
        eventSettingsByName["RTL-HS_UNLOCK-TO-BIKE-ATTACH_CTA-BTN"] = EventSettings(false, "LEASE-JOURNEY-UNLOCK-TO-ATTACH-BIKE-CLICK")
        // Attach start and attach success are true, while attach failed below is false. All three
        // carry old names, so hasOldEventName does not separate them.
        eventSettingsByName["RTL-HS_BIKE-ATTACH-START_API"] = EventSettings(true, "LEASE-JOURNEY-BIKE-ATTACH-START")
        eventSettingsByName["RTL-HS_BIKE-ATTACH-SUCCESS_API"] = EventSettings(true, "LEASE-JOURNEY-BIKE-ATTACH-SUCCESS")
        eventSettingsByName["RTL-HS_BIKE-ATTACH-FAILED_API"] = EventSettings(false, "LEASE-JOURNEY-BIKE-ATTACH-FAILED")
        eventSettingsByName["RTL-HS_UNLOCK_CTA-BTN"] = EventSettings(true, "LEASE-JOURNEY-UNLOCK-CLICK")
        eventSettingsByName["RTL-HS_LOCK_CTA-BTN"] = EventSettings(false, "LEASE-JOURNEY-LOCK-CLICK")
        eventSettingsByName["RTL-HS_RIDE-START-SUCCESS_API"] = EventSettings(true, "LEASE-JOURNEY-START-SUCCESS")
        eventSettingsByName["RTL-HS_RIDE-START-FAILED_API"] = EventSettings(true, "LEASE-JOURNEY-START-FAILED")
        eventSettingsByName["RTL-HS_FLOATING-SWAP_CTA"] = EventSettings(false, "LEASE-JOURNEY-FLOATING-SWAP-VEHICLE-CLICK")
        // In the swap-vehicle run, the swap button and the granted result are true, while
        // request-success, not-available and failed are false; every row has an old name.
        eventSettingsByName["RTL-HS_SWAP_VEHICLE_CTA-BTN"] = EventSettings(true, "LEASE-JOURNEY-SWAP-VEHICLE-CLICK")
        eventSettingsByName["RTL-HS_SWAP-VEHICLE-REQUEST-SUCCESS_API"] = EventSettings(false, "LEASE-JOURNEY-SWAP-VEHICLE-REQUEST-SUCCESS")
        eventSettingsByName["RTL-HS_SWAP-VEHICLE-REQUEST-NOT-AVAILABLE_API"] = EventSettings(false, "LEASE-JOURNEY-SWAP-VEHICLE-REQUEST-NOT-AVAILABLE")
        eventSettingsByName["RTL-HS_SWAP-VEHICLE-GRANTED_API"] = EventSettings(true, "LEASE-JOURNEY-SWAP-VEHICLE-GRANTED")
        eventSettingsByName["RTL-HS_SWAP-VEHICLE-FAILED_API"] = EventSettings(false, "LEASE-JOURNEY-SWAP-VEHICLE-FAILED")
        eventSettingsByName["RTL-HS_VEHICLE-INFO-CLOSE_CTA-BTN"] = EventSettings(false, "LEASE-JOURNEY-NEAR-BY-VEHICLE-INFO-CLOSE-CLICK")
        eventSettingsByName["RTL-HS_LOCATE_CTA-BTN"] = EventSettings(false, "LEASE-JOURNEY-LOCATE-CLICK")
        eventSettingsByName["RTL-HS_HAMBURGER"] = EventSettings(false, "LEASE-JOURNEY-HAMBURGER-MENU-CLICK")
        eventSettingsByName["RTL-HS_FAQ_CTA-BTN"] = EventSettings(false, "LEASE-JOURNEY-HELP-AND-SUPPORT-CLICK")
        // This old name is shared with the deposit nudge dialog row much further down, so two keys
        // return the same string from getOldEventName.
        eventSettingsByName["RTL-HS_NUDGE-POP-UP_API"] = EventSettings(false, "LEASE-JOURNEY-NUDGE-POP-UP-SHOWN")
        // The nudge popup's first and second buttons are true, and its language selector is false;
        // all three carry old names.
        eventSettingsByName["RTL-HS_NUDGE-POP-UP-FIRST_CTA-BTN"] = EventSettings(true, "LEASE-JOURNEY-NUDGE-POP-UP-FIRST-CTA-CLICK")
        eventSettingsByName["RTL-HS_NUDGE-POP-UP-SECOND_CTA-BTN"] = EventSettings(true, "LEASE-JOURNEY-NUDGE-POP-UP-SECOND-CTA-CLICK")
        eventSettingsByName["RTL-HS_NUDGE-POP-UP-LANGUAGE_SELECT"] = EventSettings(false, "LEASE-JOURNEY-NUDGE-POP-UP-LANGUAGE-SELECT")
        eventSettingsByName["RTL-HS_FREE-SWAP-CANCEL_CTA-BTN"] = EventSettings(false, "LEASE-JOURNEY-FREE-SWAP-CANCEL-CLICK")
        eventSettingsByName["RTL-HS_FREE-SWAP-CONFIRM_CTA-BTN"] = EventSettings(false, "LEASE-JOURNEY-FREE-SWAP-CONFIRM-CLICK")
        eventSettingsByName["RTL-HS_NAVIGATE-TO-ZONE_TOOLTIP"] = EventSettings(false, "LEASE-JOURNEY-NAVIGATE-TO_ZONE-TOOLTIP-CLICK")
        eventSettingsByName["RTL-HS_NAVIGATE-TO-VEHICLE_TOOLTIP"] = EventSettings(false, "LEASE-JOURNEY-NAVIGATE-VEHICLE-TOOLTIP-CLICK")
        eventSettingsByName["RTL-HS_IN-APP-NOTIFICATION_CTA-BTN"] = EventSettings(false, "LEASE-JOURNEY-IN-APP-NOTIFICATION-CTA-CLICK")
        eventSettingsByName["RTL-HS_BATTERY_TOOLTIP"] = EventSettings(false, "LEASE-JOURNEY-BATTERY-TOOLTIP-CLICK")
        eventSettingsByName["RTL-HS_NUDGE-POP-UP-NEED-HELP_CTA-BTN"] = EventSettings(false, "LEASE-JOURNEY-NUDGE-POP-UP-NEED-HELP-CLICK")
        eventSettingsByName["RTL-HS_VEHICLE_BATTERY_PERCENTAGE"] = EventSettings(false, "LEASE-JOURNEY-VEHICLE-BATTERY-PERCENTAGE")
        eventSettingsByName["RTL-HS_RECOMMENDED-SWAP_CTA-BTN"] = EventSettings(false, "LEASE-JOURNEY-RECOMMENDED-SWAP-CLICK")
        eventSettingsByName["RTL-HS_BIKE-DETAILS-TO-ATTACH-SUCCESS_API"] = EventSettings(false, "LEASE-JOURNEY-BIKE-DETAILS-TO-ATTACH-SUCCESS")
        eventSettingsByName["RTL-HS_BIKE-DETAILS-TO-ATTACH-FAILED_API"] = EventSettings(false, "LEASE-JOURNEY-BIKE-DETAILS-TO-ATTACH-FAILED")
        eventSettingsByName["RTL-HS_LOCK-VEHICLE-TO-SWAP-INFO_CTA-BTN"] = EventSettings(true, "LEASE-JOURNEY-LOCK-VEHICLE-TO-SWAP-INFO-CLICK")
        eventSettingsByName["RTL-HS_SWAP-RESTRICTION-INFO_CTA-BTN"] = EventSettings(true,"LEASE-SWAP-RESTRICTION-INFO-CLICK")
        eventSettingsByName["RTL-HS_EMPTY-ZONE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["RTL-HS_EMPTY-ZONE-CLOSE_CTA-BTN"] = EventSettings(false, "LEASE-EMPTY-ZONE-CLOSE-CLICK")

        // Battery swap dialog
        eventSettingsByName["RTL-BOOK_PACK-PURCHASE_DETAILS"] = EventSettings(true, null)
        // In the battery-swap dialog, the first and second buttons are true and the language
        // selector is false; all three carry old names.
        eventSettingsByName["RTL-BSD_FIRST_CTA-BTN"] = EventSettings(true, "LEASE-BATTERY-SWAP-DIALOG-FIRST-CTA-CLICK")
        eventSettingsByName["RTL-BSD_SECOND_CTA-BTN"] = EventSettings(true, "LEASE-BATTERY-SWAP-DIALOG-SECOND-CTA-CLICK")
        eventSettingsByName["RTL-BSD_LANGUAGE_SELECT"] = EventSettings(false, "LEASE-YMAX-SWAP-BATTERY-LANGUAGE-SELECT")
        // True with null: the popup button is whitelisted in the map but reports no old name.
        eventSettingsByName["BS-POPUP_CTA-BTN"] = EventSettings(true, null)

        // YMax Intro popup
        eventSettingsByName["RTL-YID_SHOW"] = EventSettings(false, "LEASE-YMAX-INTRO-POPUP-SHOW")
        eventSettingsByName["RTL-YID_CTA-BTN"] = EventSettings(false, "LEASE-YMAX-INTRO-DIALOG-CTA-CLICK")
        eventSettingsByName["RTL-YID_INFO_CTA-BTN"] = EventSettings(false, "LEASE-YMAX-INFO-CLICK")
        eventSettingsByName["RTL-YID_CLOSE_CTA-BTN"] = EventSettings(false, "LEASE-MAX-INFO-CLOSE-CLICK")

        // Leasing welcome popup of swap count limiting
        eventSettingsByName["RENTAL-LIMITING-DIALOG"] = EventSettings(false, "LEASE-LIMITING-WELCOME-POPUP-SHOWN")
        // Both buttons and the language selector are true here, unlike the battery-swap dialog
        // above, whose language selector is false.
        eventSettingsByName["RTL-LD_FIRST_CTA-BTN"] = EventSettings(true, "LEASE-LIMITING-WELCOME-POP-UP-FIRST-CTA-CLICK")
        eventSettingsByName["RTL-LD_SECOND_CTA-BTN"] = EventSettings(true, "LEASE-LIMITING-WELCOME-POP-UP-SECOND-CTA-CLICK")
        eventSettingsByName["RTL-LD_LANGUAGE_SELECT"] = EventSettings(true, "LEASE-LIMITING-WELCOME-POP-UP-LANGUAGE-SELECT")

        // Leasing Feedback layer
        eventSettingsByName["RTL-FS_RENEW_CTA-BTN"] = EventSettings(true, "LEASE-FEEDBACK-RENEW-CTA-CLICK")
        // The feedback layer's take-ride and close buttons are false with old names, while the
        // renew button above is true.
        eventSettingsByName["RTL-FS_TAKE-RIDE_CTA-BTN"] = EventSettings(false, "LEASE-FEEDBACK-TAKE-RIDE-CTA-CLICK")
        eventSettingsByName["RTL-FS_CLOSE_CTA-BTN"] = EventSettings(false, "LEASE-FEEDBACK-CLOSE-CLICK")



        // The profile rows from here are false except the logout button. The edit buttons and
        // update-success rows carry old names, while failures, forms and back buttons report none.
        eventSettingsByName["PROFILE-HOMESCREEN"] = EventSettings(false, null)
        eventSettingsByName["PRF-HS_EDIT-PHOTO_CTA-BTN"] = EventSettings(false, "EDIT-PROFILE-PIC-CLICK")
        eventSettingsByName["PRF-HS_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PRF-HS_EDIT-NAME_CTA-BTN"] = EventSettings(false, "PROFILE-NAME-CLICK")
        eventSettingsByName["PRF-HS_EDIT-EMAIL_CTA-BTN"] = EventSettings(false, "PROFILE-EMAIL-CLICK")
        eventSettingsByName["PRF-HS_EDIT-PSWD_CTA-BTN"] = EventSettings(false, "PROFILE-PASSWORD-CLICK")
        eventSettingsByName["PRF-HS_EDIT-ID-CARD_CTA-BTN"] = EventSettings(false, "PROFILE-ID-CARD-CLICK")
        // This profile logout key shares "PROFILE-LOGOUT-CLICK" with the settings-screen
        // logout-confirm key, and both rows are true.
        eventSettingsByName["PRF-HS_LOGOUT_CTA-BTN"] = EventSettings(true, "PROFILE-LOGOUT-CLICK")
        eventSettingsByName["PRF-HS_KYC-STATUS_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PROFILE-PICTURE-UPDATE"] = EventSettings(false, null)
        eventSettingsByName["PRF-PIC-UPDT_PIC-UPLOADED_SUCCESS"] = EventSettings(false, "PROFILE-PIC-UPLOADED")
        eventSettingsByName["PRF-PIC-UPDT_PIC-UPLOADED_FAILED"] = EventSettings(false, null)
        eventSettingsByName["PRF-PIC-UPDT_UPDATE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PRF-PIC-UPDT_UPLOAD-PHOTO_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PRF-PIC-UPDT_TAKE-PHOTO_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PRF-PIC-UPDT_CHOOSE-PHOTO_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PRF-PIC-UPDT_CANCEL_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PRF-PIC-UPDT_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PROFILE-NAME-UPDATE"] = EventSettings(false, null)
        eventSettingsByName["PRF-NAME-UPDT_NAME-UPDATE_SUCCESS"] = EventSettings(false, "PROFILE-NAME-UPDATED")
        eventSettingsByName["PRF-NAME-UPDT_NAME-UPDATE_FAILED"] = EventSettings(false, null)
        eventSettingsByName["PRF-NAME-UPDT_UPDATE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PRF-NAME-UPDT_EDIT-FNAME_FORM"] = EventSettings(false, null)
        eventSettingsByName["PRF-NAME-UPDT_EDIT-LNAME_FORM"] = EventSettings(false, null)
        eventSettingsByName["PRF-NAME-UPDT_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PROFILE-EMAIL-UPDATE"] = EventSettings(false, null)
        eventSettingsByName["PRF-EMAIL-UPDT_EMAIL-UPDATE_SUCCESS"] = EventSettings(false, "PROFILE-EMAIL-UPDATED")
        eventSettingsByName["PRF-EMAIL-UPDT_EMAIL-UPDATE_FAILED"] = EventSettings(false, null)
        eventSettingsByName["PRF-EMAIL-UPDT_UPDATE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PRF-EMAIL-UPDT_EDIT-EMAIL_FORM"] = EventSettings(false, null)
        eventSettingsByName["PRF-EMAIL-UPDT_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PROFILE-PASSWORD-UPDATE"] = EventSettings(false, null)
        eventSettingsByName["PRF-PSWD-UPDT_PASSWORD-UPDATE_SUCCESS"] = EventSettings(false, "PROFILE-PASSWORD-UPDATED")
        eventSettingsByName["PRF-PSWD-UPDT_PASSWORD-UPDATE_FAILED"] = EventSettings(false, null)
        eventSettingsByName["PRF-PSWD-UPDT_UPDATE_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PRF-PSWD-UPDT_CURR-PSWD_FORM"] = EventSettings(false, null)
        eventSettingsByName["PRF-PSWD-UPDT_NEW-PSWD_FORM"] = EventSettings(false, null)
        eventSettingsByName["PRF-PSWD-UPDT_BACK_CTA-BTN"] = EventSettings(false, null)
        // Camera and media permission rows are false and null, so the queries give them the same
        // answers as absent keys.
        eventSettingsByName["PERM-CAMERA_ALLOW_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PERM-CAMERA_DONT-ALLOW_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PERM-MEDIA_ALLOW_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["PERM-MEDIA_DONT-ALLOW_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["COMPLETE-PROFILE-DIALOG"] = EventSettings(false, null)
        eventSettingsByName["CMPLT-PRF_SUBMIT_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["CMPLT-PRF_CANCEL_CTA-BTN"] = EventSettings(false, null)
        // Only the success row of the complete-profile dialog has an old name.
        eventSettingsByName["CMPLT-PRF_PROFIL-UPDATE_SUCCESS"] = EventSettings(false, "PROFILE_COMPLETED")



        // Quick ride

        eventSettingsByName["HOME-SCREEN"] = EventSettings(true, null)
        // The quick-ride block sets many rows true with no old name. For those keys the queries
        // report false and null, and the flag is visible only to code that reads the map.
        eventSettingsByName["QUICK-RIDE-HOMESCREEN"] = EventSettings(true, null)
        eventSettingsByName["HS_ZONE_CTA-BTN"] = EventSettings(true, null)
        eventSettingsByName["HS_ZONE-DIRECTION_CTA-BTN"] = EventSettings(true, null)
        eventSettingsByName["HS_YZ-BIKE-DETAILS_CTA-HOR-LIST"] = EventSettings(true, null)
        eventSettingsByName["HS_QUICK-RIDE_CTA-BTN"] = EventSettings(true, null)
        eventSettingsByName["HS_RENTALS_CTA-BTN"] = EventSettings(true, null)
        eventSettingsByName["HS_MONEY_CTA-BTN"] = EventSettings(true, null)
        // This put replaces the earlier home-screen support row that had an old name. Because it
        // runs later, the final row is true with null, and hasOldEventName for this key returns
        // false.
        eventSettingsByName["HS_SUPPORT_CTA-BTN"] = EventSettings(true, null)
        eventSettingsByName["HS_HOME_CTA-BTN"] = EventSettings(true, null)
        eventSettingsByName["HS_MENU_CTA-BTN"] = EventSettings(true, null)
        eventSettingsByName["RENTALS_MONEY_CTA-BTN"] = EventSettings(true, null)
        eventSettingsByName["RENTALS_SUPPORT_CTA-BTN"] = EventSettings(true, null)
        // The key has a mixed-case segment. Case-sensitive matching means an all-uppercase lookup
        // finds no row.
        eventSettingsByName["RENTALS_Home_CTA-BTN"] = EventSettings(true, null)
        eventSettingsByName["RENTALS_MENU_CTA-BTN"] = EventSettings(true, null)




// Rentals closed / not available
        eventSettingsByName["RENTALS-SERVICE-CLOSED_VIEW-PLANS_CTA-BTN"] = EventSettings(true, null)
        // The service-closed rows are all true with null, so both queries report no old name for
        // them.
        eventSettingsByName["RENTALS-SERVICE-CLOSED_GOT-IT_CTA-BTN"] = EventSettings(true, null)
        eventSettingsByName["RENTALS-SERVICE-CLOSED"] = EventSettings(true, null)
        eventSettingsByName["RENTALS-PS_GOT-IT_CTA-BTN"] = EventSettings(true, null)


// menu
        eventSettingsByName["MENU-HOME-SCREEN"] = EventSettings(true, null)
        eventSettingsByName["MENU_PROFILE-EDIT_CTA"] = EventSettings(true, null)
        eventSettingsByName["MENU_SAVER-PACKS_CTA"] = EventSettings(true, null)
        eventSettingsByName["MENU_RIDE-HISTORY_CTA"] = EventSettings(true, null)
        eventSettingsByName["MENU_YULU-COINS_CTA"] = EventSettings(true, null)
        eventSettingsByName["MENU_OFFERS_CTA"] = EventSettings(true, null)
        eventSettingsByName["MENU_REFER-AND-EARN_CTA"] = EventSettings(true, null)
        eventSettingsByName["MENU_RIDE-CHARGES_CTA"] = EventSettings(true, null)
        eventSettingsByName["MENU_REQ-YULU-ZONE_CTA-BTN"] = EventSettings(true, null)
        eventSettingsByName["MENU_SETTINGS_CTA"] = EventSettings(true, null)
        eventSettingsByName["MENU_BATTERY-SWAP_CTA"] = EventSettings(true, null)
        eventSettingsByName["MENU_EXTEND-RENTAL-PLAN_CTA"] = EventSettings(true, null)
        eventSettingsByName["MENU_END-RENTAL-PLAN_CTA"] = EventSettings(true, null)
        eventSettingsByName["MENU_LOCATE_VEHICLE_CTA"] = EventSettings(true, null)








//RTL & Leasing
        eventSettingsByName["KYC-VERIFY-HS_BACK_CTA-BTN"] = EventSettings(false, null)
        // The KYC rows from here are all false and null. They answer both queries the same way an
        // absent key would.
        eventSettingsByName["KYC-VERIFY-HS_METHOD_VER-LIST"] = EventSettings(false, null)
        eventSettingsByName["KYC-VERIFY_BACK_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["KYC-VERIFY_TC_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["KYC-VERIFY_PRIVACY-POLICY_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["KYC-VERIFY_SUBMIT_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["KYC-VERIFY_UPLOAD-FRONT-PHOTO_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["KYC-VERIFY_UPLOAD-BACK-PHOTO_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["KYC-VERIFY_UPLOAD-USER-PHOTO_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["KYC-VERIFY_VIEW-FRONT-PHOTO_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["KYC-VERIFY_VIEW-BACK-PHOTO_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["KYC-VERIFY_VIEW-USER-PHOTO_CTA-BTN"] = EventSettings(false, null)

//leasing


        eventSettingsByName["RTL_QUOTE_CONTINUE-TO-PAY_CTA-BTN"] = EventSettings(false, null)
        // These rental-quote keys use an underscore after RTL where the earlier quote keys use a
        // hyphen, so the two spellings are distinct map keys.
        eventSettingsByName["RTL_QUOTE_SUBMIT-KYC-AGAIN_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["RTL_QUOTE_UPLOAD-KYC-DOC_CTA-BTN"] = EventSettings(false, null)
        eventSettingsByName["RTL_QUOTE_KYC-STATUS_CARD"] = EventSettings(false, null)



  // Indentation changes from here on, but every line stays inside the init block. These rows are
  // still put during initialization, in source order after all rows above.
  eventSettingsByName["SD-RDS_CTA-BTN"] = EventSettings(false, null)
  eventSettingsByName["SD-RDS_BACK_CTA-BTN"] = EventSettings(false, null)
  eventSettingsByName["SD-RDS_NEED-HELP_CTA-BTN"] = EventSettings(false, null)
  eventSettingsByName["SD-REFUND-DETAILS-SCREEN"] = EventSettings(false, null)
  eventSettingsByName["SD-RDS_REFUND_DETAILS_CTA_BTN"] = EventSettings(false, null)

        //Nudge
  eventSettingsByName["SD-NUDGE_CLOSE_CTA-BTN"] = EventSettings(false, null)
  // The first and second nudge buttons are true and have no old name; only the info dialog row of
  // this group has one.
  eventSettingsByName["SD-NUDGE_FIRST_CTA-BTN"] = EventSettings(true, null)
  eventSettingsByName["SD-NUDGE_SECOND_CTA-BTN"] = EventSettings(true, null)
  eventSettingsByName["SD-NUDGE_LANGUAGE_CTA-BTN"] = EventSettings(false, null)
  // Shares its old name with the rental-home nudge popup row, so two keys from different flows
  // return the same string.
  eventSettingsByName["SD-NUDGE_INFO-DIALOG"] = EventSettings(false, "LEASE-JOURNEY-NUDGE-POP-UP-SHOWN")

// server down
  eventSettingsByName["SERVER-DOWN-SCREEN"] = EventSettings(false, null)
  eventSettingsByName["SERVER-DOWN_RETRY_CTA-BTN"] = EventSettings(false, null)
  eventSettingsByName["RTL-RATING_SUBMIT_CTA-BTN"] = EventSettings(false, null)
  eventSettingsByName["RTL-RATING_CLOSE_CTA-BTN"] = EventSettings(false, null)

         // App install referrer
  eventSettingsByName["INSTALL-REFERRER-EVENT"] = EventSettings(false, null)


        // The rental-onboarding rows alternate flags, but none has an old name, so hasOldEventName
        // is false for every key in the group.
        eventSettingsByName["RENTALS-ONBOARDING"] = EventSettings(true, null)
  eventSettingsByName["RENTALS-ONBD_BACK_CTA-BTN"] = EventSettings(false, null)
  eventSettingsByName["RENTALS-ONBD_STARTING-AT_CTA-BTN"] = EventSettings(true, null)
  eventSettingsByName["RENTALS-ONBD_STEPS_CARD"] = EventSettings(false, null)
  eventSettingsByName["RENTALS-ONBD_INTRO_CARD"] = EventSettings(false, null)
  eventSettingsByName["RENTALS-ONBD_PAGE-SCROLL_VER-LIST"] = EventSettings(false, null)
  eventSettingsByName["RENTALS-ONBD_VEHICLES_CARD"] = EventSettings(false, null)
        eventSettingsByName["RENTALS-ONBD_VEHICLE_CTA-CARD"] = EventSettings(true, null)
  eventSettingsByName["RENTALS-ONBD_MAX-STATION_CARD"] = EventSettings(false, null)
  eventSettingsByName["RENTALS-ONBD_FAQ_CTA-LIST"] = EventSettings(true, null)
        eventSettingsByName["RENTALS-ONBD_RENT-NOW_CTA-BTN"] = EventSettings(true, null)
  eventSettingsByName["RENTALS-ONBD_VIEW-ALL_CTA-BTN"] = EventSettings(false, null)

  eventSettingsByName["RENTALS-ONBD_NOTIFY-ME_CTA-BTN"] = EventSettings(false, null)

        eventSettingsByName["RENTALS-ONBD_SOLD-OUT_CTA-BTN"] = EventSettings(false, null)





// From here to the end of init, old names appear only on the company-name dialog rows; every other
// row has null.
eventSettingsByName["RENTALS-PLAN-SELECT"] = EventSettings(true, null)

// The KYC popup and its initiate and cancel buttons are all true with null, as are the extend-plan
// rows just below.
eventSettingsByName["RTL-INITIATE-KYC-POPUP"] = EventSettings(true, null)
eventSettingsByName["RENTALS-PS_INITIATE-KYC_CTA-BTN"] = EventSettings(true, null)
eventSettingsByName["RTL-INIT-KYC-POPUP-INITIATE-KYC_CTA-BTN"] = EventSettings(true, null)
eventSettingsByName["RTL-INIT-KYC-POPUP-CANCEL_CTA-BTN"] = EventSettings(true, null)

eventSettingsByName["RTL-HS_EXTEND-PLAN_CTA-BTN"] = EventSettings(true, null)
eventSettingsByName["RTL-HS_EXTEND-PLAN-NUDGE_CTA-BTN"] = EventSettings(true, null)


eventSettingsByName["RENTALS-PS_SELECT-VEHICLE_CTA-BTN"] = EventSettings(true, null)


eventSettingsByName["RENTALS-PS_SELECT-PLAN_CTA-CARD"] = EventSettings(true, null)



eventSettingsByName["RENTALS-PS_BACK_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS-PS_PLAN-SCROLL-HOR-LIST"] = EventSettings(false, null)
  eventSettingsByName["RENTALS-PS_POLICY-DETAILS_CTA-BTN"] = EventSettings(false, null)
  eventSettingsByName["RENTALS-PS_CSTM-DUR_CTA-BTN"] = EventSettings(true, null)
eventSettingsByName["RENTALS-PS_CONT_CTA-BTN"] = EventSettings(true, null)







// In the custom plan group, the screen, vehicle select, recommended plan and continue rows are
// true. The duration controls, back and policy rows are false; none has an old name.
eventSettingsByName["RENTALS-CUSTOM-PLAN-SELECT"] = EventSettings(true, null)

eventSettingsByName["RENTALS-CPS_SELECT-VEHICLE_CTA-BTN"] = EventSettings(true, null)
eventSettingsByName["RENTALS-CPS_PLAN-DUR-INC_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS-CPS_BACK_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS-CPS_PLAN-DUR-SLIDER_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS-CPS_POLICY-DETAILS_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS-CPS_PLAN-DUR-DEC_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS-CPS_RECOMM-PLAN_CTA-BTN"] = EventSettings(true, null)
eventSettingsByName["RENTALS-CPS_CONT_CTA-BTN"] = EventSettings(true, null)


// The company-name dialog keys map to rental-feedback old names. The dialog and skip button are
// false, the continue button is true, and the form row has no old name.
eventSettingsByName["RTL-COMPANY-NAME-DIALOG"] = EventSettings(false, "RENTAL-FEEDBACK-OPEN")
eventSettingsByName["RTL-CND_SKIP_CTA-BTN"] = EventSettings(false, "RENTAL-FEEDBACK-SKIP")
     eventSettingsByName["RTL-CND_CONTINUE_CTA-BTN"] = EventSettings(true, "RENTAL-FEEDBACK-SUBMIT")
    eventSettingsByName["RTL-CND_ENTER-COMPANY-NAME_FORM"] = EventSettings(false, null)




eventSettingsByName["RD-CHRGS_SELECT-CITY_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RD-CHRGS_BACK_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RD-CHRGS_BANNER_IMG"] = EventSettings(false, null)
eventSettingsByName["RD-CHRGS_UNAVAILABILITY"] = EventSettings(false, null)
eventSettingsByName["RD-CHRGS_SERVICE-TYPE_CTA-TAB"] = EventSettings(false, null)
eventSettingsByName["RD-CHRGS_VEHCL-CHARGES_CTA-BTN"] = EventSettings(false, null)



eventSettingsByName["RIDE-CHARGES"] = EventSettings(false, null)
    eventSettingsByName["RD-CHRGS-POPUP_CANCEL_CTA-BTN"] = EventSettings(false, null)
   eventSettingsByName["RD-CHRGS-POPUP_CITIES_CTA-LIST"] = EventSettings(false, null)


eventSettingsByName["WRONG-ROUTE-DETAILS"] = EventSettings(false, null)
eventSettingsByName["WR-DETS_WRONG-ROUTE_CARD"] = EventSettings(false, null)
eventSettingsByName["WR-DETS_JOURNEY_LIST"] = EventSettings(false, null)
eventSettingsByName["WR-DETS_JOURNEY-DETS_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["WR-DETS_CLOSE_CTA-BTN"] = EventSettings(false, null)



eventSettingsByName["CHATBOT-IDLE-STATE-POPUP"] = EventSettings(false, null)
eventSettingsByName["CHATBOT-POPUP_OPTION_LIST-CTA"] = EventSettings(false, null)
eventSettingsByName["CHATBOT-POPUP_CLOSE_CTA"] = EventSettings(false, null)


// Within the delete-account group, the popup, its action and the proceed button are true; the
// screen, back and close rows are false. None carries an old name.
eventSettingsByName["DELETE-ACCOUNT-SCREEN"] = EventSettings(false, null)
eventSettingsByName["DELETE-ACC-POPUP"] = EventSettings(true, null)
eventSettingsByName["DELETE-ACC-POPUP_ACTION_CTA"] = EventSettings(true, null)
eventSettingsByName["DELETE-ACC_BACK_CTA"] = EventSettings(false, null)
eventSettingsByName["DELETE-ACC_PROCEED_CTA"] = EventSettings(true, null)
eventSettingsByName["DELETE-ACC-POPUP_CLOSE_CTA"] = EventSettings(false, null)

eventSettingsByName["VEHICLE-INTRODUCTION-SCREEN"] = EventSettings(false, null)
eventSettingsByName["VEHICLE-INTRO_CLOSE_CTA"] = EventSettings(false, null)


eventSettingsByName["RENTALS_ACTIVE-TOKEN-NUDGE_CARD"] = EventSettings(false, null)
eventSettingsByName["RENTALS_WAITLIST-TOKEN-NUDGE_CARD"] = EventSettings(false, null)
eventSettingsByName["RENTALS_ACTIVE-TOKEN-NUDGE_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS_WAITLIST-TOKEN-NUDGE_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS_MAX-STN-POPUP"] = EventSettings(false, null)
eventSettingsByName["RENTALS_MAX-STN-POPUP_CLOSE-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS_MAX-STN-POPUP_DIR_INFOTIP_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS_MAX-STN-POPUP_GET_TOKEN_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS_MAX-STN-POPUP_DIR_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS_MAX-STN-POPUP_JOIN_WAITLIST_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS_MAX-STN-POPUP_CHECK-IN_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS_MAX-STN-POPUP_TOKEN_CANCEL_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS_MAX-STN-POPUP_WAITLIST_CANCEL_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["TOKEN-CANCEL-POPUP"] = EventSettings(false, null)
eventSettingsByName["TOKEN-CANCEL-POPUP_CANCEL-TOKEN_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["TOKEN-CANCEL-POPUP_NOT-NOW_CTA-BTN"] = EventSettings(false, null)

eventSettingsByName["TOKEN-CANCEL-FEEDBACK-POPUP_SKIP-CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["TOKEN-CANCEL-FEEDBACK-POPUP_SUBMIT-CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["BIKE-ATTACH-INTRO-POPUP"] = EventSettings(false, null)
eventSettingsByName["BIKE-ATTACH-INTRO-POPUP_GOT-IT_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["BATTERY-SWAP-INTRO-POPUP"] = EventSettings(false, null)
eventSettingsByName["BATTERY-SWAP-INTRO-POPUP_GOT-IT_CTA-BTN"] = EventSettings(false, null)


// The intro popup row is true, and its language, got-it and tooltip rows are false; all report no
// old name.
eventSettingsByName["NEW-MOTOR-CONTROLLER-INTRO-POPUP"] = EventSettings(true, null)
eventSettingsByName["NMC-INTRO-POPUP_LANGUAGE_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["NMC-INTRO-POPUP_GOT-IT_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["MC-INTRO_EXTRA-RANGE_TOOLTIP"] = EventSettings(false, null)
eventSettingsByName["MC-INTRO-TOOLTIP_CLOSE_CTA-BTN"] = EventSettings(false, null)


eventSettingsByName["RENTALS_MY-VEHICLE_CARD"] = EventSettings(false, null)
eventSettingsByName["RTL-HS_YZ-BIKE-DETAILS_HOR-LIST"] = EventSettings(false, null)
eventSettingsByName["QRD-HS_YZ-BIKE-DETAILS_HOR-LIST"] = EventSettings(false, null)
eventSettingsByName["SWAP-VEHICLE-POPUP_BIKE-DETAILS_HOR-LIST"] = EventSettings(false, null)
eventSettingsByName["SWAP-VEHICLE-POPUP_SWAP-VEHICLE_CTA-BTN"] = EventSettings(false, null)


eventSettingsByName["VEHICLE-FAULT-SWAP-POPUP"] = EventSettings(false, null)
eventSettingsByName["VEHICLE-FAULT-SWAP_LANGUAGE_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["VEHICLE-FAULT-SWAP_FEEDBACK-TAGS_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["VEHICLE-FAULT-SWAP_VEHICLE-SWAP_CARD"] = EventSettings(false, null)
// In the fault-swap popup, only cancel and continue are true.
eventSettingsByName["VEHICLE-FAULT-SWAP_CANCEL_CTA-BTN"] = EventSettings(true, null)
eventSettingsByName["VEHICLE-FAULT-SWAP_CONTINUE-CTA-BTN"] = EventSettings(true, null)


// The end-subscription screen and its submit button are true; rating and close are false.
eventSettingsByName["LTR-END-SUBSCRIPTION"] = EventSettings(true, null)
eventSettingsByName["LTR-END-SUBSC_LTR-RATING"] = EventSettings(false, null)
eventSettingsByName["LTR-END-SUBSC_SUBMIT_CTA-BTN"] = EventSettings(true, null)
eventSettingsByName["LTR-END-SUBSC_CLOSE_CTA-BTN"] = EventSettings(false, null)


// In the offers block, the screen, tab, view-details, add-pass and activate-pass rows are true;
// back, help and terms-continue are false.
eventSettingsByName["OFFERS-HOME-SCREEN"] = EventSettings(true, null)
eventSettingsByName["OFFERS-HS_BACK_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["OFFERS-HS_NEED-HELP_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["OFFERS-HS_COUPON-TYPE_CTA-TAB"] = EventSettings(true, null)
eventSettingsByName["OFFERS-RC_VIEW-DETAILS_CTA-BTN"] = EventSettings(true, null)
eventSettingsByName["OFFERS-TNC_CONTINUE_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["OFFERS-PP_ADD-PASS_CTA-BTN"] = EventSettings(true, null)
eventSettingsByName["OFFERS-PP_VIEW-DETAILS_CTA-BTN"] = EventSettings(true, null)
eventSettingsByName["OFFERS-PP_ACTIVATE-PASS_CTA-BTN"] = EventSettings(true, null)


// Dismiss and remove buttons are the false rows in the coupon block; the tray, form, apply, add
// and success rows are true.
eventSettingsByName["COUPON-TRAY-POPUP"] = EventSettings(true, null)
eventSettingsByName["COUPON-TRAY_DISMISS_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["COUPON-TRAY_APPLY-COUPON_CTA-BTN"] = EventSettings(true, null)
eventSettingsByName["COUPON-TRAY_APPLY-SUCCESSFUL"] = EventSettings(true, null)
eventSettingsByName["COUPON-TRAY_ADD_CTA-BTN"] = EventSettings(true, null)
eventSettingsByName["COUPON-FORM-POPUP"] = EventSettings(true, null)
eventSettingsByName["COUPON-FORM-POPUP_DISMISS_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["COUPON-FORM-POPUP_APPLY_CTA-BTN"] = EventSettings(true, null)
eventSettingsByName["COUPON-TRAY_REMOVE-COUPON_CTA-BTN"] = EventSettings(false, null)


eventSettingsByName["PYMT-DETS_APPLY-COUPON_CTA-BTN"] = EventSettings(false, null)

eventSettingsByName["BUY-ADDON-KM-DETAILS_MESSAGE_BANNER"] = EventSettings(false, null)

// This hyphenated key is distinct from the saver-pack homescreen key without the hyphen near the
// top, which is true; this one is false.
eventSettingsByName["SAVER-PACK-HOME-SCREEN"] = EventSettings(false, null)
eventSettingsByName["YM-HS_SP-VIEW-ALL_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["ECASH-HOME-SCREEN"] = EventSettings(false, null)
eventSettingsByName["YM-HS_ECASH-VIEW-ALL_CTA-BTN"] = EventSettings(false, null)


// The buy-more-km rows and the plan-screen history and buy buttons are all false and null.
eventSettingsByName["RENTALS_BUY-MORE-KM-CLOSE_CTA_BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS_BUY-MORE-KM-INC_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS_BUY-MORE-KM-CONTINUE_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS_BUY-MORE-KM-DEC_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS_KM-TOOLTIP-CLOSE_CTA_BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS_KM-BUY-MORE_CTA_BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS_KM-USAGE_CARD"] = EventSettings(false, null)
eventSettingsByName["RENTALS_EXCEEDED-KM_POPUP"] = EventSettings(false, null)
eventSettingsByName["RENTALS-PS_VIEW-HISTORY_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS-PS_BUY-NOW_CTA-BTN"] = EventSettings(false, null)


eventSettingsByName["TITAN-RECOMMENDATION-POPUP"] = EventSettings(false, null)
eventSettingsByName["TITAN-RECMD-POPUP_CANCEL_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["TITAN-RECMD-POPUP_BUY-RECMD_CTA-BTN"] = EventSettings(false, null)
eventSettingsByName["RENTALS-PURCHASE-HISTORY"] = EventSettings(false, null)
eventSettingsByName["RTL-PURCH-HIS_VIEW-DETAILS_CTA-BTN"] = EventSettings(false, null)



eventSettingsByName["RENTALS-HISTORY-USAGE"] = EventSettings(false, null)
// The last rows put true with null. After them, init ends, and the table stays as built for the
// life of the object unless it is changed through the public map.
eventSettingsByName["REFERRAL_INITIATED"] = EventSettings(true, null)
eventSettingsByName["HS_LM_CTA-BTN"] = EventSettings(true, null)

    }

    /**
     * Returns true only when the key is in the map and its row's old name is non-null. For an
     * absent key, get returns null, the safe call short-circuits to null, and the comparison gives
     * false. Worked cases: "SETTINGS" gives false, "STGS-HS_CHANGE_LANG_CTA-BTN" gives true, and a
     * row whose old name is an empty string also gives true.
     */
    fun hasOldEventName(eventName : String) : Boolean {
        return eventSettingsByName[eventName]?.oldEventName != null
    }

    /**
     * Returns the row's old name, or null both when the key is absent and when its row has no old
     * name. The result alone cannot tell those two cases apart, so a caller that needs the
     * distinction must check eventSettingsByName directly. Each call does a fresh lookup, so
     * calling hasOldEventName and then this function does two gets, which agree as long as the map
     * is not changed between them.
     */
    fun getOldEventName(eventName: String) : String? {
       return eventSettingsByName[eventName]?.oldEventName
    }
}
