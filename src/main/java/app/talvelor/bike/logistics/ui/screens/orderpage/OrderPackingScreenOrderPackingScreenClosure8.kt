/*
 * Builds the order packing screen body: a loader, then a column with a colored band the height of
 * the status bar, the scrolling order list and a progress bar carrying the pick action. Every
 * color and alpha here follows orderPreparedState, and the same flag sets the status bar icon
 * appearance after each composition. The loader and the pick handler share the progress flag, so
 * tapping pick shows the loader. Helper classes receive the state holders directly, so their reads
 * stay tied to those states.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat

import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.screens.composable.CustomLinearProgressBar
import app.talvelor.bike.logistics.ui.screens.composable.LottieLoaderAnimation
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.util.LocalStorage

/**
 * Holds the screen's state holders and collaborators; each parameter is either passed on to a
 * helper below or read during composition.
 */
internal class OrderPackingScreenOrderPackingScreenClosure8(
    private val progress: MutableState<Boolean>,
    private val orderPreparedState: MutableState<Boolean>,
    private val orderItems: SnapshotStateList<String>,
    private val annotatedString: MutableState<AnnotatedString>,
    private val progress1: MutableFloatState,
    private val progress2: MutableFloatState,
    private val progress3: MutableFloatState,
    private val onTimeText: MutableState<String>,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val context: ComponentActivity,
    private val viewModel: OrderPageViewModel,
    private val localStorage: Lazy<LocalStorage>,
    private val insetsController: WindowInsetsControllerCompat?,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        innerPadding: PaddingValues,
    ) {

        // The loader is composed first, but its zIndex draws it above the Column while it shows.
        LottieLoaderAnimation(
            modifier = Modifier
                .background(AppColors.backgroundColor),
            isLoading = progress.value
        )

        // Until the order is prepared, the text color targets the background color, which hides
        // the text against it; the switch animates over 500 ms.
        val textColor = animateColorAsState(
            targetValue = if (orderPreparedState.value) AppColors.titleColor else AppColors.backgroundColor,
            animationSpec = tween(500), label = ""
        )
        val secondaryTextColor = animateColorAsState(
            targetValue = if (orderPreparedState.value) AppColors.accentColor else AppColors.backgroundColor,
            animationSpec = tween(500), label = ""
        )

        // Alpha moves between 0.8 and 1 with the default animation spec, unlike the 500 ms color
        // tweens above.
        val alpha = animateFloatAsState(
            targetValue = if (orderPreparedState.value) 1f else 0.8f,
            label = ""
        )

        // Fade in and fade out run together for 300 ms and are passed to the list as its content
        // transform.
        val startFadeTransition =
            fadeIn(tween(300)) togetherWith fadeOut(tween(300))

        // Plain dp number of the status bar height, e.g. 24f for a 24dp bar, reused as the divider
        // thickness and passed on to the list.
        val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding().value

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.backgroundColor)
        ) {
            // Paints a band as tall as the status bar across the top, using the accent divider
            // color once prepared and a fixed color before that.
            HorizontalDivider(
                thickness = topPadding.dp,
                color = if (orderPreparedState.value) AppColors.dividerAccent else Color(0xFF092B15)
            )

            // weight(1f) gives the list all the height left after the top band and the progress
            // bar.
            LazyColumn(
                modifier = Modifier
                    .weight(1f),
                content = OrderPackingList(
                    orderItems = orderItems,
                    innerPadding = innerPadding,
                    topPadding = topPadding,
                    orderPreparedState = orderPreparedState,
                    contentTransform = startFadeTransition,
                    textColor = textColor,
                    alpha = alpha,
                    secondaryTextColor = secondaryTextColor,
                    annotatedString = annotatedString,
                )
            )

            // The progress fractions and the primary text come from the caller's states; the
            // secondary text is empty when the details or their cta_text_name are null.
            CustomLinearProgressBar(
                firstProgress = progress1.floatValue,
                secondProgress = progress2.floatValue,
                thirdProgress = progress3.floatValue,
                primaryText = onTimeText.value,
                secondaryText = orderDetails.value?.cta_text_name ?: "",
                onClick = Utility.debounceClick(1000L, OrderPackingPickClick(
                    context = context,
                    viewModel = viewModel,
                    progress = progress,
                    localStorage = localStorage,
                )),
            )
        }
        // SideEffect applies the status bar appearance after each successful composition, which
        // keeps it in step with orderPreparedState.
        SideEffect(OrderPackingInsetsEffect(
            insetsController = insetsController,
            orderPreparedState = orderPreparedState,
        ))
    }
}
