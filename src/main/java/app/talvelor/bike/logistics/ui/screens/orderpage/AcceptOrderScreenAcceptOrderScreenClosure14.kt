/*
 * Builds the order offer screen as a composable function object that lays out a map, route text,
 * pickup and drop rows, an expiry timer and an accept button. All state and platform handles come
 * in through the constructor, and the body only reads them, so a change to any State it reads
 * (loader, map settings, order details) recomposes the affected parts. Click, map and side-effect
 * behaviour is handed off to separate handler objects built fresh on each composition and given
 * the exact state each one needs. The accept handler is the only one wrapped in Utility.debounce.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Vibrator
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import app.talvelor.bike.R
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.screens.composable.LottieLoaderAnimation
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import java.util.concurrent.atomic.AtomicReference

class AcceptOrderScreenAcceptOrderScreenClosure14(val loader: State<Boolean>,val cameraPositionState: CameraPositionState,val mapUiSettings:MutableState<MapUiSettings>,
    val mapProperties:MutableState<MapProperties>,val bounds:MutableState<LatLngBounds?>,val pickUpLocation:MutableState<LatLng?>,val pickupMarkerBitmap:MutableState<Bitmap?>
,val dropOffLocation:MutableState<LatLng?>,val dropOffMarkerBitmap:MutableState<Bitmap?>,val orderDetails:State<OrderDetailsResponse?>,val context: Context,val reachLocation:MutableState<LatLng?>, val activity:ComponentActivity
, val viewModel: OndcHomePageViewModel, val mediaPlayer: MediaPlayer, val isMediaPlayerPrepared:AtomicReference<Boolean?>, val vibrator: Vibrator?, val  notificationManager: Lazy<NotificationManager>,
    val insetsController: WindowInsetsControllerCompat?) : @Composable (PaddingValues) -> Unit {
   /**
    * Every .value read below happens during composition, so Compose tracks it and recomposes this
    * scope when that State changes.
    */
   @Composable
   override operator fun invoke(values: PaddingValues)
    {
        // The scaffold padding is read but not applied
        values.calculateTopPadding()

        // Emitted before the Column as a sibling rather than inside it, and loader.value decides
        // whether the animation shows.
        LottieLoaderAnimation(Modifier.background(AppColors.surface), loader.value)

        // The map box is the only weighted child here, and the unweighted children are measured
        // first.
        Column(
            modifier = Modifier
                .background(AppColors.surface)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Because it is the only weighted child, it gets the height left after the unweighted
            // children are measured. The 0.6f value would only matter against other weights.
            Box(
                modifier = Modifier
                    .weight(0.6f)
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                // The map reads mapProperties and mapUiSettings through .value, so replacing
                // either recomposes the map. The 16 dp bottom content padding matches the 16 dp
                // overlay strip below, keeping map padding clear of it. The load handler receives
                // bounds and the camera state, and the marker content is built and invoked on the
                // spot from the two locations and their bitmaps.
                GoogleMap(
                    modifier = Modifier.fillMaxSize(),
                    cameraPositionState = cameraPositionState,
                    properties = mapProperties.value,
                    uiSettings = mapUiSettings.value,
                    onMapClick = AcceptOrderScreenAcceptOrderScreenClosure14x1x1x1,
                    onMapLoaded = AcceptOrderScreenAcceptOrderScreenClosure14x1x1x2(bounds, cameraPositionState),
                    contentPadding = PaddingValues(bottom = 16.dp),
                    content = {
                        AcceptOrderScreenAcceptOrderScreenClosure14x1x1x3(
                            pickUpLocation,
                            pickupMarkerBitmap,
                            dropOffLocation,
                            dropOffMarkerBitmap
                        )()
                    }
                )
                // Rounded top edge of the bottom sheet drawn over the map
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .align(Alignment.BottomCenter)
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(AppColors.surface),
                    contentAlignment = Alignment.Center
                ) {
                }
            }
            // Header strip under the map with the same top-rounded shape and surface colour as the
            // overlay strip.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(AppColors.surface),
                contentAlignment = Alignment.Center
            ) {
                // If the order details or this field are missing, the text falls back to an empty
                // string, so the line shows blank instead of failing.
                val totalDistanceTime = orderDetails.value?.total_distance_time ?: ""
                Text(
                    text = totalDistanceTime,
                    modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
                    color = AppColors.secondary,
                    fontSize = 16.sp,
                    style = MyTypography.body
                )
            }
            // rememberScrollState keeps the scroll position across recompositions, so updates to
            // order details don't reset it.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                HorizontalDivider(thickness = 0.5.dp, color = AppColors.divider)
                Spacer(modifier = Modifier.height(48.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                ) {
                    // The pickup icon's click handler is built from context and the reachLocation
                    // state.
                    Image(
                        painter = painterResource(id = R.drawable.ds_pickup_location),
                        contentDescription = "Call",
                        modifier = Modifier
                            .clickable(onClick = AcceptOrderScreenAcceptOrderScreenClosure14x1x3x1x1(context, reachLocation))
                            .size(56.dp)
                    )
                    // The fixed 56 dp height matches the icon size, so the name and the one-line
                    // address sit beside the icon without stretching the row.
                    Column(modifier = Modifier.height(56.dp)) {
                        Text(
                            text = orderDetails.value?.pickup_address?.name ?: "",
                            modifier = Modifier.padding(start = 24.dp),
                            color = AppColors.primary,
                            fontSize = 20.sp,
                            style = MyTypography.heading
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = orderDetails.value?.pickup_address?.address ?: "",
                            modifier = Modifier.padding(start = 24.dp),
                            color = AppColors.secondary,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MyTypography.body
                        )
                    }
                }
                Spacer(modifier = Modifier.height(36.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                ) {
                    // The drop icon's handler gets the orderDetails State object itself, not a
                    // value read now, so it can read whatever value is current when it runs.
                    Image(
                        painter = painterResource(id = R.drawable.ds_drop_location),
                        contentDescription = "Open Google Maps",
                        modifier = Modifier
                            .clickable(onClick = AcceptOrderScreenAcceptOrderScreenClosure14x1x3x2x1(activity, context, orderDetails))
                            .size(56.dp)
                    )
                    // Unlike the pickup column, a single text is centred here, and it allows two
                    // lines before ellipsis because there is no name above it.
                    Column(
                        modifier = Modifier.height(56.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = orderDetails.value?.drop_address?.address ?: "",
                            modifier = Modifier.padding(start = 24.dp),
                            color = AppColors.secondary,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MyTypography.body
                        )
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                // The expiry value is recomputed on every recomposition of this Row from the
                // current clock. For example, if time_to_expire parses to now plus 90, it yields
                // 90. A value 30 seconds in the past gives -30, which takeIf rejects, so it yields
                // 0. A non-numeric string fails toIntOrNull and also yields 0.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Seconds left until the offer expires, never below zero
                    val remainingSeconds = orderDetails.value?.time_to_expire?.toIntOrNull()
                        ?.let { it - (System.currentTimeMillis() / 1000).toInt() }
                        ?.takeIf { it >= 0 } ?: 0
                    // The timer receives only the starting second count, so any countdown happens
                    // inside OrderExpiryTimer.
                    OrderExpiryTimer(remainingSeconds)
                }
                // Earnings on the left and the accept button on the right, pushed apart by
                // SpaceBetween.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(18.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Symbol and amount are joined with no separator, so "₹" and "120" display as
                    // "₹120". Either part missing collapses to an empty string, and with both
                    // missing the text is blank.
                    val currencySymbol = orderDetails.value?.order_details?.order_earning_details?.currency_symbol ?: ""
                    val orderEarning = orderDetails.value?.order_details?.order_earning_details?.order_earning ?: ""
                    Text(
                        text = "$currencySymbol$orderEarning",
                        color = AppColors.primary,
                        fontSize = 32.sp,
                        style = MyTypography.heading
                    )
                    // A new accept handler is built on every recomposition from the context, view
                    // model, media player, its prepared flag, vibrator, activity, lazy
                    // notification manager and order details. It is then passed to
                    // Utility.debounce with 500L. With zero content padding and a 100 dp minimum
                    // width, the pill shape still fits around the short label.
                    Button(
                        onClick = Utility.debounce(
                            500L,
                            AcceptOrderScreenAcceptOrderScreenClosure14x1x3x4x1(
                                context,
                                viewModel,
                                mediaPlayer,
                                isMediaPlayerPrepared,
                                vibrator,
                                activity,
                                notificationManager,
                                orderDetails
                            )
                        ),
                        modifier = Modifier
                            .wrapContentWidth()
                            .defaultMinSize(minWidth = 100.dp),
                        shape = RoundedCornerShape(100.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // The label is the button's only content, and it sits on the primary
                        // container colour.
                        Text(text = "Accept")
                    }
                }
            }
        }
        // SideEffect runs its block after every successful composition of this function, not only
        // the first, and the controller it receives may be null.
        SideEffect(AcceptOrderScreenAcceptOrderScreenClosure14x2(insetsController))
    }

    }
