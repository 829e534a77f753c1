/*
 * Puts together the OTP step of an order from remembered UI state, the view model's observed
 * fields and a set of LaunchedEffect closures. Each effect restarts when its key changes. Data
 * flows from the view model's details and status update, through effects that fill local state
 * (items, location, countdown, progress), into the Scaffold content closure. The content closure
 * calls back into the view model to submit the OTP. OtpInputField is the controlled digit field
 * that this content uses.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.ui.theme.MyTypography
import com.google.android.gms.maps.model.LatLng
import androidx.compose.runtime.livedata.observeAsState

/**
 * The OTP step of an order: the partner types the OTP that the vendor (pickup) or the customer
 * (drop) gives, and confirms it with the progress button; the order details are fetched on entry
 * and the status update leads to the next screen.
 */
@Composable
fun OtpVerificationScreen(
    navController: NavController,
    logisticsSharedViewModel: LogisticsSharedViewModel,
    viewModel: OrderPageViewModel = hiltViewModel()
) {
    // The cast throws if this composable is hosted by a context that is not a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    // Used for the insets controller and by the window-setup effect.
    val window = activity.window
    // Built only when a closure first reads localStorage.value.
    val localStorage = lazy(OtpVerificationScreenOtpVerificationScreenLocalStorageClosure2(activity))
    val insetsController = WindowInsetsControllerCompat(window, window.decorView)
    // Passed to the failure effect together with the error state.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // True while the button waits for a result; the loader, status and failure effects each
    // receive it.
    val progress = remember { mutableStateOf(false) }
    val otpText = remember { mutableStateOf("") }
    // Nothing typed yet, so the confirm button starts disabled.
    val disableButton = remember { mutableStateOf(true) }
    // Filled by the countdown effect from the order's expiry time.
    val onTimeText = remember { mutableStateOf("") }
    // Filled from the order details by the location effect.
    val reachLocation = remember { mutableStateOf<LatLng?>(null) }
    // Item lines filled by the status effect from the order details.
    val orderItems = remember { mutableStateListOf<String>() }
    // The bars continue from the previous screen's progress instead of starting at zero.
    val progress1 = remember { mutableFloatStateOf(logisticsSharedViewModel.finalProgress.first.toFloat()) }
    val progress2 = remember { mutableFloatStateOf(logisticsSharedViewModel.finalProgress.second.toFloat()) }
    val progress3 = remember { mutableFloatStateOf(logisticsSharedViewModel.finalProgress.third.toFloat()) }
    // A 500 ms fade in and out, remembered so that recompositions reuse the same instance.
    val transform = remember { ContentTransform(fadeIn(animationSpec = tween(500)), fadeOut(animationSpec = tween(500))) }

    // Reads the LiveData that fetchOrderDetails posts to.
    val orderDetails = viewModel.orderDetailsResponse.observeAsState()
    val updateOrderStatusResponse = Utility.collectFlowAsState(viewModel.updateOrderStatusResponse)
    // errorMessage is shared by every call of the view model, so a failure from any request
    // reaches this screen's failure effect.
    val updateOrderStatusFailure = Utility.collectFlowAsState(viewModel.errorMessage)
    val dismissLoaderState = Utility.collectFlowAsState(viewModel.dismissLoader)

    // Restarts whenever the dismissLoader value changes.
    LaunchedEffect(dismissLoaderState.value, OtpVerificationScreenOtpVerificationScreenClosure1x1(dismissLoaderState, progress))
    // The Unit key runs this effect once per entry into composition, which starts the order
    // details fetch.
    LaunchedEffect(Unit, OtpVerificationScreenOtpVerificationScreenClosure2(viewModel, localStorage))
    // Keyed on both values, so it runs again when the details arrive and again when a status
    // response arrives.
    LaunchedEffect(
        orderDetails.value,
        updateOrderStatusResponse.value,
        OtpVerificationScreenOtpVerificationScreenClosure3(
            activity, logisticsSharedViewModel, orderDetails, orderItems, progress1, progress2, progress3,
            updateOrderStatusResponse, navController, progress
        )
    )
    // Because StateFlow drops equal values, the same error twice in a row does not restart this
    // effect.
    LaunchedEffect(
        updateOrderStatusFailure.value,
        OtpVerificationScreenOtpVerificationScreenClosure4x1(keyboardController, updateOrderStatusFailure, progress)
    )
    // Runs once per entry into composition.
    LaunchedEffect(Unit, OtpVerificationScreenOtpVerificationScreenClosure5(window))
    LaunchedEffect(
        orderDetails.value,
        OtpVerificationScreenOtpVerificationScreenClosure6(logisticsSharedViewModel, orderDetails, reachLocation)
    )
    // Keyed on the expiry alone, so the countdown starts over only when time_to_expire changes.
    LaunchedEffect(
        orderDetails.value?.time_to_expire,
        OtpVerificationScreenOtpVerificationScreenClosure7(activity, orderDetails, onTimeText)
    )
    // The top bar and content closures are created anew on each composition, with the current
    // state holders.
    Scaffold(
        topBar = { OtpVerificationScreenOtpVerificationScreenClosure8(navController, orderDetails, localStorage).invoke() },
        content = { OtpVerificationScreenOtpVerificationScreenClosure9(
            LocalSoftwareKeyboardController, progress, focusRequester, orderDetails, otpText, viewModel,
            disableButton, activity, updateOrderStatusFailure, transform, reachLocation, progress1, progress2,
            progress3, onTimeText, localStorage, insetsController
        ).invoke(it) }
    )
}

/**
 * One-line numeric field for the OTP, at most [otpLength] digits. Every edit goes to
 * [onValueChange]; emptying the field also calls [onResend], which clears the text and the error;
 * the keyboard's Done action hands the text to [onNext].
 */
@Composable
fun OtpInputField(
    otpText: String,
    onValueChange: (String) -> Unit,
    onNext: (String) -> Unit,
    onResend: () -> Unit,
    otpLength: Int,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    keyboardController: ProvidableCompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController
) {
    // The controller is read during composition and then used inside the edit callback.
    val controller = keyboardController.current
    BasicTextField(
        value = otpText,
        onValueChange = { value ->
            if (value.length <= otpLength && value.all { it.isDigit() }) {
                onValueChange(value)
                // onResend runs after onValueChange has already passed on the empty text.
                if (value.isEmpty()) onResend()
                // The keyboard hides as soon as the last digit is typed. For example, with
                // otpLength 4 it hides on "1234".
                if (value.length == otpLength) controller?.hide()
            }
        },
        modifier = modifier.focusRequester(focusRequester),
        textStyle = MyTypography.createStyle(32.sp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onNext(otpText) }),
        singleLine = true,
        decorationBox = { innerTextField -> OtpVerificationScreenOtpInputFieldClosure2x3(otpText)(innerTextField) }
    )
}
