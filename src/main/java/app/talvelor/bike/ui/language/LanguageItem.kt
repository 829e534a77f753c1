/*
 * Lists the app languages a user can choose, each with a locale code, a short language code, its
 * name in its own script and a short icon label of one or two characters.
 */
package app.talvelor.bike.ui.language

/**
 * isSelected and id are vars on enum constants, so each constant is one shared instance per
 * process: setting ENGLISH.isSelected changes it for every reader. Every constant starts with
 * isSelected false and id 1.
 */
enum class LanguageItem(
    val localeCode: String,
    val languageCode: String,
    val language: String,
    val languageIcon: String,
    var isSelected: Boolean = false,
    var id:Int = 1,
) {
    ENGLISH(
        localeCode = "en_IN",
        languageCode = "en",
        language = "English",
        languageIcon = "E"
    ),
    HINDI(
        localeCode = "hi_IN",
        languageCode = "hi",
        language = "हिंदी",
        languageIcon = "अ"
    ),
    HINGLISH(
        localeCode = "hg_IN",
        languageCode = "hg",
        language = "Hinglish",
        languageIcon = "H"
    ),
    KANNADA(
        localeCode = "kn_IN",
        languageCode = "kn",
        language = "ಕನ್ನಡ",
        languageIcon = "ಕ"
    ),
    MARATHI(
        localeCode = "mr_IN",
        languageCode = "mr",
        language = "मराठी",
        languageIcon = "म"
    ),
    TELUGU(
        localeCode = "te_IN",
        languageCode = "te",
        language = "తెలుగు",
        languageIcon = "తె"
    ),
    TAMIL(
        localeCode = "ta_IN",
        languageCode = "ta",
        language = "தமிழ்",
        languageIcon = "த"
    ),GUJARATI(
        localeCode = "gu_IN",
        languageCode = "gu",
        language = "ગુજરાતી",
        languageIcon = "ગુ"
    ),ORIYA(
        localeCode = "or_IN",
        languageCode = "or",
        language = "ଓଡିଆ",
        languageIcon = "ଓ"
    );

    companion object {

    }

}
