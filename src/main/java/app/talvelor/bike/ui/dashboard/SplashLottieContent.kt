/*
 * Wraps the full-screen splash animation in a composable lambda: the start callback does nothing,
 * the progress callback runs setup once, and the finish callback runs any skipped setup and then
 * calls lottieFinished.
 */
package app.talvelor.bike.ui.dashboard

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.talvelor.bike.ui.dashboard.screens.SplashScreenLottie

fun MapWithJourneyActivity.SplashLottieContent(lottieFinished: () -> Unit): @Composable () -> Unit {
    return {
        SplashScreenLottie(
            Modifier.fillMaxSize(),
            onAnimationStarts = SplashLottieEmptyAction,
            onAnimationProgress = SplashLottieFinishAction(),
            onAnimationFinished = SplashLottieDoneAction(lottieFinished)
        )
    }
}
