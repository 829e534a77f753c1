/*
 * Lays out the order page: a loader overlay driven by the progress flag, then a scaffold padded 24
 * dp at the bottom. The constructor only holds the screen's state and collaborators. invoke splits
 * them between a top-bar piece and a content piece. The top bar gets the navigation controller,
 * order details and lazy storage, and the content gets the map, route, progress and view-model
 * state. State holders are passed as objects, not values, so a write made through any of them is
 * seen by every other reader, such as the loader reading progress.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.graphics.Bitmap

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.composable.LottieLoaderAnimation
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.util.LocalStorage

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

import kotlin.Lazy

/**
 * Screen body of the order page: the loader overlay and a scaffold holding the top bar and the map content.
 */
internal class OrderWithMapScreenOrderWithMapScreenClosure8(
    private val progress: MutableState<Boolean>,
    private val navController: NavController,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val localStorage: Lazy<LocalStorage>,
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
    private val updateOrderStatusFailure: State<String?>,
    private val progress1: MutableFloatState,
    private val progress2: MutableFloatState,
    private val progress3: MutableFloatState,
    private val onTimeText: MutableState<String>,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val viewModel: OrderPageViewModel,
    private val insetsController: WindowInsetsControllerCompat?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading progress.value here subscribes this body to that state, so each change
        // recomposes it and shows or hides the loader. For example, setting progress to true makes
        // isLoading true on the next recomposition.
        LottieLoaderAnimation(
            modifier = Modifier
                .background(AppColors.background), isLoading = progress.value
        )
        // Both slots build a fresh holder object on every run of their lambda and call it at once,
        // so nothing is kept between recompositions. The content lambda's it is the PaddingValues
        // the Scaffold computes, and it is passed straight to the content piece. orderDetails,
        // navController and localStorage go to both pieces, and progress is shared by the content
        // and the loader.
        Scaffold(
            modifier = Modifier.padding(bottom = 24.dp),
            topBar = { OrderWithMapScreenOrderWithMapScreenClosure8x1(
                navController,
                orderDetails,
                localStorage
            ).invoke() },
            content = { OrderWithMapScreenOrderWithMapScreenClosure8x2(
                density,
                cameraPositionState,
                mapUiSettings,
                mapProperties,
                isMapLoaded,
                bounds,
                context,
                reachLocation,
                pickupMarkerBitmap,
                directionApiResponse,
                orderDetails,
                updateOrderStatusFailure,
                progress,
                progress1,
                progress2,
                progress3,
                onTimeText,
                logisticsSharedViewModel,
                navController,
                viewModel,
                localStorage,
                insetsController
            ).invoke(it) }
        )
    }
}
