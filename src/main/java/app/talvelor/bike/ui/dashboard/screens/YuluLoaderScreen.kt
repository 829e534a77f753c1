/*
 * Shows a loader animation that loops forever, centred in a Column sized by the caller's modifier.
 * The composition loads from a raw resource. Its endlessly repeating progress state feeds the
 * LottieAnimation inside the column, and the preview fills the screen.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import app.talvelor.bike.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun YuluLoaderScreen(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.new_loader))
    // isPlaying is fixed true, so playback stops only when this composable leaves composition.
    // OnIterationFinish would apply only if isPlaying switched to false, letting the current loop
    // finish first.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
        isPlaying = true,
        cancellationBehavior = LottieCancellationBehavior.OnIterationFinish
    )

    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        LottieAnimation(composition, progress = progress, contentScale = ContentScale.Fit)

    }
}

@Preview(showSystemUi = true)
@Composable
internal fun YuluLoaderScreenPreview(modifier: Modifier = Modifier) {
    YuluLoaderScreen(Modifier.fillMaxSize())
}
