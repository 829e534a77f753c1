/*
 * Draws an order screen below a scaffold's padding: a map fills the upper area, and below it sit a
 * heading, the pickup or drop name and address, call and open-map buttons, an optional error line
 * and a progress bar with an action label. Every piece of changing data comes in as a state holder
 * owned by the caller, so reading its value here makes the screen recompose when it changes. The
 * same status check, order_status equal to REACH_PICKUP_LOCATION, decides between pickup and drop
 * text in three places. Click, map-load and marker handlers are built from these same holders
 * rather than from snapshot values.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import app.talvelor.bike.R
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.OrderStatus
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.composable.CustomLinearProgressBar
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.bike.util.LocalStorage
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import kotlin.Lazy

/**
 * Implements a composable (PaddingValues) -> Unit, so an instance can be passed wherever such a
 * content lambda is expected. The constructor fields are references, not copies: the map-load
 * handler, marker content and click handlers built below get the same MutableState objects. A
 * write made through one of them is seen here on the next recomposition.
 */
internal class OrderWithMapScreenOrderWithMapScreenClosure8x2(
    private val density: Density,
    private val cameraPositionState: CameraPositionState,
    private val mapUiSettings: MutableState<MapUiSettings>,
    private val mapProperties: MutableState<MapProperties>,
    private val isMapLoaded: MutableState<Boolean>,
    private val bounds: MutableState<LatLngBounds?>,
    private val context: ComponentActivity,
    private val reachLocation: MutableState<LatLng?>,
    private val pickupMarkerBitmap: MutableState<Bitmap?>,
    private val directionApiResponse: State<GmapsDirectionsApiResponse?>,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val updateOrderStatusFailure: State<String?>,
    private val progress: MutableState<Boolean>,
    private val progress1: MutableFloatState,
    private val progress2: MutableFloatState,
    private val progress3: MutableFloatState,
    private val onTimeText: MutableState<String>,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val navController: NavController,
    private val viewModel: OrderPageViewModel,
    private val localStorage: Lazy<LocalStorage>,
    private val insetsController: WindowInsetsControllerCompat?) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        innerPadding: PaddingValues
    ) {
        // Converts the scaffold's bottom padding from dp to pixels with the given density before
        // it goes to the map-load handler. For example, 56dp at density 2.75 gives 154f px.
        val bottomPaddingPx = with(density) { innerPadding.calculateBottomPadding().toPx() }
        Column(
            modifier = Modifier.fillMaxSize().background(AppColors.screenBackground),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this box all the height left after the lower column takes its
            // natural height, so the map shrinks as the details grow.
            Box(modifier = Modifier.weight(1f).background(AppColors.screenBackground)) {
                // Properties and UI settings are read through .value, so replacing either holder's
                // value recomposes the map. The bottom content padding equals the 16dp strip drawn
                // over the map's lower edge, which keeps the map's own controls and logo clear of
                // that strip.
                GoogleMap(
                    modifier = Modifier.fillMaxSize(),
                    cameraPositionState = cameraPositionState,
                    properties = mapProperties.value,
                    uiSettings = mapUiSettings.value,
                    onMapLoaded = OrderWithMapScreenOrderWithMapScreenClosure8x2x1x1x1(
                        isMapLoaded, bounds, bottomPaddingPx, context, cameraPositionState, reachLocation
                    ),
                    contentPadding = PaddingValues(bottom = 16.dp),
                    content = { OrderWithMapScreenOrderWithMapScreenClosure8x2x1x1x2(
                        isMapLoaded, reachLocation, pickupMarkerBitmap, directionApiResponse
                    ).invoke() }
                )
                // Rounded strip overlapping the bottom edge of the map
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .align(Alignment.BottomCenter)
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(AppColors.screenBackground)
                )
            }
            // The heading reads "Reach pick up" only when order_status matches
            // REACH_PICKUP_LOCATION. Any other status, and a null orderDetails, falls to "Reach
            // drop".
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            ) {
                Text(
                    text = if (orderDetails.value?.order_status == OrderStatus.REACH_PICKUP_LOCATION.value) "Reach pick up" else "Reach drop",
                    modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
                    color = AppColors.bodyText,
                    fontSize = 16.sp,
                    style = MyTypography.bodyStyle
                )
            }
            // A plain Column with no weight, so it is measured at its content height and the map
            // box above absorbs the rest.
            Column {
                Divider(thickness = 0.5.dp, color = AppColors.dividerColor)
                Spacer(modifier = Modifier.height(36.dp))
                // Uses the same status test as the heading. A null orderDetails or a null address
                // gives an empty name rather than a crash.
                Text(
                    text = if (orderDetails.value?.order_status == OrderStatus.REACH_PICKUP_LOCATION.value) {
                        orderDetails.value?.pickup_address?.name ?: ""
                    } else {
                        orderDetails.value?.drop_address?.name ?: ""
                    },
                    modifier = Modifier.padding(start = 24.dp),
                    color = AppColors.titleText,
                    fontSize = 20.sp,
                    style = MyTypography.titleStyle
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Mirrors the name choice above. A null at any step of the chain becomes an empty
                // string.
                Text(
                    text = if (orderDetails.value?.order_status == OrderStatus.REACH_PICKUP_LOCATION.value) {
                        orderDetails.value?.pickup_address?.address ?: ""
                    } else {
                        orderDetails.value?.drop_address?.address ?: ""
                    },
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    color = AppColors.bodyText,
                    fontSize = 16.sp,
                    style = MyTypography.bodyStyle
                )
                Row(
                    modifier = Modifier.padding(start = 24.dp, top = 36.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The click handler receives the orderDetails State holder, not its value, so
                    // it can read whatever data is current when it is tapped.
                    Image(
                        painter = painterResource(R.drawable.call_icon),
                        contentDescription = "Call",
                        modifier = Modifier
                            .size(56.dp)
                            .clickable(onClick = OrderWithMapScreenOrderWithMapScreenClosure8x2x1x3x1x1(context, orderDetails))
                    )
                    // Receives the reachLocation holder, the same one the map-load handler and
                    // marker content get, so all three work from one location.
                    Image(
                        painter = painterResource(R.drawable.ds_open_map),
                        contentDescription = "Open Google Map",
                        modifier = Modifier
                            .size(56.dp)
                            .clickable(onClick = OrderWithMapScreenOrderWithMapScreenClosure8x2x1x3x1x2(context, reachLocation))
                    )
                }
                // Both null and an empty string count as no error, so an empty string clears the
                // message without a null being written.
                if (updateOrderStatusFailure.value != null && updateOrderStatusFailure.value != "") {
                    // A failed status update stops the progress indicator
                    progress.value = false
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = updateOrderStatusFailure.value ?: "",
                        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                        color = AppColors.errorText,
                        fontSize = 16.sp,
                        style = MyTypography.bodyStyle
                    )
                }
                Spacer(modifier = Modifier.height(52.dp))
                // The three progress floats and the time text come from holders the caller owns.
                // The action label falls back to empty while orderDetails is null. The handler is
                // passed through Utility.debounceClick with 1000L. localStorage stays a Lazy here
                // and is not resolved by this screen.
                CustomLinearProgressBar(
                    progress1.floatValue,
                    progress2.floatValue,
                    progress3.floatValue,
                    onTimeText.value,
                    orderDetails.value?.cta_text_name ?: "",
                    onClick = Utility.debounceClick(
                        1000L,
                        OrderWithMapScreenOrderWithMapScreenClosure8x2x1x3x2(
                            logisticsSharedViewModel, navController, context, viewModel, progress, orderDetails, localStorage
                        )
                    )
                )
            }
        }
        // SideEffect runs after every successful composition of this content. The handler built
        // from insetsController, which may be null, is therefore applied again on each
        // recomposition, not just once.
        SideEffect(OrderWithMapScreenOrderWithMapScreenClosure8x2x2(insetsController))
    }
}
