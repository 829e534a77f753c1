/*
 * Builds one lazy-list item as a LazyItemScope lambda: a full-size status panel followed by an
 * item-count line. Every changing value arrives as Compose state from the caller, and each .value
 * read here makes this item recompose when that state changes. orderPreparedState picks both the
 * panel background and the title text ("Order is being packed..." when true, "Ready for pickup"
 * when false), and the title uses the caller's contentTransform for the switch. The panel's top
 * padding is the scaffold's top inset plus 12dp minus topPadding: an inset of 24dp with topPadding
 * 10 gives 26dp. Modifier.padding rejects negative values, so topPadding has to stay at or below
 * the inset plus 12.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

/**
 * Content composable for order items and details section
 */
fun OrderPackingScreenOrderPackingScreenClosure8x1x1x1(
    innerPadding: PaddingValues,
    topPadding: Float,
    orderItems: SnapshotStateList<String>,
    orderPreparedState: MutableState<Boolean>,
    contentTransform: ContentTransform,
    textColor: State<Color>,
    alpha: State<Float>,
    secondaryTextColor: State<Color>,
    annotatedString: MutableState<AnnotatedString>
): @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.Companion
            .fillMaxSize()
            .background(
                if (!orderPreparedState.value) {
                    // Four stops spread evenly over the height sit at 0, 1/3, 2/3 and 1. The fixed
                    // first colour therefore blends into readyGradientColor over the top third,
                    // and the lower two thirds are flat readyGradientColor.
                    Brush.Companion.verticalGradient(
                        listOf(
                            Color(0xFF092B15),
                            AppColors.readyGradientColor,
                            AppColors.readyGradientColor,
                            AppColors.readyGradientColor
                        )
                    )
                } else {
                    // Two equal stops make an even fill of packingBackgroundColor. It is written
                    // as a Brush because the background(brush) call needs the same type from both
                    // branches.
                    Brush.Companion.linearGradient(
                        listOf(
                            AppColors.packingBackgroundColor,
                            AppColors.packingBackgroundColor
                        )
                    )
                }
            )
            .padding(
                top = innerPadding.calculateTopPadding() + 12.dp - topPadding.dp,
                start = 24.dp,
                end = 24.dp
            )
    ) {
        // Order details display
        Column(
            modifier = Modifier.Companion.fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {
            // Status title with animated transition
            AnimatedContent(
                targetState = orderPreparedState.value,
                transitionSpec = {
                    contentTransform
                },
                label = "",
                content = { it ->
                    Text(
                        text = if (it) "Order is being \npacked..." else "Ready for \npickup",
                        modifier = Modifier.Companion.alpha(alpha.value),
                        color = textColor.value,
                        style = MyTypography.satoshiSemiBoldStyle,
                        fontSize = 32.sp
                    )
                }
            )

            // A 48dp gap separates the animated status title from the order ID block.
            Spacer(modifier = Modifier.Companion.height(48.dp))

            // Order ID label
            Text(
                "Order ID",
                modifier = Modifier.Companion
                    .alpha(alpha.value),
                fontSize = 14.sp,
                color = secondaryTextColor.value,
                style = MyTypography.satoshiRegularStyle
            )

            // The order number below crossfades on its own fixed 300ms fade-in and fade-out, not
            // on the caller's contentTransform. It runs whenever annotatedString.value changes to
            // an unequal AnnotatedString. No alpha is applied to it, so it stays fully visible
            // while the title and label follow alpha.
            Spacer(modifier = Modifier.Companion.height(16.dp))

            // Animated order number display
            AnimatedContent(
                targetState = annotatedString.value,
                transitionSpec = {
                    ContentTransform(
                        fadeIn(animationSpec = tween(300)),
                        fadeOut(animationSpec = tween(300))
                    )
                },
                label = ""
            ) { text ->
                Text(text = text)
            }

            // The trailing gap counts toward the column's centred group, so the content sits
            // higher in the panel than it would without it. The count line below reads
            // orderItems.size from the snapshot list, so adding or removing items updates it:
            // three items show "3 items".
            Spacer(modifier = Modifier.Companion.height(48.dp))
        }
    }

    Spacer(modifier = Modifier.Companion.height(48.dp))

    // Item count display
    Text(
        "${orderItems.size} items",
        modifier = Modifier.Companion.padding(horizontal = 24.dp),
        fontSize = 20.sp,
        color = AppColors.itemCountTextColor,
        style = MyTypography.satoshiSemiBoldStyle
    )

    Spacer(modifier = Modifier.Companion.height(24.dp))
}
