/*
 * Plays the splash animation once and turns its progress into side effects: the start, mid-point
 * and finished callbacks plus one haptic pulse. The composition loads from a raw resource. Its
 * animated progress state drives both the drawing and a LaunchedEffect keyed on that progress,
 * which re-checks the value on every change.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import app.talvelor.bike.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import timber.log.Timber

@Composable
fun SplashScreenLottie(
    modifier: Modifier = Modifier,
    onAnimationStarts: () -> Unit,
    onAnimationProgress: () -> Unit,
    onAnimationFinished: () -> Unit
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.yulu_splash_screen_v2))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        speed = 1f,
        iterations = 1
    )
    val haptic = LocalHapticFeedback.current
    // Fires the callbacks and a haptic pulse as the animation reaches given progress points
    LaunchedEffect(key1 = progress) {
        Timber.d("Animation progress of lottie $progress")
        // Progress runs from 0 to 1 once because iterations is 1. The 0f and 1f branches match
        // only those exact values. A range branch runs again for each new progress value inside
        // it, so frames at 0.88 and 0.91 call onAnimationProgress twice.
        when (progress) {
            0f -> {
                onAnimationStarts()
            }

            in 0.87f..0.93f -> {
                onAnimationProgress()
            }

            in 0.65f..0.7f -> {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            }

            1f -> {
                onAnimationFinished()
            }
        }
    }
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}
