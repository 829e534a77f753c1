/*
 * Plays the splash animation and then reveals the main screen. It sets a white window background,
 * makes the splash compose view visible and hosts SplashScreenLottie inside it. The progress
 * callback sets the activity's isLottieDone flag and shows the overlay and main content. The
 * finished callback shows them only if that flag is still false, then calls lottieFinished. The
 * caller's continuation therefore always runs after the content is visible.
 */
package app.talvelor.bike.ui.ltr

import android.graphics.Color
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.ui.dashboard.screens.SplashScreenLottie

class LtrBaseActivityPlayLottieAndExitSplashClosure(private val activity: LtrBaseActivity,private val lottieFinished: () -> Unit) : Function0<Unit> {

    override fun invoke() {

        CommonUtils.setWindowBackgroundColor(Color.WHITE,activity.window)

        activity.binding.splashComposeView.setVisibility(View.VISIBLE)

        activity.binding.splashComposeView.setContent {


            SplashScreenLottie(
                modifier = Modifier.fillMaxSize(),
                onAnimationStarts = {

                },
                // Near the end of the animation the content is revealed.
                onAnimationProgress = {
                    activity.isLottieDone = true
                    activity.binding.overlayContent.visibility =
                        View.VISIBLE
                    activity.binding.mainContent.setVisibility(View.VISIBLE)
                },
                onAnimationFinished = {
                    // Reveal the content if the completion callback did not already do it
                    if(!activity.isLottieDone)
                    {
                        activity.binding.overlayContent.visibility =
                            View.VISIBLE
                        activity.binding.mainContent.setVisibility(View.VISIBLE)
                    }

                    lottieFinished()
                }
            )

        }
    }
}
