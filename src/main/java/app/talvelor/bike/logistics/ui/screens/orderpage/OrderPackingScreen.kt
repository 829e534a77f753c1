/*
 * Composable order-packing screen that keeps its UI state in remembered values, seeding the three
 * progress floats once from logisticsSharedViewModel.finalProgress. On first composition it
 * requests order details with the last known location and the stored logistics order id, then
 * observes the view model's details, markers, preparation and loader streams. Keyed LaunchedEffect
 * blocks and the Scaffold bar and content are handed to closure classes that share these same
 * state objects. orderPreparedState starts true and is set false once preparation reaches
 * READY_TO_PICK, which limits navigation to a single time.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.OrderStatus
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.navigations.navigateToScreen
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailRequest

@Composable
fun OrderPackingScreen(navController: NavController,
                       logisticsSharedViewModel: LogisticsSharedViewModel,
                       viewModel: OrderPageViewModel = hiltViewModel()) {
    // The screen must be hosted in a ComponentActivity, because this cast fails for any other
    // context.
    val activity = LocalContext.current as ComponentActivity
    val context = LocalContext.current
    val window = activity.window
    val focusManager = LocalFocusManager.current
    // The storage object is built on the first read of value, which happens in the fetch effect
    // below.
    val localStorage = lazy(OrderPackingScreenOrderPackingScreenLocalStorageClosure2(activity))
    // controller is null when the activity has no window.
    val controller = window?.let { WindowInsetsControllerCompat(it, it.decorView) }
    val progress = remember { mutableStateOf(false) }
    // remember keeps these first values, so later changes to finalProgress do not reseed the
    // floats.
    val animatedStart = remember { mutableFloatStateOf(logisticsSharedViewModel.finalProgress.first.toFloat()) }
    val animatedMid = remember { mutableFloatStateOf(logisticsSharedViewModel.finalProgress.second.toFloat()) }
    val animatedEnd = remember { mutableFloatStateOf(logisticsSharedViewModel.finalProgress.third.toFloat()) }
    val markers = remember { mutableStateListOf<String>() }
    val orderStatusMessage = remember { mutableStateOf("On-Time") }
    val addressDetails = remember { mutableStateOf(buildAnnotatedString { }) }
    // The Unit key runs this once per entry into composition; latitude and longitude are null if
    // no location has been recorded.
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
    val orderDetails = viewModel.orderDetails.observeAsState()
    val updateOrderStatusResponse = Utility.collectFlowAsState(viewModel.markers)
    val updatePreparationStateResponse = Utility.collectFlowAsState(viewModel.updatePreparationResponse)
    val orderPreparedState = remember { mutableStateOf(true) }
    // When the response reports READY_TO_PICK, the loader is hidden and navigation happens only
    // while the flag is still true; clearing the flag afterwards stops repeated emissions from
    // navigating again.
    LaunchedEffect(updatePreparationStateResponse.value) {
        if (updatePreparationStateResponse.value?.order_status == OrderStatus.READY_TO_PICK.value) {
            progress.value = false
            if (orderPreparedState.value) navigateToScreen(navController, updatePreparationStateResponse.value?.order_status)
            orderPreparedState.value = false
        }
    }
    val dismissLoaderState = Utility.collectFlowAsState(viewModel.dismissLoader)
    // Only a true emission hides the loader; false or null leaves it as it is.
    LaunchedEffect(dismissLoaderState.value) { if (dismissLoaderState.value == true) progress.value = false }

    // Each change to the flag or to the details cancels the running closure and starts a fresh
    // one.
    LaunchedEffect(
        orderPreparedState.value,
        orderDetails.value,
        OrderPackingScreenOrderPackingScreenClosure4(activity, viewModel, orderPreparedState, orderDetails)
    )
    LaunchedEffect(
        orderDetails.value,
        updateOrderStatusResponse.value,
        OrderPackingScreenOrderPackingScreenClosure5(
            logisticsSharedViewModel, activity, orderDetails, markers, animatedStart, animatedMid, animatedEnd,
            orderPreparedState, updateOrderStatusResponse, navController, addressDetails
        )
    )
    // This is keyed on time_to_expire alone, so other changes to the details do not restart it.
    LaunchedEffect(
        orderDetails.value?.time_to_expire,
        OrderPackingScreenOrderPackingScreenClosure6(activity, orderDetails, orderStatusMessage)
    )
    Scaffold(
        modifier = Modifier.padding(bottom = 24.dp),
        topBar = OrderPackingScreenOrderPackingScreenClosure7(orderPreparedState, navController, orderDetails, localStorage),
        content = { OrderPackingScreenOrderPackingScreenClosure8(
            progress, orderPreparedState, markers, addressDetails, animatedStart, animatedMid, animatedEnd,
            orderStatusMessage, orderDetails, activity, viewModel, localStorage, controller
        ).invoke(it) }
    )
}
