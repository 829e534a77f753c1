/*
 * Holds three fixed tables that map each TranslationKey to its display text, and picks one of them
 * by language code on every call to translate, which is the only way the texts are read. The maps
 * are built once, when the object is first touched, and nothing writes to them afterwards, so
 * calls need no order. A lookup falls back twice, from the chosen table to English and then to the
 * key's enum name, so it never gives null. Adding a text means adding the key to english and, when
 * a translation exists, to hindi and kannada as well.
 */
package app.talvelor.bike.ui.ltr.utility

/**
 * Texts of the battery swap screens in the languages the rider can pick there: English ("en"),
 * Hindi ("hi") and Kannada ("kn"); any other language gets the English text.
 */
object TranslationManager {

    /**
     * Returns this same object on every read, so TranslationManager.instance.translate(...) and
     * TranslationManager.translate(...) use the same tables; from Java it reads as getInstance().
     */
    val instance: TranslationManager
        get() = this

    /**
     * English is both the table for "en" and any unmatched code, and the second-stage fallback
     * inside translate, so every key a screen asks for should appear here; a key present nowhere
     * reaches the rider as its raw enum name, for example RETRY_BUTTON_TEXT. With mapOf, writing
     * the same key twice keeps only the later text and raises no error, so a duplicate here
     * silently replaces the earlier entry. The trailing comma after the last pair is allowed and
     * lets new pairs be appended without touching the line above.
     */
    private val english = mapOf(
        TranslationKey.CLOSE_SEAT_TITLE to "Close the seat",
        TranslationKey.CLOSE_SEAT_MESSAGE to "Press the seat down until it locks",
        TranslationKey.COLLECT_SCAN_CHARGED_BATTERY_TITLE to "Collect the charged battery",
        TranslationKey.COLLECT_SCAN_CHARGED_BATTERY_MESSAGE to "Take the charged battery from the station and scan its QR code",
        TranslationKey.QR_SCAN_SUCCESS_TITLE to "QR code scanned",
        TranslationKey.OPEN_SEAT_MESSAGE to "Open the seat to reach the battery",
        TranslationKey.IMPORTANT_TITLE to "Important",
        TranslationKey.ENSURE_SEAT_CLOSED_MESSAGE to "Make sure the seat is closed before you ride",
        TranslationKey.REMOVE_DISCHARGED_BATTERY_TITLE to "Remove the discharged battery",
        TranslationKey.REMOVE_DISCHARGED_BATTERY_MESSAGE to "Take the discharged battery out of the vehicle",
        TranslationKey.CONNECTING_TO_BIKE_TITLE to "Connecting to your vehicle",
        TranslationKey.STAND_NEAR_BIKE_MESSAGE to "Stand near your vehicle",
        TranslationKey.SWAP_FAILED_TITLE to "Swap failed",
        TranslationKey.SWAP_FAILED_MESSAGE to "The battery could not be swapped, please try again",
        TranslationKey.VERIFICATION_FAILED_TITLE to "Verification failed",
        TranslationKey.BRING_BIKE_NEAR_YMAX_STATION_MESSAGE to "Bring your vehicle near the Yulu Max station",
        TranslationKey.LOCK_BIKE_TO_PROCEED_MESSAGE to "Lock your vehicle to proceed",
        TranslationKey.PRESS_BRAKE_MESSAGE to "Press the brake",
        TranslationKey.PLEASE_WAIT_TITLE to "Please wait",
        TranslationKey.CHECKING_DEVICE_STATUS_MESSAGE to "Checking the vehicle status",
        TranslationKey.SCAN_DISCHARGED_BATTERY_TITLE to "Scan the discharged battery",
        TranslationKey.SCAN_DISCHARGED_BATTERY_MESSAGE to "Scan the QR code on the discharged battery",
        TranslationKey.SMART_BATTERY_SWAP_TITLE to "Smart battery swap",
        TranslationKey.CLOSE_TITLE to "Close",
        TranslationKey.COMPLETE_SWAP_TITLE to "Complete swap",
        TranslationKey.FIX_ERROR_TITLE to "Fix the error",
        TranslationKey.SCAN_CHARGED_BATTERY_TITLE to "Scan the charged battery",
        TranslationKey.OPEN_SEAT_TITLE to "Open the seat",
        TranslationKey.SEAT_OPEN_TITLE to "Seat is open",
        TranslationKey.SEAT_OPEN_BATTERY_REMOVED_TITLE to "Seat is open, battery removed",
        TranslationKey.PROCEED_BUTTON_TEXT to "Proceed",
        TranslationKey.MESSAGE_FOR_USERS_SWAP_V2 to "Follow the steps on the screen to swap your battery",
        TranslationKey.SMART_BATTERY_SWAP_TITLE_V2 to "Battery swap",
        TranslationKey.RETRY_BUTTON_TEXT to "Retry",
    )

    /**
     * Used only when the language is exactly "hi"; it lists the same 34 keys as english, in the
     * same order, so every key it covers is shown in Hindi. A key that a later change adds to
     * english but not here is shown in English rather than failing.
     */
    private val hindi = mapOf(
        TranslationKey.CLOSE_SEAT_TITLE to "सीट बंद करें",
        TranslationKey.CLOSE_SEAT_MESSAGE to "सीट को लॉक होने तक नीचे दबाएं",
        TranslationKey.COLLECT_SCAN_CHARGED_BATTERY_TITLE to "चार्ज की हुई बैटरी लें",
        TranslationKey.COLLECT_SCAN_CHARGED_BATTERY_MESSAGE to "स्टेशन से चार्ज की हुई बैटरी लें और उसका QR कोड स्कैन करें",
        TranslationKey.QR_SCAN_SUCCESS_TITLE to "QR कोड स्कैन हो गया",
        TranslationKey.OPEN_SEAT_MESSAGE to "बैटरी तक पहुँचने के लिए सीट खोलें",
        TranslationKey.IMPORTANT_TITLE to "ज़रूरी",
        TranslationKey.ENSURE_SEAT_CLOSED_MESSAGE to "चलाने से पहले पक्का करें कि सीट बंद है",
        TranslationKey.REMOVE_DISCHARGED_BATTERY_TITLE to "खाली बैटरी निकालें",
        TranslationKey.REMOVE_DISCHARGED_BATTERY_MESSAGE to "गाड़ी से खाली बैटरी बाहर निकालें",
        TranslationKey.CONNECTING_TO_BIKE_TITLE to "आपकी गाड़ी से जुड़ रहे हैं",
        TranslationKey.STAND_NEAR_BIKE_MESSAGE to "अपनी गाड़ी के पास खड़े रहें",
        TranslationKey.SWAP_FAILED_TITLE to "स्वैप नहीं हुआ",
        TranslationKey.SWAP_FAILED_MESSAGE to "बैटरी स्वैप नहीं हो सकी, कृपया फिर से कोशिश करें",
        TranslationKey.VERIFICATION_FAILED_TITLE to "जाँच नहीं हो सकी",
        TranslationKey.BRING_BIKE_NEAR_YMAX_STATION_MESSAGE to "अपनी गाड़ी Yulu Max स्टेशन के पास लाएं",
        TranslationKey.LOCK_BIKE_TO_PROCEED_MESSAGE to "आगे बढ़ने के लिए गाड़ी लॉक करें",
        TranslationKey.PRESS_BRAKE_MESSAGE to "ब्रेक दबाएं",
        TranslationKey.PLEASE_WAIT_TITLE to "कृपया प्रतीक्षा करें",
        TranslationKey.CHECKING_DEVICE_STATUS_MESSAGE to "गाड़ी की स्थिति जाँची जा रही है",
        TranslationKey.SCAN_DISCHARGED_BATTERY_TITLE to "खाली बैटरी स्कैन करें",
        TranslationKey.SCAN_DISCHARGED_BATTERY_MESSAGE to "खाली बैटरी पर लगा QR कोड स्कैन करें",
        TranslationKey.SMART_BATTERY_SWAP_TITLE to "स्मार्ट बैटरी स्वैप",
        TranslationKey.CLOSE_TITLE to "बंद करें",
        TranslationKey.COMPLETE_SWAP_TITLE to "स्वैप पूरा करें",
        TranslationKey.FIX_ERROR_TITLE to "गड़बड़ी ठीक करें",
        TranslationKey.SCAN_CHARGED_BATTERY_TITLE to "चार्ज की हुई बैटरी स्कैन करें",
        TranslationKey.OPEN_SEAT_TITLE to "सीट खोलें",
        TranslationKey.SEAT_OPEN_TITLE to "सीट खुली है",
        TranslationKey.SEAT_OPEN_BATTERY_REMOVED_TITLE to "सीट खुली है, बैटरी निकाल ली गई",
        TranslationKey.PROCEED_BUTTON_TEXT to "आगे बढ़ें",
        TranslationKey.MESSAGE_FOR_USERS_SWAP_V2 to "बैटरी स्वैप करने के लिए स्क्रीन पर दिए चरण अपनाएं",
        TranslationKey.SMART_BATTERY_SWAP_TITLE_V2 to "बैटरी स्वैप",
        TranslationKey.RETRY_BUTTON_TEXT to "फिर से कोशिश करें",
    )

    /**
     * Used only when the language is exactly "kn", with the same 34 keys as english; a key left
     * out here falls back to the English text, and a repeated key keeps the last value, as in the
     * other tables.
     */
    private val kannada = mapOf(
        TranslationKey.CLOSE_SEAT_TITLE to "ಸೀಟ್ ಮುಚ್ಚಿ",
        TranslationKey.CLOSE_SEAT_MESSAGE to "ಸೀಟ್ ಲಾಕ್ ಆಗುವವರೆಗೆ ಕೆಳಗೆ ಒತ್ತಿ",
        TranslationKey.COLLECT_SCAN_CHARGED_BATTERY_TITLE to "ಚಾರ್ಜ್ ಆದ ಬ್ಯಾಟರಿ ತೆಗೆದುಕೊಳ್ಳಿ",
        TranslationKey.COLLECT_SCAN_CHARGED_BATTERY_MESSAGE to "ಸ್ಟೇಷನ್‌ನಿಂದ ಚಾರ್ಜ್ ಆದ ಬ್ಯಾಟರಿ ತೆಗೆದು ಅದರ QR ಕೋಡ್ ಸ್ಕ್ಯಾನ್ ಮಾಡಿ",
        TranslationKey.QR_SCAN_SUCCESS_TITLE to "QR ಕೋಡ್ ಸ್ಕ್ಯಾನ್ ಆಯಿತು",
        TranslationKey.OPEN_SEAT_MESSAGE to "ಬ್ಯಾಟರಿ ತಲುಪಲು ಸೀಟ್ ತೆರೆಯಿರಿ",
        TranslationKey.IMPORTANT_TITLE to "ಮುಖ್ಯ",
        TranslationKey.ENSURE_SEAT_CLOSED_MESSAGE to "ಸವಾರಿಗೆ ಮೊದಲು ಸೀಟ್ ಮುಚ್ಚಿದೆ ಎಂದು ಖಚಿತಪಡಿಸಿ",
        TranslationKey.REMOVE_DISCHARGED_BATTERY_TITLE to "ಖಾಲಿ ಬ್ಯಾಟರಿ ತೆಗೆಯಿರಿ",
        TranslationKey.REMOVE_DISCHARGED_BATTERY_MESSAGE to "ವಾಹನದಿಂದ ಖಾಲಿ ಬ್ಯಾಟರಿ ಹೊರತೆಗೆಯಿರಿ",
        TranslationKey.CONNECTING_TO_BIKE_TITLE to "ನಿಮ್ಮ ವಾಹನಕ್ಕೆ ಸಂಪರ್ಕಿಸಲಾಗುತ್ತಿದೆ",
        TranslationKey.STAND_NEAR_BIKE_MESSAGE to "ನಿಮ್ಮ ವಾಹನದ ಹತ್ತಿರ ನಿಲ್ಲಿ",
        TranslationKey.SWAP_FAILED_TITLE to "ಸ್ವಾಪ್ ವಿಫಲವಾಯಿತು",
        TranslationKey.SWAP_FAILED_MESSAGE to "ಬ್ಯಾಟರಿ ಸ್ವಾಪ್ ಆಗಲಿಲ್ಲ, ದಯವಿಟ್ಟು ಮತ್ತೆ ಪ್ರಯತ್ನಿಸಿ",
        TranslationKey.VERIFICATION_FAILED_TITLE to "ಪರಿಶೀಲನೆ ವಿಫಲವಾಯಿತು",
        TranslationKey.BRING_BIKE_NEAR_YMAX_STATION_MESSAGE to "ನಿಮ್ಮ ವಾಹನವನ್ನು Yulu Max ಸ್ಟೇಷನ್ ಹತ್ತಿರ ತನ್ನಿ",
        TranslationKey.LOCK_BIKE_TO_PROCEED_MESSAGE to "ಮುಂದುವರಿಯಲು ವಾಹನ ಲಾಕ್ ಮಾಡಿ",
        TranslationKey.PRESS_BRAKE_MESSAGE to "ಬ್ರೇಕ್ ಒತ್ತಿ",
        TranslationKey.PLEASE_WAIT_TITLE to "ದಯವಿಟ್ಟು ಕಾಯಿರಿ",
        TranslationKey.CHECKING_DEVICE_STATUS_MESSAGE to "ವಾಹನದ ಸ್ಥಿತಿ ಪರಿಶೀಲಿಸಲಾಗುತ್ತಿದೆ",
        TranslationKey.SCAN_DISCHARGED_BATTERY_TITLE to "ಖಾಲಿ ಬ್ಯಾಟರಿ ಸ್ಕ್ಯಾನ್ ಮಾಡಿ",
        TranslationKey.SCAN_DISCHARGED_BATTERY_MESSAGE to "ಖಾಲಿ ಬ್ಯಾಟರಿಯ ಮೇಲಿನ QR ಕೋಡ್ ಸ್ಕ್ಯಾನ್ ಮಾಡಿ",
        TranslationKey.SMART_BATTERY_SWAP_TITLE to "ಸ್ಮಾರ್ಟ್ ಬ್ಯಾಟರಿ ಸ್ವಾಪ್",
        TranslationKey.CLOSE_TITLE to "ಮುಚ್ಚಿ",
        TranslationKey.COMPLETE_SWAP_TITLE to "ಸ್ವಾಪ್ ಪೂರ್ಣಗೊಳಿಸಿ",
        TranslationKey.FIX_ERROR_TITLE to "ದೋಷ ಸರಿಪಡಿಸಿ",
        TranslationKey.SCAN_CHARGED_BATTERY_TITLE to "ಚಾರ್ಜ್ ಆದ ಬ್ಯಾಟರಿ ಸ್ಕ್ಯಾನ್ ಮಾಡಿ",
        TranslationKey.OPEN_SEAT_TITLE to "ಸೀಟ್ ತೆರೆಯಿರಿ",
        TranslationKey.SEAT_OPEN_TITLE to "ಸೀಟ್ ತೆರೆದಿದೆ",
        TranslationKey.SEAT_OPEN_BATTERY_REMOVED_TITLE to "ಸೀಟ್ ತೆರೆದಿದೆ, ಬ್ಯಾಟರಿ ತೆಗೆಯಲಾಗಿದೆ",
        TranslationKey.PROCEED_BUTTON_TEXT to "ಮುಂದುವರಿಯಿರಿ",
        TranslationKey.MESSAGE_FOR_USERS_SWAP_V2 to "ಬ್ಯಾಟರಿ ಸ್ವಾಪ್ ಮಾಡಲು ಪರದೆಯ ಮೇಲಿನ ಹಂತಗಳನ್ನು ಅನುಸರಿಸಿ",
        TranslationKey.SMART_BATTERY_SWAP_TITLE_V2 to "ಬ್ಯಾಟರಿ ಸ್ವಾಪ್",
        TranslationKey.RETRY_BUTTON_TEXT to "ಮತ್ತೆ ಪ್ರಯತ್ನಿಸಿ",
    )

    /** The key's text in the language; the English text when the language has none. */
    @JvmStatic
    fun translate(key: TranslationKey, language: String?): String {
        // The match is exact and case-sensitive on the whole string: "hi" picks hindi, but "HI",
        // "hi-IN" or "hin" land in the else branch, as do null, "" and "en", and all get english.
        // For example translate(PRESS_BRAKE_MESSAGE, "kn") reads kannada, while
        // translate(PRESS_BRAKE_MESSAGE, "ta") reads english.
        val table = when (language) {
            "hi" -> hindi
            "kn" -> kannada
            else -> english
        }
        // Two fallbacks: a key missing from the chosen table is looked up in english, and one
        // missing there too returns key.name. Traced: for "hi" and a key hindi lacks, hindi[key]
        // is null and english[key] gives the English text; if english lacks it as well, the result
        // is the enum name, e.g. "RETRY_BUTTON_TEXT".
        return table[key] ?: english[key] ?: key.name
    }
}
