/*
 * Plays the splash Lottie animation in a Compose view over a white window background, then reveals
 * the main screen when the animation finishes. The white background is set before the splash view
 * is made visible and given its content. The caller's lottieFinished callback runs on every
 * finish, while the view swap is guarded by the activity's isTutorialShown flag.
 */
package app.talvelor.bike.ui.wynn

import android.graphics.Color
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.ui.dashboard.screens.SplashScreenLottie

internal class WynnBaseActivityPlayLottieAndExitSplashClosure(
    private val activity: WynnBaseActivity,
    private val lottieFinished: () -> Unit
) : () -> Unit {
    override fun invoke() {
        CommonUtils.setWindowBackgroundColor(Color.WHITE, activity.window)

        activity.binding.splashComposeView.apply {
            visibility = View.VISIBLE

            setContent {
                SplashScreenLottie(
                    modifier = Modifier.fillMaxSize(),
                    onAnimationStarts = {},
                    onAnimationProgress = {},
                    onAnimationFinished = {
                        // The splash view is swapped for the main container once, then the status
                        // background is drawn and the caller is told the animation ended.
                        if (!activity.isTutorialShown) {
                            // Setting the flag first means any later finish skips the swap and
                            // only notifies the caller.
                            activity.isTutorialShown = true
                            activity.binding.splashComposeView.visibility = View.GONE
                            activity.binding.mainContainer.visibility = View.VISIBLE
                            activity.showStatusBackground()
                        }
                        lottieFinished()
                    }
                )
            }
        }
    }
}
