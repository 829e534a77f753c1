/*
 * Shows a full-screen loading overlay that fades with isLoading and plays a looping Lottie
 * animation from a raw resource. The composition loads through rememberLottieComposition,
 * AnimatedVisibility handles the fade, and the inner clickable Box fills the area so taps on
 * content underneath are consumed while it shows.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.talvelor.bike.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The caller's modifier applies only to the inner Box; the outer layer always fills its parent at
 * zIndex 4, drawing above lower-zIndex siblings. Only fade-out gets a 500 ms tween.
 */
@Composable
fun LottieLoaderAnimation(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    // Load the Lottie composition
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.loader4)
    )

    // Fade In and Fade Out Animation
    AnimatedVisibility(
        visible = isLoading,
        modifier = Modifier.fillMaxSize().zIndex(4f),
        enter = fadeIn(initialAlpha = 0f),
        exit = fadeOut(animationSpec = tween(durationMillis = 500, delayMillis = 0))
    ) {
        // Loader Animation Content
        Box(
            modifier = modifier.fillMaxSize().clickable(enabled = true) {
                // Consumes clicks so the content behind the loader can't be tapped
            },
            contentAlignment = Alignment.Center
        ) {
            // Composition stays null until the resource loads, and IterateForever keeps looping
            // until the overlay leaves composition.
            LottieAnimation(
                composition = composition,
                iterations = LottieConstants.IterateForever,
            )
        }
    }
}
