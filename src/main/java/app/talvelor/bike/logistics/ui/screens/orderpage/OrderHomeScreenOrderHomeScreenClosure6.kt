/*
 * Draws the order home screen's content inside the given padding: a heading from the order's CTA
 * text, an animated status line, a pickup card and a drop card, with a progress bar and action
 * button below the scrolling area. All data is read from Compose state holders captured at
 * construction, so a change to any of them recomposes this layout. The pickup card gets the
 * negation of isForPickup as its fifth argument and the drop card gets isForPickup itself, so
 * exactly one of them receives true. Taps are debounced before reaching the click handler, and a
 * SideEffect passes the insets controller to its own handler.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController

import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.composable.CardInfo
import app.talvelor.bike.logistics.ui.screens.composable.CustomLinearProgressBar
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

import com.google.android.gms.maps.model.LatLng

/**
 * Keeps all screen state as constructor fields so that one instance can be passed wherever a
 * composable taking PaddingValues is expected.
 */
internal class OrderHomeScreenOrderHomeScreenClosure6(
    private val navController: NavController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val orderDetails: MutableState<OrderDetailsResponse?>,
    private val annotatedString: MutableState<AnnotatedString>,
    private val isForPickup: MutableState<Boolean>,
    private val progress1: MutableFloatState,
    private val progress2: MutableFloatState,
    private val progress3: MutableFloatState,
    private val onTimeText: MutableState<String>,
    private val insetsController: WindowInsetsControllerCompat,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    public override fun invoke(values: PaddingValues) {
        // A null order or a null CTA name both give an empty string, so the heading shows blank
        // text instead of failing.
        val ctaText = orderDetails.value?.cta_text_name ?: ""
        // The outer column fills the screen, and only the inner column below is weighted, so the
        // progress bar keeps its natural height at the bottom.
        Column(
            Modifier.fillMaxSize().background(
                AppColors.background
            ), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f, fill = true) gives this column all the height the progress bar leaves
            // free, and verticalScroll lets taller content scroll within that space.
            Column(
                modifier = Modifier.weight(1f, fill = true)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The incoming padding is applied only to this heading, on top of the fixed 24 dp
                // start and 135 dp end insets, so the two add up; a 40 dp top inset moves only
                // this text down.
                Text(
                    text = ctaText,
                    modifier = Modifier.padding(start = 24.dp, end = 135.dp)
                        .padding(values),
                    color = AppColors.textPrimary,
                    fontSize = 32.sp,
                    style = MyTypography.satoshiSemiBoldStyle,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // A new annotatedString value animates from the old text to the new one using the
                // transition spec object in this package.
                AnimatedContent(
                    targetState = annotatedString.value,
                    transitionSpec = OrderHomeScreenOrderHomeScreenClosure6x1x1x1,
                    label = ""
                ) { targetText ->
                    Text(text = targetText)
                }
                Spacer(modifier = Modifier.height(48.dp))

                // Every missing pickup field becomes an empty string, and reachLocation is null
                // when the order has no pickup address.
                CardInfo(
                    orderStatus = orderDetails.value?.order_status ?: "",
                    title = "Pick up",
                    shopName = orderDetails.value?.pickup_address?.name ?: "",
                    address = orderDetails.value?.pickup_address?.address
                        ?: "",
                    !isForPickup.value,
                    true,
                    navController,
                    orderDetails.value,
                    phoneNumber = orderDetails.value?.pickup_address?.phone_number
                        ?: "",
                    reachLocation = orderDetails.value?.pickup_address?.let {
                        LatLng(
                            it.latitude,
                            it.longitude
                        )
                    },
                    logisticsSharedViewModel
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The drop coordinates are passed through the parameter named reachLocation as
                // well, so that parameter carries whichever card's location.
                CardInfo(
                    orderStatus = orderDetails.value?.order_status ?: "",
                    title = "Drop",
                    shopName = orderDetails.value?.drop_address?.name ?: "",
                    address = orderDetails.value?.drop_address?.address
                        ?: "",
                    isForPickup.value,
                    false,
                    navController,
                    orderDetails.value,
                    phoneNumber = orderDetails.value?.drop_address?.phone_number
                        ?: "",
                    reachLocation = orderDetails.value?.drop_address?.let {
                        LatLng(
                            it.latitude,
                            it.longitude
                        )
                    },
                    logisticsSharedViewModel
                )
                Spacer(modifier = Modifier.height(24.dp))
                Spacer(
                    modifier = Modifier.weight(
                        1f,
                        fill = true
                    )
                )
            }
            // The three progress fractions and the on-time text are read from state here, and the
            // CTA name again falls back to an empty string. Taps go through a 1000 ms debounce,
            // and the handler receives the orderDetails holder itself rather than its current
            // value, so it can read the value at tap time.
            CustomLinearProgressBar(
                progress1.floatValue,
                progress2.floatValue,
                progress3.floatValue,
                onTimeText.value,
                orderDetails.value?.cta_text_name ?: "",
                onClick = Utility.debounceClick(
                    1000L,
                    onClick = OrderHomeScreenOrderHomeScreenClosure6x1x2(
                        navController,
                        orderDetails
                    )
                )
            )
            // SideEffect runs after every successful composition of this column, so the insets
            // handler runs again on each recomposition, not just once.
            SideEffect(OrderHomeScreenOrderHomeScreenClosure6x1x3(insetsController))
        }
    }
}
