/*
 * Builds the logistics home screen: it reads feature flags from the LOGISTICS_CONFIGURATION remote
 * config, collects the home view model's flows as Compose state, and reacts to them with keyed
 * LaunchedEffect blocks. The user state and orders request is the central call. It is sent once on
 * entry, again after an order is created, and again after an availability error. Its answer can
 * start an order details fetch and writes coordinates to user prefs. KYC details decide whether
 * the screen stays or hands control to a navigation closure. The visible content is drawn inside a
 * Scaffold by a closure that needs the hosting ComponentActivity and its insets controller.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.ResponseCodes
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.OrderStatus
import app.talvelor.bike.logistics.navigations.Routes
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.composable.ObserveLifecycle
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.models.ondc.home.UserStateOrderInfoResponse
import app.talvelor.bike.models.ondc.home.UsersStateAndOrdersRequest
import app.talvelor.bike.models.ondc.order.OrderDetailRequest
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel
import app.talvelor.bike.util.LocalStorage
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

@Composable
fun LogisticsHomeScreen(
    viewModel: OndcHomePageViewModel = hiltViewModel(),
    kycViewModel: KycViewModel = hiltViewModel(),
    logisticsSharedViewModel: LogisticsSharedViewModel,
    navController: NavController
) {
    // The JSON is parsed on every recomposition; org.json's constructor throws on malformed text,
    // and getBoolean throws when a key is missing or not a boolean, so all three flags must be
    // present.
    val remoteConfig =
        JSONObject(YuluConsumerApplication.getInstance().remoteConfig.getString("LOGISTICS_CONFIGURATION"))

    val enableAppShortcut = remoteConfig.getBoolean("enable_app_shortcut")
    val enableVehicleFab = remoteConfig.getBoolean("enable_vehicle_fab_operation")

    // mix panel event config
    Utility.cachedFlag = remoteConfig.getBoolean("enable_mix_panel_event")

    val context = LocalContext.current
    // The safe cast yields null when the context is not a ComponentActivity, and the window
    // follows it; the content below force-unwraps both the activity and the insets controller, so
    // this screen must be hosted in a ComponentActivity.
    val activity = context as? ComponentActivity
    val window = activity?.window

    // A local lazy is recreated on each recomposition; LocalStorage is built only when first read
    // in that pass.
    val localStorage by lazy {
        LocalStorage(context)
    }
    // Starting at 1, the countdown effect below waits 2000 ms, drops it to 0, then restarts, sees
    // 0 and stops: one tick in total.
    var countdown by remember { mutableIntStateOf(1) }
    var isSpeeding by remember { mutableStateOf(false) }

    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ripple_effect_v2))

    val usersStateOrderInfo = Utility.collectFlowAsState(viewModel.userState)
    val userStateOrderInfoList =
        Utility.collectFlowAsState(viewModel.userStateOrderInfo)
    val updateAvailabilityErrorState by
        Utility.collectFlowAsState(viewModel.updateAvailabilityErrorState)
    val errorMessage by Utility.collectFlowAsState(viewModel.errorMessage)


    // Reading the state's value here, including in an effect key, subscribes the caller, so
    // effects keyed on this result restart whenever the response changes.
    fun getUserStateOrderInfo(): UserStateOrderInfoResponse? {
        return userStateOrderInfoList.value
    }

    val orderDetailsResponse = Utility.collectFlowAsState(viewModel.orderDetails)

    fun getOrderDetails(): OrderDetailsResponse? {
        return orderDetailsResponse.value
    }

    val navigationState = Utility.collectFlowAsState(viewModel.navigationState)

    val createOndcApiResponse by Utility.collectFlowAsState(viewModel.ondcOrder)

    val kycStatus = Utility.collectFlowAsState(kycViewModel.kycDetailsFlow)

    val isFirstLoad = remember { mutableStateOf(true) }

    val windowInsetsController = window?.let { win ->
        WindowInsetsControllerCompat(win, win.decorView)
    }

    // A non-null created order marks ONDC_CREATED in the registration prefs and refreshes the user
    // state; here missing coordinates stay null rather than falling back to 0.0.
    LaunchedEffect(createOndcApiResponse) {

        if (createOndcApiResponse != null) {

            CommonUtils.putBooleanPref(localStorage.regPrefs, "ONDC_CREATED", true)

            val latitude = UpdatedLocation.getLastLocation()?.latitude
            val longitude = UpdatedLocation.getLastLocation()?.longitude

            viewModel.fetchUsersStateAndOrders(
                UsersStateAndOrdersRequest(
                    language = "en", latitude = latitude, longitude = longitude,
                    app_version = ResponseCodes.platformVersion
                )
            )
        }
    }

    // Clears the fare, estimate and created order held by the shared view model on entry, so
    // values from a previous booking are not carried into this screen. The KYC fetch runs in the
    // view model's own scope, which outlives this effect.
    LaunchedEffect(Unit) {
        logisticsSharedViewModel.fare = null
        logisticsSharedViewModel.estimate = null
        logisticsSharedViewModel.ondcCreatedOrder = null
        kycViewModel.viewModelScope.launch {
            kycViewModel.fetchKycDetails()
        }


    }

    LaunchedEffect(Unit) {

        // Runs once each time the screen enters composition.
        viewModel.intialize()
    }

    // Handle KYC status navigation
    LaunchedEffect(kycStatus.value) {
        val kycDetails = kycStatus.value
        // A null status means the server has not answered yet, so nothing happens; any status
        // other than VERIFICATION_COMPLETED runs the closure with this effect's coroutine scope.
        when (kycDetails?.status) {
            KycDetails.VERIFICATION_COMPLETED -> {

                // just stay on this screen
            }

            null -> Unit // the server's answer has not come yet

            else -> {
                OndcHomePageLogisticsHomeScreenClosure4(navController, kycStatus).invoke(this)
            }
        }
    }

    // Initial home screen request
    LaunchedEffect(Unit) {
        // With no known location, the request is sent with 0.0, 0.0.
        val latitude = UpdatedLocation.getLastLocation()?.latitude ?: 0.0
        val longitude = UpdatedLocation.getLastLocation()?.longitude ?: 0.0

        viewModel.fetchUsersStateAndOrders(
            UsersStateAndOrdersRequest(
                language = "en", latitude = latitude, longitude = longitude,
                app_version = ResponseCodes.platformVersion
            )
        )
    }

    // Keyed on countdown, so each decrement restarts the effect until the value reaches 0.
    LaunchedEffect(countdown) {
        if (countdown > 0) {
            delay(2000)
            countdown--
        }
    }



    LaunchedEffect(Unit) {
        // Sets a white status bar, and the light-appearance flag switches its icons to dark so
        // they stay visible; nothing happens when there is no window.
        window?.let { win ->
            win.statusBarColor =
                android.graphics.Color.WHITE
            val controller =
                WindowInsetsControllerCompat(win, win.decorView)
            controller.isAppearanceLightStatusBars =
                true
        }
    }

    LaunchedEffect(Unit) {
        Utility.clearEventName()
    }

    // When the most recent order is ALLOTTED or the user state is order_accepted, the details of
    // mostRecentOrderId are fetched, and that result drives the navigation effect below.
    LaunchedEffect(getUserStateOrderInfo()) {


        // Store registration lat-long + exotel lat-long

        getUserStateOrderInfo()?.let {

            // an order offered to the partner, or one in progress, opens on its screen
            if (it.mostRecentOrderStatus == OrderStatus.ALLOTTED.value || it.userCurrentState == "order_accepted") {
                viewModel.fetchOrderDetails(OrderDetailRequest("en", UpdatedLocation.getLastLocation()?.latitude,
                    UpdatedLocation.getLastLocation()?.longitude, it.mostRecentOrderId))
            }

            val userPref = localStorage.userPrefs


            // Each coordinate pair is written only when both halves are non-null, so a partial
            // pair leaves the previously stored strings in place.
            if (it.data?.registration_lat != null && it.data.registration_lon != null) {
                CommonUtils.putStringPrefs(
                    userPref,
                    "driverRegistrationLat",
                    it.data.registration_lat.toString()
                )
                CommonUtils.putStringPrefs(
                    userPref,
                    "driverRegistrationLon",
                    it.data.registration_lon.toString()
                )
            }

            // The exotel pair follows the same rule as the registration pair above.
            if (it.data?.exotel_lat != null && it.data.exotel_lon != null) {
                CommonUtils.putStringPrefs(
                    userPref,
                    "driverExotelLat",
                    it.data.exotel_lat.toString()
                )
                CommonUtils.putStringPrefs(
                    userPref,
                    "driverExotelLon",
                    it.data.exotel_lon.toString()
                )
            }
        }



    }

    LaunchedEffect(updateAvailabilityErrorState) {
        // The effect restarts only when the error value changes, so an equal error emitted twice
        // does not trigger a second refresh.
        if (updateAvailabilityErrorState != null) {
            // trigger home screen api
            viewModel.fetchUsersStateAndOrders(
                UsersStateAndOrdersRequest(
                    language = "en",
                    latitude = UpdatedLocation.getLastLocation()?.latitude,
                    longitude = UpdatedLocation.getLastLocation()?.longitude,
                    app_version = ResponseCodes.platformVersion
                )
            )
        }
    }

    LaunchedEffect(errorMessage) {
        val msg = errorMessage

        // Null and empty messages are skipped, and an equal message emitted again does not restart
        // the effect, so it is not shown twice.
        if (msg != null && msg != "") {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
        }
    }

    LaunchedEffect(getOrderDetails()) {
        getOrderDetails()?.let { data ->
            if (data.success == true) {
                try {

                    viewModel.onNavigationHandled()


                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }


    // Lifecycle observers
    ObserveLifecycle(
        onEnterForeground = {},
        onEnterBackground = {}
    ) {
        // The bars and FAB slots are empty; the whole body comes from the closure at the bottom.
        Scaffold(
            topBar = {}, bottomBar = {},
            floatingActionButton = {}
        ) { innerPadding ->
            // the home's content: the duty animation (a tap goes on duty), its message and the earnings
            val isChecked = remember { mutableStateOf(false) }
            // Starts at 1, and each change to the int re-runs LogisticsHomeScreen61 with the same
            // holder.
            val currentState = remember { mutableIntStateOf(1) }
            LaunchedEffect(currentState.intValue) { LogisticsHomeScreen61(currentState) }
            // localStorage is wrapped in a lazy so the closure builds it only when it first needs
            // it.
            LaunchedEffect(Unit, block = OndcHomePageLogisticsHomeScreenClosure5x1(viewModel, lazy { localStorage }))
            // Restarts on every new order details value; the closure receives the state holder
            // itself, so it can read later values too.
            LaunchedEffect(orderDetailsResponse.value, block = OndcHomePageLogisticsHomeScreenClosure12(logisticsSharedViewModel, viewModel, navController, orderDetailsResponse, lazy { localStorage }))
            // The activity and windowInsetsController are force-unwrapped here and throw if the
            // context was not a ComponentActivity; the loading and earnings flows are collected
            // inline, inside this content.
            OndcHomePageLogisticsHomeScreenClosure15(activity!!, enableAppShortcut, context, isChecked, currentState, viewModel, enableVehicleFab,
                Utility.collectFlowAsState(viewModel.isLoading), logisticsSharedViewModel, navController, orderDetailsResponse, composition,
                userStateOrderInfoList, Utility.collectFlowAsState(viewModel.userEarning), windowInsetsController!!).invoke()
        }
    }
}
