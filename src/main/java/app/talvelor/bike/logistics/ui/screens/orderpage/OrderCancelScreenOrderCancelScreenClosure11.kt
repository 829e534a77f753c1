/*
 * Draws the cancelled-order screen as a content block that receives the outer padding, filled from
 * state holders it captures. Reading progress, annotatedString and orderDetails through .value
 * during composition makes a change in any of them recompose this content. The screen has a loader
 * overlay, then a header band showing the title and the order id, then a reason section, then a
 * bottom button that leads home. After each composition, a SideEffect hands the insets controller
 * to a separate callback.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import app.talvelor.bike.logistics.ui.screens.composable.LottieLoaderAnimation
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

/**
 * The constructor only stores the state holders, the activity, the navigation controller and the
 * insets controller; invoke reads them. The insets controller may be null, and it is passed on as
 * it is to the side effect.
 */
internal class OrderCancelScreenOrderCancelScreenClosure11(
    private val progress: MutableState<Boolean>,
    private val annotatedString: MutableState<AnnotatedString>,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val context: ComponentActivity,
    private val navController: NavController,
    private val insetsController: WindowInsetsControllerCompat?,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The loader's visibility follows progress.value directly, so it shows whenever that flag
        // is true and hides when it is false.
        LottieLoaderAnimation(
            modifier = Modifier
                .background(AppColors.backgroundColor),
            isLoading = progress.value
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The gradient lists the same color twice, so the band is a flat fill. The top padding
            // adds 12dp to the inset from innerPadding; with a 24dp top inset, the text starts
            // 36dp from the top.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                AppColors.gradientColor,
                                AppColors.gradientColor
                            )
                        )
                    )
                    .padding(
                        start = 24.dp,
                        top = innerPadding.calculateTopPadding() + 12.dp,
                        end = 24.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Order is cancelled",
                        color = AppColors.titleTextColor,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold,
                        style = MyTypography.satoshiSemiBoldStyle,
                    )
                    Spacer(Modifier.height(48.dp))
                    Text(
                        text = "Order ID",
                        color = AppColors.orderIdColor,
                        fontSize = 14.sp,
                        style = MyTypography.satoshiRegularStyle,
                    )
                    Spacer(Modifier.height(16.dp))
                    // No color is passed here, so the order id's color comes from the spans inside
                    // annotatedString or from the style.
                    Text(
                        text = annotatedString.value,
                        fontSize = 32.sp,
                        style = MyTypography.satoshiSemiBoldStyle,
                    )
                    Spacer(Modifier.height(48.dp))
                }
            }
            Spacer(Modifier.height(24.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Reason",
                    color = AppColors.reasonColor,
                    fontSize = 20.sp,
                    style = MyTypography.satoshiSemiBoldStyle,
                )
                Spacer(Modifier.height(24.dp))
                // The fallback text shows in two cases: when the details have not loaded yet (null
                // state) and when the loaded order has no cancelled_reason.
                Text(
                    text = orderDetails.value?.cancelled_reason ?: "No reason provided",
                    color = AppColors.reasonColor,
                    fontSize = 16.sp,
                    style = MyTypography.satoshiRegularStyle,
                )
                Spacer(Modifier.height(24.dp))
                HorizontalDivider(
                    thickness = 1.dp,
                    color = AppColors.dividerColor
                )
            }
            // A weight of 1f takes all the height left in the column, which pushes the button to
            // the bottom edge.
            Spacer(Modifier.weight(1f))
            // fillMaxWidth followed by wrapContentWidth lets the button take its content width and
            // centers it across the row. RoundedCornerShape(100) uses percent corners, which gives
            // pill-shaped ends.
            Button(
                onClick = OrderCancelScreenOrderCancelScreenClosure11x1x3(
                    context,
                    navController
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth()
                    .padding(start = 36.dp, end = 36.dp, bottom = 36.dp),
                shape = RoundedCornerShape(100),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.reasonColor),
                contentPadding = PaddingValues(20.dp),
                content = {
                    Text(text = "Go to Home")
                }
            )
        }
        // SideEffect runs after every successful composition, so the insets callback is applied
        // again each time this content recomposes.
        SideEffect(OrderCancelScreenOrderCancelScreenClosure11x2(insetsController))
    }
}
