/*
 * Shows a large centred number that counts up from zero to a numeric string target, then settles
 * on the target string itself. A remembered Animatable holds the current value, a keyed
 * LaunchedEffect drives it toward the parsed target, and the Text reads the Animatable's state on
 * each recomposition.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography
import kotlinx.coroutines.delay

@Composable
fun AnimationCounterText(
    targetValue: String,
    durationMillis: Int = 1500
) {
    // Remembered across recompositions, so the first count starts at 0 and later targets animate
    // on from wherever the value currently is.
    val animatable = remember { Animatable(0f) }

    // Convert the String to a Float for the animation to use
    val targetValueFloat = targetValue.toFloatOrNull() ?: 0f

    // Keyed on the integer part only: going from "12.3" to "12.7" keeps key 12, so nothing
    // re-animates. A non-numeric target keys as 0 and animates toward 0f. A key change cancels the
    // running coroutine and starts a new one.
    LaunchedEffect(targetValue.toFloatOrNull()?.toInt() ?: 0) {
        delay(100)
        animatable.animateTo(
            targetValue = targetValueFloat,
            animationSpec = tween(
                durationMillis = durationMillis,
                easing = AnimatedCounterEasing()
            )
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While running, the value is truncated, so 199.6 shows "199". Once stopped, the raw
        // string shows, so "200.5" ends as "200.5".
        Text(
            text = if (animatable.isRunning) { // Check if animation is running
                // If it is, display the animated float value as an integer
                animatable.value.toInt().toString()
            } else {
                // If not, display the final target string value
                targetValue
            },
            color = AppColors.primaryText,
            fontSize = 100.sp,
            textAlign = TextAlign.Center,
            style = MyTypography.satoshiSemiBoldStyle
        )
    }
}

@Preview
@Composable
fun AnimationCounterTextPreview() {
    AnimationCounterText(targetValue = "200")
}
