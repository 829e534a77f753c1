package app.talvelor.bike.ui.onboarding

/**
 * The host of the onboarding screens: shows and hides the progress over them while a request runs.
 */
interface BaseScreenShotCaptureUtilityV2 {
    fun startProgress()

    fun stopProgress()
}
