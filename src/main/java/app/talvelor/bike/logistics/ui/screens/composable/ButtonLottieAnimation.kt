/*
 * Shows a looping Lottie loader from the raw resource loader2 over nearby content, fading in when
 * isLoading turns true and fading out over 500 ms when it turns false.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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

@Composable
fun ButtonLoaderAnimation(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    // The composition loads in the background and is null at first, so LottieAnimation draws
    // nothing until it is ready.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.loader2))
    // zIndex 4 draws the overlay above siblings with a lower z-index; the caller's modifier
    // applies only to the inner Box.
    AnimatedVisibility(
        visible = isLoading,
        modifier = Modifier.fillMaxSize().zIndex(4f),
        enter = fadeIn(),
        exit = fadeOut(animationSpec = tween(durationMillis = 500))
    ) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LottieAnimation(
                composition = composition,
                iterations = LottieConstants.IterateForever
            )
        }
    }
}
