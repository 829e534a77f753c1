/*
 * A singleton function object whose invocation does nothing and returns Unit.
 */
package app.talvelor.bike.ui.onboarding

internal object OnBoardingActivityPlayLottieAndExitSplashClosure1x1x1x1 : () -> Unit {
    override fun invoke() {

    }

}
