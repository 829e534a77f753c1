package app.talvelor.bike.logistics.ui.screens.kyc

/**
 * Fixed texts of the KYC page: [yulu] is the app's name that its top bar shows (upper-cased), the
 * same label as the delivery home page's top bar.
 */
object Strings {
    const val yulu = "Yulu"
}
