/*
 * Draws the body of a screen that is given PaddingValues: a gradient Column holding a heading, an
 * animated earnings counter, a "Rupees" label and a Continue button, with a looping Lottie
 * animation on top of it in the same Box. The context and navController fields go only to the
 * button's click handler, and insetsController goes only to the SideEffect. The earning state is
 * read on each invoke, so a change to its value recomposes the counter.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.composable.AnimationCounterText
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants

internal class SuccessPageSuccessPageClosure6(
    private val earning: MutableState<String>,
    private val context: Context,
    private val navController: NavController,
    private val composition: LottieCompositionResult,
    private val insetsController: WindowInsetsControllerCompat
) : @Composable (PaddingValues) -> Unit {

    /**
     * Of the insets passed in, only the top one is used, by the first Spacer; the bottom of the
     * Column gets no inset padding.
     */
    @Composable
    override fun invoke(
        paddingValues: PaddingValues
    ) {

        // A Box draws its children in order, so the LottieAnimation declared after the Column is
        // drawn over it.
        Box(modifier = Modifier
            .fillMaxSize()) {
            Column(

                modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.verticalGradient(colors = listOf(
                        Color(0xFF092B15),
                        AppColors.backgroundColor,
                        AppColors.backgroundColor,
                        AppColors.backgroundColor
                    ))),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // This is 28 dp plus the top inset, so with a 24 dp inset the heading starts 52 dp
                // down.
                Spacer(modifier = Modifier.height(28.dp + paddingValues.calculateTopPadding()))

                Box(
                   modifier = Modifier.wrapContentSize(),
                    contentAlignment = Alignment.Center

                ){
                    // The newline splits the heading into two lines, and TextAlign.Center centres
                    // both.
                    Text(text = "Great job!\nYou earned",
                         color = AppColors.textColor,
                         fontSize = 32.sp,
                         style = MyTypography.satoshiSemiBoldStyle,
                         textAlign = TextAlign.Center)

                }

                Spacer(modifier = Modifier.height(136.dp))

                Box(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    contentAlignment = Alignment.Center
                ){
                    // The counter animates toward earning.value over 3000 ms, and the value goes
                    // in as a String, unchanged.
                    AnimationCounterText(targetValue = earning.value, durationMillis = 3000)

                }

                Text(text = "Rupees",
                     color = AppColors.textColor,
                     fontSize = 24.sp,
                     style = MyTypography.satoshiSemiBoldStyle)

                // weight(1f) takes all leftover height in the Column, which pushes the button and
                // the last spacer to the bottom; if there is no height left, it is zero.
                Spacer(modifier = Modifier.weight(1f))

                // A new click handler is built from context and navController on each invoke.
                // RoundedCornerShape(100) sets the corner size to 100 percent, which is clamped so
                // that the button's ends are fully round.
                Button(
                    onClick = SuccessPageSuccessPageClosure6x1x1x3(context, navController),
                    modifier = Modifier.fillMaxWidth().padding(start = 36.dp, end = 36.dp),
                    shape = RoundedCornerShape(100),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonColor),
                    content = { Text(text = "Continue") }
                )

                Spacer(modifier = Modifier.height(36.dp))
            }

            // composition.value is null until the composition loads, so the overlay is empty until
            // then. The top and end padding move the animation's area down and in from the end
            // edge, and IterateForever loops it.
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier
                    .fillMaxSize().padding(
                        top = 96.dp,
                        end = 18.dp
                    ),
                iterations = LottieConstants.IterateForever,
            )
        }

        // SideEffect runs after every successful composition, so the handler built from
        // insetsController runs again on each recomposition, not only once.
        SideEffect(SuccessPageSuccessPageClosure6x2(insetsController))

    }
}
