/*
 * Builds an order-tracking map screen. Progress values come from the shared view model, and the
 * target point is the pickup address when the order status matches REACH_PICKUP_LOCATION,
 * otherwise the drop address. The camera is centred on that point at zoom 18. Order details are
 * then requested with the last known location and the stored order id. Effects keyed on the
 * details response and the status-update response pass remembered state holders to closure
 * objects. The content lambda given to ObserveLifecycle builds Closure8 with every holder, so all
 * of them share one set of remembered state.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.graphics.Bitmap

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.OrderStatus
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.composable.ObserveLifecycle
import app.talvelor.bike.models.ondc.order.OrderDetailRequest

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState

@Composable
fun OrderWithMapScreen(
    viewModel: OrderPageViewModel = hiltViewModel(),
    logisticsSharedViewModel: LogisticsSharedViewModel,
    navController: NavController
) {
    val mContext = LocalContext.current
    // The cast assumes the composition is hosted directly by a ComponentActivity; any other
    // Context here throws ClassCastException.
    val mActivity = mContext as ComponentActivity
    val localDensity = LocalDensity.current
    val window = mActivity.window

    // When the activity has no window, the controller stays null and is passed as null to the
    // lifecycle content closure.
    val windowInsetsController =
        window?.let { WindowInsetsControllerCompat(it, it.decorView) }

    // The storage object is built only when .value is first read, which is inside the
    // order-details effect below.
    val localStorage = lazy(OrderWithMapScreenOrderWithMapScreenLocalStorageClosure2(mActivity))

    // The three progress states take finalProgress only on first composition; later changes to the
    // shared triple do not reset them.
    val progress1 = remember { mutableFloatStateOf(logisticsSharedViewModel.finalProgress.first) }
    val progress2 = remember { mutableFloatStateOf(logisticsSharedViewModel.finalProgress.second) }
    val progress3 = remember { mutableFloatStateOf(logisticsSharedViewModel.finalProgress.third) }
    val expiryTime = remember { mutableStateOf<Int?>(null) }
    val statusHandled = remember { mutableStateOf(false) }
    val reachLocation = remember { mutableStateOf<LatLng?>(null) }
    val markerBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val bounds = remember { mutableStateOf<LatLngBounds?>(null) }

    val orderDetailsResponse = viewModel.orderDetailsResponse.observeAsState()

    val updateOrderStatusAPIStatus = Utility.collectFlowAsState(viewModel.updateOrderStatusResponse)

    val isReadyToOpen = Utility.collectFlowAsState(viewModel.isReadyToOpen)

    val orderAPIStatus = viewModel.apiStatus.observeAsState()

    val directionApiResponse = Utility.collectFlowAsState(viewModel.directionApiResponse)

    val updateOrderStatusFailure = Utility.collectFlowAsState(viewModel.errorMessage)

    // Initial label, shown until a closure writes a countdown text into this state.
    val onTimeText = remember { mutableStateOf("On-Time") }

    // The initializer runs once, while reachLocation is still null, so the camera starts at (0,0)
    // until the effect below moves it.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(
            reachLocation.value ?: LatLng(0.0,0.0),
            18f
        )
    }

    // Runs once per entry into composition. If orderDetails is null, or a non-pickup order has no
    // drop address, reachLocation stays null and the camera targets (0,0).
    LaunchedEffect(Unit) {
        val orderDetails = logisticsSharedViewModel.orderDetails
        when(orderDetails?.order_status){
            OrderStatus.REACH_PICKUP_LOCATION.value  -> {
                // The !! relies on a null orderDetails never matching the pickup status value.
                val pickupAddress = orderDetails!!.pickup_address
                reachLocation.value = LatLng(
                    pickupAddress.latitude,
                    pickupAddress.longitude
                )
            }
            else ->{
                orderDetails?.drop_address?.let { dropAddress ->
                    reachLocation.value = LatLng(
                        dropAddress.latitude,
                        dropAddress.longitude
                    )
                }
            }
        }
        // Assigning position moves the camera at once, without animation.
        cameraPositionState.position = CameraPosition.fromLatLngZoom(
            reachLocation.value ?: LatLng(0.0,0.0),
            18f
        )
    }
    val isMapLoaded = remember { mutableStateOf(false) }

    // These are wrapped in mutable state so the content closure can swap in new settings and
    // trigger recomposition.
    val mapUiSettings = remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = false,                     // Compass on rotating map
                myLocationButtonEnabled = false,            // Location cross button
                rotationGesturesEnabled = true,           // Map Rotation Gesture Enable/Disabled
                zoomControlsEnabled = false,                 //Map Zoom Controls
            )
        )
    }
    val properties = remember {
        mutableStateOf(
            MapProperties(
                isMyLocationEnabled = true,           // enable My Location MarkerBox on Map
            )
        )
    }

    // If no location has been recorded yet, latitude and longitude are sent as null.
    LaunchedEffect(Unit) {
        val location = UpdatedLocation.lastLocation
        val latitude = location?.latitude
        val longitude = location?.longitude
        val orderId = localStorage.value.logisticsOrderId.toLong()
        val request = OrderDetailRequest(
            language = "en",
            latitude = latitude,
            longitude = longitude,
            orderId = orderId
        )
        viewModel.getOrderDetailsViewModel(request)
    }

    // Re-runs whenever the observed details response changes, and hands the closure the holders it
    // fills: progress, marker bitmap, on-time text and bounds.
    LaunchedEffect(
        orderDetailsResponse.value,
        OrderWithMapScreenOrderWithMapScreenClosure3(
            logisticsSharedViewModel,
            mActivity,
            mContext,
            viewModel,
            orderDetailsResponse,
            reachLocation,
            progress1,
            progress2,
            progress3,
            markerBitmap,
            onTimeText,
            bounds
        )
    )

    // Re-runs on each status-update result; statusHandled is also given to the lifecycle content
    // closure, so both see the same flag.
    LaunchedEffect(
        updateOrderStatusAPIStatus.value,
        OrderWithMapScreenOrderWithMapScreenClosure4(
            updateOrderStatusAPIStatus,
            logisticsSharedViewModel,
            navController,
            statusHandled
        )
    )

    LaunchedEffect(Unit, OrderWithMapScreenOrderWithMapScreenClosure5(window))

// Handle lifecycle
    ObserveLifecycle(
        OrderWithMapScreenOrderWithMapScreenClosure6,
        OrderWithMapScreenOrderWithMapScreenClosure7,
        { OrderWithMapScreenOrderWithMapScreenClosure8(
            statusHandled,
            navController,
            orderDetailsResponse,
            localStorage,
            localDensity,
            cameraPositionState,
            mapUiSettings,
            properties,
            isMapLoaded,
            bounds,
            mActivity,
            reachLocation,
            markerBitmap,
            directionApiResponse,
            updateOrderStatusFailure,
            progress1,
            progress2,
            progress3,
            onTimeText,
            logisticsSharedViewModel,
            viewModel,
            windowInsetsController
        ).invoke() }
    )
}
