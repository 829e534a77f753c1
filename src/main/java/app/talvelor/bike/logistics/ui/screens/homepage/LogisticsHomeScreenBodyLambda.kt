/*
 * Draws the body of the logistics home screen inside the padding a Scaffold hands it: a loader
 * overlay, then a scrollable column with a square animation area and an earnings section. The
 * state holders are read during composition, so changes to currentStateState, the user-state
 * response or the earnings response redraw the parts that depend on them. currentStateState picks
 * the animation's frame range and looping, while the response's userCurrentState string picks the
 * caption. Handling for taps on the animation and for the card's contents goes to separate closure
 * classes, which receive the same view models, navigation controller and states.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.composable.LottieLoaderAnimation
import app.talvelor.bike.models.ondc.UserEarningApiResponse
import app.talvelor.bike.models.ondc.home.UserStateOrderInfoResponse
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionResult

/**
 * Keeps every value the body needs as constructor fields and implements the composable
 * (PaddingValues) -> Unit type, so an instance can be invoked with the padding the Scaffold
 * computes.
 */
internal class LogisticsHomeScreenBodyLambda(
    private val loaderState: State<Boolean>,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val navController: NavController,
    private val context: Context,
    private val activity: ComponentActivity,
    private val currentStateState: MutableIntState,
    private val viewModel: OndcHomePageViewModel,
    private val isCheckedState: MutableState<Boolean>,
    private val orderDetailsState: State<OrderDetailsResponse?>,
    private val compositionResult: LottieCompositionResult,
    private val usersStateAndOrdersResponseState: State<UserStateOrderInfoResponse?>,
    private val earningsResponseState: State<UserEarningApiResponse?>,
    private val insetsController: WindowInsetsControllerCompat
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // isLoading reads loaderState.value here, so toggling that state in the owner recomposes
        // the loader; it is emitted before the column.
        LottieLoaderAnimation(
            modifier = Modifier.background(AppColors.backgroundColor),
            isLoading = loaderState.value
        )
        // The column scrolls because the animation area alone is as tall as the screen is wide, so
        // in landscape it can exceed the screen height and push the earnings card off screen.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(AppColors.backgroundColor)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            // Animation area as tall as the screen is wide
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalConfiguration.current.screenWidthDp.dp)
                    .wrapContentHeight()
            ) {
                // The click uses no indication, so taps show no ripple; remember keeps one
                // interaction source across recompositions instead of creating a new one each
                // time.
                LottieAnimation(
                    composition = compositionResult.value,
                    modifier = Modifier
                        .wrapContentSize()
                        .background(AppColors.backgroundColor)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = OndcHomePageLogisticsHomeScreenClosure15x3x1x1x2(
                                logisticsSharedViewModel, navController, context, activity,
                                currentStateState, viewModel, isCheckedState, orderDetailsState
                            )
                        ),
                    restartOnPlay = false,
                    // Frame range of the animation for the current state
                    clipSpec = when (currentStateState.intValue) {
                        // State 1 loops frames 1 to 120 because 1 is in the looping list; state 2
                        // plays 120 to 165 once; state 3 loops 165 to 279; state 4 loops 300 to
                        // 399; any other value, such as 0, plays 0 to 400 once.
                        1 -> LottieClipSpec.Frame(1, 120, true)
                        2 -> LottieClipSpec.Frame(120, 165, true)
                        3 -> LottieClipSpec.Frame(165, 279, true)
                        4 -> LottieClipSpec.Frame(300, 399, true)
                        else -> LottieClipSpec.Frame(0, 400, true)
                    },
                    iterations = if (listOf(1, 3, 4).contains(currentStateState.intValue)) Int.MAX_VALUE
                    else 1,
                    alignment = Alignment.Center
                )
                // A null response or null userCurrentState falls back to the same caption as an
                // unknown string; matching is exact, so "Online" would also give "Start to get
                // orders".
                val message =
                    usersStateAndOrdersResponseState.value?.userCurrentState?.let {
                        when (it) {
                            "online" -> "Searching for new orders..."
                            "order_accepted" -> "Order in progress..."
                            else -> "Start to get orders"
                        }
                    } ?: "Start to get orders"

                // This box fills the square area and pins the caption 40 dp above its bottom edge,
                // overlaying the animation.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = 40.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The fade of 220 ms runs only when the message string changes; recomposing
                    // with the same text does not animate.
                    Crossfade(
                        targetState = message,
                        animationSpec = tween(durationMillis = 220, easing = LinearEasing),
                        label = "Crossfade Main message"
                    ) { targetMessage ->
                        Text(text = targetMessage)
                    }
                }
            }
            // The earnings section starts 32 dp below the animation area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .wrapContentHeight()
            ) {
                // The side padding of 24 dp applies to the title, the card and the spacer alike.
                Column(modifier = Modifier.padding(start = 24.dp, end = 24.dp)) {
                    Text(
                        text = "Earnings",
                        modifier = Modifier.padding(top = 0.dp, bottom = 24.dp),
                        color = AppColors.titleTextColor,
                        fontSize = 20.sp,
                        style = MyTypography.titleTextStyle
                    )
                    // The card's content lambda has a ColumnScope receiver, and invoke(this) hands
                    // that scope to the closure built from the earnings state.
                    Card(
                        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackgroundColor),
                        content = { OndcHomePageLogisticsHomeScreenClosure15x3x1x2x1x1(
                            logisticsSharedViewModel, navController, earningsResponseState
                        ).invoke(this) }
                    )
                    // Leaves a gap of 24 dp below the card at the end of the scrollable column.
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
        // SideEffect runs after every successful composition of this body, using a closure newly
        // built from insetsController each time.
        SideEffect(OndcHomePageLogisticsHomeScreenClosure15x3x2(insetsController))
    }
}
