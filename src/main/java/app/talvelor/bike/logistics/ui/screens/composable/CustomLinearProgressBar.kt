/*
 * Draws a white column with a thin progress track on top and, below it, a row holding a label and
 * a pill-shaped button that fades in once. The three progress inputs are averaged and clamped to
 * 0..1. The result either animates over a second or is shown directly, depending on isHighlighted.
 * Two white 5dp slivers painted over the track at one third and two thirds of the screen width
 * split it into three visual segments.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

@Composable
fun CustomLinearProgressBar(
    firstProgress: Float,
    secondProgress: Float,
    thirdProgress: Float,
    primaryText: String,
    secondaryText: String,
    isCompleted: Boolean = false,
    isDisabled: Boolean = false,
    isHighlighted: Boolean = true,
    onClick: () -> Unit,
) {
    // Overall animation state
    var buttonAnimatable = remember { Animatable(0f) }

    // Keyed on Unit, so the fade starts once when the component enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(key1 = Unit) {
        // Fades from 0 to 1 over 800ms, and the button's alpha below reads this value on each
        // frame.
        buttonAnimatable.animateTo(1f, animationSpec = tween(800))
    }
    Column(
        modifier = Modifier
            .background(AppColors.WHITE)
            .shadow(
                elevation = 0.dp,
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // 3-State Progress Bar
        ThreeStateProgressBar(
            isActive = isHighlighted,
            firstProgress = firstProgress,
            secondProgress = secondProgress,
            thirdProgress = thirdProgress
        )

        // Text Container at the bottom of the component
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, start = 24.dp, end = 24.dp, bottom = 36.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween pushes this label to the start and the button to the end of the row.
            Text(
                text = primaryText,
                color = AppColors.SUB_TEXT,
                fontSize = 16.sp, // Adjust the font size as needed
                style = MyTypography.small
            )
            // The button is enabled and uses the primary color only when it is neither disabled
            // nor completed. For example, isCompleted=true gives a disabled button with the
            // SURFACE color. Its content comes from the closure class, invoked with this RowScope
            // as receiver.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .wrapContentSize()
                    .alpha(buttonAnimatable.value),
                enabled = !isDisabled && !isCompleted,
                shape = RoundedCornerShape(100),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isDisabled || isCompleted) AppColors.SURFACE else AppColors.PRIMARY
                ), contentPadding = PaddingValues(
                    all = 0.dp
                ), content = { CustomLinearProgressBarCustomLinearProgressBarClosure2x1x1(
                    isDisabled,
                    secondaryText,
                    isCompleted
                ).invoke(this) }
            )
        }
    }

}

@Composable
fun ThreeStateProgressBar(
    isActive: Boolean = false,
    firstProgress: Float,
    secondProgress: Float,
    thirdProgress: Float
) {
    // Dynamically calculate the width of each segment


    val configuration = LocalConfiguration.current
    // Integer division happens before conversion to dp. For a 400dp screen this gives 133dp.
    val firstThird = (configuration.screenWidthDp / 3).dp
    // Divides before multiplying, so a 400dp screen gives 133*2=266dp rather than 267dp.
    val secondThird = (configuration.screenWidthDp / 3 * 2).dp

    // Averages the three segment fractions. For example, 1, 0.5 and 0 give 0.5.
    val totalProgress = (firstProgress + secondProgress + thirdProgress) / 3
    // Keeps the indicator in range even if inputs exceed 1. For example, 1, 1 and 1.6 average to
    // 1.2, which is clamped to 1.
    val totalProgressCon = totalProgress.coerceIn(0f, 1f)

    // Flipping isActive swaps between two different state hooks. When inactive, the value is
    // remembered per progress value and jumps to new progress without animating.
    val animatableProgress: State<Float> = if (isActive) {
        // When active, any change in the target eases from the current value over 1000ms.
        animateFloatAsState(
            targetValue = totalProgressCon,
            animationSpec = tween(durationMillis = 1000),
            label = ""
        )
    } else {
        // Keyed on the value, so each new progress creates a fresh state that already holds it,
        // with no animation.
        remember(totalProgressCon) { mutableStateOf(totalProgressCon) }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(6.dp), contentAlignment = Alignment.TopStart
    ) {

        // Progress is read from animatableProgress through the closure class, and the gap is zero
        // so the track is continuous.
        LinearProgressIndicator(
            progress = CustomLinearProgressBarThreeStateProgressBarClosure1x1x1(animatableProgress),
            modifier = Modifier
                .fillMaxSize(),
            trackColor = AppColors.BORDER,
            color = AppColors.PROGRESS,
            strokeCap = StrokeCap.Round,
            gapSize = 0.dp,
            drawStopIndicator = CustomLinearProgressBarThreeStateProgressBarClosure1x2
        )

        // The divider positions come from screen width, not from this Box's measured width. They
        // land on the thirds only when the bar spans the full screen. The zIndex draws them above
        // the indicator.
        Box(
            modifier = Modifier
                .padding(start = firstThird)
                .width(5.dp)
                .fillMaxHeight()
                .background(AppColors.WHITE)
                .zIndex(10f)
        )

        // This second divider sits at two thirds, using the same offset rule as the first.
        Box(
            modifier = Modifier
                .padding(start = secondThird)
                .width(5.dp)
                .fillMaxHeight()
                .background(AppColors.WHITE)
                .zIndex(10f)
        )

    }
}
