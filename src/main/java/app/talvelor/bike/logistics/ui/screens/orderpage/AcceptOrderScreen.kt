/*
 * Builds the order-acceptance screen. It collects order, marker, location, ready-state and loading
 * flows from the home page view model as Compose state. Effects are keyed on those values, so each
 * change restarts the matching block. Pickup and drop points, their bounds and the marker bitmaps
 * are kept in remembered holders, which are passed both to effect blocks and to the Scaffold
 * content. One MediaPlayer and one AtomicReference flag are shared by the dispose effect, the top
 * bar and the content. SmoothCountdownProgressIndicator separately animates a bar over a duration
 * given in seconds.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import com.google.android.gms.maps.model.LatLngBounds
import android.graphics.Bitmap
import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.os.Vibrator
import android.os.VibratorManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.talvelor.bike.R
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.theme.AppColors
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import java.util.concurrent.atomic.AtomicReference

@Composable
fun AcceptOrderScreen(
    controller: NavController,
    model: LogisticsSharedViewModel,
    homePageViewModel: OndcHomePageViewModel = hiltViewModel()
) {

    // The cast throws a ClassCastException unless this composition is hosted by a
    // ComponentActivity, so the screen must run inside one.
    val activity = LocalContext.current as ComponentActivity
    val context =LocalContext.current

    // The window can be null, and then windowInsetsController is null too; it is passed to the
    // content in that nullable form.
    val window = (activity as? Activity)?.window

    val windowInsetsController = window?.let {
        WindowInsetsControllerCompat(it, it.decorView)
    }

    val location = remember {
        mutableStateOf<OrderDetailsResponse?>(null)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The holder is wrapped in lazy, so it is only built when a block that receives it first reads
    // its value.
    val localStorage = lazy(AcceptOrderScreenAcceptOrderScreenLocalStorageClosure2(context))
    val notificationManager = lazy(AcceptOrderScreenAcceptOrderScreenNotificationManagerClosure2(context))
    val density = LocalDensity.current
    val bottomInset = with(density) { WindowInsets.systemBars.getBottom(this).toDp() }

    val orderDetails =
        Utility.collectFlowAsState<OrderDetailsResponse?>(
            flow = homePageViewModel.orderStateFlow
        )
    val buttonText = remember { mutableStateOf<OrderDetailsResponse?>(null) }

    val startAutomaton = remember {
        mutableStateOf<OrderDetailsResponse?>(null)
    }
    val state =
        Utility.collectFlowAsState<OrderDetailsResponse?>(
            flow = homePageViewModel.mapMarkers
        )

    val currentLocation= Utility.collectFlowAsState(
        flow = homePageViewModel.mutableLocation
    )

    val updatedState = Utility.collectFlowAsState(
        flow = homePageViewModel.mutableReadyState
    )

    val readyStateFetch = Utility.collectFlowAsState(
        flow = homePageViewModel.readyStateFlow
    )

    // VibratorManager exists only from API 31 (S), so the older service lookup is the fallback.
    // Either branch can yield null, and remember keeps a single result across recompositions.
    val vibrator = remember {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            context.getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }
    }

    val pickUpLocation =
        remember {
            mutableStateOf<LatLng?>(null)
        }
    val dropLocation = remember { mutableStateOf<LatLng?>(null) }
    val pendingOrder = remember { mutableStateOf<OrderDetailsResponse?>(null) }
    val bounds = remember { mutableStateOf<LatLngBounds?>(null) }
    val pickupMarkerBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val dropOffMarkerBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val loader = Utility.collectFlowAsState(homePageViewModel.isLoading)
    // While this screen is composed, BackHandler intercepts the system back press, so the
    // NavController does not pop by default; the handler is given only the activity.
    BackHandler(onBack = AcceptOrderScreenAcceptOrderScreenClosure2(activity))

    // LaunchedEffect cancels and relaunches its block whenever its key changes, so every new
    // location value restarts this block with the current controller and location holder.
    LaunchedEffect(
        currentLocation.value,
        AcceptOrderScreenAcceptOrderScreenClosure3(context, controller, currentLocation)
    )
    // Restarts on each new ready-state value; localStorage is passed as the Lazy itself, not as
    // its value.
    LaunchedEffect(
        readyStateFetch.value,
        AcceptOrderScreenAcceptOrderScreenClosure4(controller, homePageViewModel, readyStateFetch, localStorage)
    )

    // A Unit key runs the block once when the screen enters composition; recomposition does not
    // restart it.
    LaunchedEffect(Unit, AcceptOrderScreenAcceptOrderScreenClosure5(activity))
    // Restarts whenever mapMarkers yields a different order. Both location holders and both bitmap
    // holders are passed, and a change to either location key restarts the effect below.
    LaunchedEffect(
        state.value,
        AcceptOrderScreenAcceptOrderScreenClosure6(
            model,
            context,
            state,
            localStorage,
            pickUpLocation,
            dropLocation,
            pickupMarkerBitmap,
            dropOffMarkerBitmap
        )
    )

    // Two keys: a new pickup or a new drop value restarts this block, which also holds the bounds
    // holder read by the map content.
    LaunchedEffect(
        pickUpLocation.value,
        dropLocation.value,
        AcceptOrderScreenAcceptOrderScreenClosure7x1(pickUpLocation, dropLocation, bounds)
    )

    // Restarts on each mutableReadyState value with the controller, the shared model and the
    // marker state.
    LaunchedEffect(
        updatedState.value,
        AcceptOrderScreenAcceptOrderScreenClosure8(activity, controller, model, updatedState, state, localStorage)
    )
    // The initializer runs only when the state is first remembered. The camera starts at the
    // pickup point if it is known by then, otherwise at the last known device location, otherwise
    // at 0.0, 0.0, always at zoom 18. Later pickup changes do not move the camera here.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(
            pickUpLocation.value
                ?: LatLng(
                    UpdatedLocation.lastLocation?.latitude ?: 0.0,
                    UpdatedLocation.lastLocation?.longitude ?: 0.0
                ), 18f
        )
    }

    // The my-location button, rotation gestures and zoom controls are all turned off, and the
    // value is held in state so the content reads one stable instance.
    val uiSettings = remember {
        mutableStateOf(
            MapUiSettings(
                myLocationButtonEnabled = false,
                rotationGesturesEnabled = false,
                zoomControlsEnabled = false
            )
        )
    }

    // The my-location layer only works once location permission has been granted at runtime.
    val mapProperties = remember {
        mutableStateOf(
            MapProperties(
                isMyLocationEnabled = true
            )
        )
    }

    LaunchedEffect(Unit, AcceptOrderScreenAcceptOrderScreenClosure9(model, homePageViewModel))

    // MediaPlayer.create returns null when the resource cannot be prepared. remember creates the
    // player once for the life of the screen, so it has to be released when the screen leaves
    // composition.
    val sound = remember { MediaPlayer.create(activity, R.raw.order_sound) }

    // Shared between the dispose handler and the screen content
    val isPlaying = remember { AtomicReference<Boolean?>(false) }

    // The setup runs once; the dispose callback of its result runs when the screen leaves
    // composition and receives the same player and flag as the UI.
    DisposableEffect(
        Unit,
        AcceptOrderScreenAcceptOrderScreenClosure10(context, sound, notificationManager, isPlaying)
    )

    // The vibrator gets its own disposable effect, so its cleanup runs separately from the sound
    // cleanup.
    DisposableEffect(Unit, AcceptOrderScreenAcceptOrderScreenClosure11(vibrator))

    LaunchedEffect(Unit, AcceptOrderScreenAcceptOrderScreenClosure12(notificationManager))


    // The whole Scaffold gets 42 dp of bottom padding (24 + 18). The top bar and the content
    // receive the same player, flag, vibrator and notificationManager as the dispose effect, so
    // all of them act on one instance of each.
    Scaffold(
        modifier = Modifier.padding(bottom = 24.dp + 18.dp),
        topBar = { AcceptOrderScreenAcceptOrderScreenClosure13(
            homePageViewModel,
            sound,
            isPlaying,
            vibrator,
            notificationManager,
            state
        ).invoke() },
        content = { AcceptOrderScreenAcceptOrderScreenClosure14(
            loader,
            cameraPositionState,
            uiSettings,
            mapProperties,
            bounds,
            pickUpLocation,
            pickupMarkerBitmap,
            dropLocation,
            dropOffMarkerBitmap,
            orderDetails,
            context,
            pickUpLocation,
            activity,
            homePageViewModel,
            sound,
            isPlaying,
            vibrator,
            notificationManager,
            windowInsetsController,
        ).invoke(it) },
    )


}

@Composable
fun RoundedCornerBox() {
    // With no children and wrapContentSize, the box measures to zero size.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(Color.Unspecified)
    ) {}
}

/**
 * The bar starts full at 1f. animateFloatAsState moves only when progress.floatValue changes, and
 * then runs a linear tween of duration * 1000 ms; for example, a duration of 30 gives 30000 ms.
 */
@Composable
fun SmoothCountdownProgressIndicator(duration: Int) {
    // Duration in seconds
    val progress = remember { mutableFloatStateOf(1f) } // Starts at 100%
    val activity = LocalContext.current as Activity
    val animatedProgress = animateFloatAsState(
        targetValue = progress.floatValue,
        animationSpec = tween(durationMillis = duration * 1000, easing = LinearEasing)
        , label = "Progress"
    )

    // Runs once on entry and is handed the progress holder that drives the animation target.
    LaunchedEffect(key1 = Unit, block = AcceptOrderScreenSmoothCountdownProgressIndicatorClosure1x1(progress))

    // Because the key is the animated value itself, this block restarts on every frame in which
    // that value changes.
    LaunchedEffect(
        animatedProgress.value,
        AcceptOrderScreenSmoothCountdownProgressIndicatorClosure2x1(animatedProgress)
    )

    // Passing progress as a function lets the indicator read the animated value while drawing.
    // gapSize 0 leaves no gap between the bar and the track.
    LinearProgressIndicator(
        progress = AcceptOrderScreenSmoothCountdownProgressIndicatorClosure3x1(animatedProgress),
        modifier = Modifier
            .fillMaxWidth()
            .height(6.dp),
        color = AppColors.progressColor,
        trackColor = AppColors.progressTrackColor, // Background track color
        strokeCap = StrokeCap.Round,
        gapSize = 0.dp,
        drawStopIndicator = AcceptOrderScreenSmoothCountdownProgressIndicatorClosure4,
    )

}
