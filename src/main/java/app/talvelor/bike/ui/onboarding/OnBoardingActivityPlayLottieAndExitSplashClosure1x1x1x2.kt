/*
 * Invoking it marks the held activity's splash as exited, then runs its authentication check.
 */
package app.talvelor.bike.ui.onboarding

internal class OnBoardingActivityPlayLottieAndExitSplashClosure1x1x1x2(private val activity: OnBoardingActivity) : () -> Unit {
    override fun invoke() {
        activity.apply {
            splashExited = true
            checkForUserAuthentication()
        }
    }
}
