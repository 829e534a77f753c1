/*
 * Draws the content of a row-scoped slot: the order status text, coloured by whether the button is
 * disabled, and, while isLoading is true, a looping Lottie loader centred on top of it. A
 * remembered width state is handed to the text's positioning callback and read back, converted to
 * dp, as the loader's width, so both share that state across recompositions. An instance is a
 * (RowScope) -> Unit function object, so it can be passed wherever row content is expected.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.R
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

class CustomLinearProgressBarCustomLinearProgressBarClosure2x1x1(
    private val isButtonDisabled: Boolean,
    private val orderStatusText: String,
    private val isLoading: Boolean,

    ) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Starts at 0, so until something writes it the loader is 0 dp wide; remember keeps the
        // value across recompositions.
        val textWidth: MutableState<Int> = remember { mutableStateOf(0) }

        val buttonTextColor = if (isButtonDisabled.not()) {
            AppColors.textColor
        } else AppColors.disabledTextColor

        Box(contentAlignment = Alignment.Center) {

            // The callback is remembered so one instance holding this textWidth is reused; it
            // follows padding in the chain, so it sees the text without the 36 dp insets.
            Text(
                text = orderStatusText,
                modifier = Modifier
                    .padding(start = 36.dp, top = 22.dp, end = 36.dp, bottom = 22.dp)
                    .onGloballyPositioned(remember { CustomLinearProgressBarCustomLinearProgressBarClosure2x1x1x1x1x1(textWidth) }),
                color = buttonTextColor,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = MyTypography.satoshiSemiBoldStyle,
            )
            if (isLoading) {
                val composition by rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(R.raw.loader2)
                )
                // Loader is as wide as the measured button text
                val dpValue = with(LocalDensity.current) {
                    textWidth.value.toDp()
                }
                // Declared after the Text inside the Box, so it is drawn over it; Int.MAX_VALUE
                // iterations keep it looping while isLoading stays true.
                LottieAnimation(
                    composition,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(40.dp)
                        .width(dpValue)
                        .background(AppColors.loaderBackground), iterations = Int.MAX_VALUE
                )
            }
        }

    }
}
