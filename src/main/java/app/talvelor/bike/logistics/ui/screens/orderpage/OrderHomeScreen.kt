/*
 * Shows a running order's overview and keeps it current. On first composition it requests the
 * order's details, using the stored order id and the last known location. Each result the view
 * model publishes is copied into local state and into the shared view model. It is then turned
 * into the pickup flag, three timer-bar fractions and a highlighted order code. The scaffold's top
 * bar and content read all of these states, so every new fetch recomposes them.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.OrderStatus
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailRequest
import app.talvelor.bike.ui.theme.AppColors

/**
 * The running order's overview: the pickup and drop cards, the order code, and the progress
 * button that moves the order on. The order details start from the shared view model's copy and
 * follow each fetch.
 */
@Composable
fun OrderHomeScreen(
    viewModel: OndcHomePageViewModel = hiltViewModel(),
    navController: NavController,
    logisticsSharedViewModel: LogisticsSharedViewModel
) {
    // The cast throws if this composable is hosted by a context that is not a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    val window = activity.window
    val insetsController = WindowInsetsControllerCompat(window, window.decorView)
    // Lazy, so local storage is only built on first read, which is the fetch below.
    val localStorage = lazy(OrderHomeScreenOrderHomeScreenLocalStorageClosure2(activity))
    // Seeded from the shared copy so the cards have data before the fetch returns. remember keeps
    // it from being reset to that copy on recomposition.
    val orderDetails = remember { mutableStateOf(logisticsSharedViewModel.orderDetails) }
    val annotatedString = remember { mutableStateOf(AnnotatedString("")) }
    val isForPickup = remember { mutableStateOf(true) }
    val onTimeText = remember { mutableStateOf("") }
    // The bars continue from the previous screen's progress instead of starting at zero.
    val progress1 = remember { mutableFloatStateOf(logisticsSharedViewModel.finalProgress.first) }
    val progress2 = remember { mutableFloatStateOf(logisticsSharedViewModel.finalProgress.second) }
    val progress3 = remember { mutableFloatStateOf(logisticsSharedViewModel.finalProgress.third) }
    // Null until a fetch succeeds. A failed fetch only sets the error message, so the last details
    // stay here.
    val fetchedOrderDetails = Utility.collectFlowAsState(viewModel.orderDetails)

    // Runs once per entry into composition. The order id comes from local storage, not from the
    // shared details, and the coordinates are null if no location has been recorded yet.
    LaunchedEffect(Unit) {
        viewModel.fetchOrderDetails(
            OrderDetailRequest(
                "en",
                UpdatedLocation.lastLocation?.latitude,
                UpdatedLocation.lastLocation?.longitude,
                localStorage.value.logisticsOrderId
            )
        )
    }
    LaunchedEffect(fetchedOrderDetails.value) {
        val details = fetchedOrderDetails.value ?: return@LaunchedEffect
        orderDetails.value = details
        logisticsSharedViewModel.orderDetails = details
        // Any status other than reaching the pickup location counts as the drop leg.
        isForPickup.value = details.order_status == OrderStatus.REACH_PICKUP_LOCATION.value
        // A null block list leaves all bars as they were. A missing completion percentage counts
        // as 0, and 45 becomes 0.45.
        details.order_details?.timer_blocks?.forEachIndexed { index, timerBlock ->
            val fraction = (timerBlock.completion_percentage ?: 0) / 100f
            // Only indexes 0 to 2 have a bar, so any further blocks are ignored.
            when (index) {
                0 -> progress1.floatValue = fraction
                1 -> progress2.floatValue = fraction
                2 -> progress3.floatValue = fraction
            }
        }
        // Written under final_progress in the shared view model's saved state, so the latest
        // fractions are stored there.
        logisticsSharedViewModel.savedStateHandle["final_progress"] =
            Triple(progress1.floatValue, progress2.floatValue, progress3.floatValue)
        // The order code with its last four characters highlighted, as the vendor reads it out.
        val orderCode = details.order_details?.order_code ?: ""
        annotatedString.value = buildAnnotatedString {
            // For example, "ABCD1234" shows "ABCD" in the primary text colour and "1234" in the
            // accent colour. A code of four or fewer characters, including the empty code used
            // when none is present, is shown entirely in the accent colour.
            if (orderCode.length > 4) {
                withStyle(SpanStyle(color = AppColors.primaryText)) { append(orderCode.dropLast(4)) }
                withStyle(SpanStyle(color = AppColors.accent)) { append(orderCode.takeLast(4)) }
            } else {
                withStyle(SpanStyle(color = AppColors.accent)) { append(orderCode) }
            }
        }
    }
    // Restarts whenever the expiry time changes, handing the closure the latest details and the
    // on-time text state it fills.
    LaunchedEffect(
        orderDetails.value?.time_to_expire,
        OrderHomeScreenOrderHomeScreenClosure4(activity, orderDetails, onTimeText)
    )
    // Both slots receive the same remembered states, so one fetch updates the top bar and the
    // content together.
    Scaffold(
        topBar = OrderHomeScreenOrderHomeScreenClosure5(logisticsSharedViewModel, navController, orderDetails, localStorage),
        content = { OrderHomeScreenOrderHomeScreenClosure6(
            navController, logisticsSharedViewModel, orderDetails, annotatedString, isForPickup,
            progress1, progress2, progress3, onTimeText, insetsController
        ).invoke(it) }
    )
}
