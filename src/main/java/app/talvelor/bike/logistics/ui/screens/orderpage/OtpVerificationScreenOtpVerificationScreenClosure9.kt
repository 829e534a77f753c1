/*
 * Builds the body of the OTP verification screen for an order from state that the caller owns and
 * passes into the constructor. The body has a loader overlay, a header with the OTP field and an
 * animated error line, a footer showing the pickup or drop contact with call and navigation icons,
 * and a progress-bar CTA pinned below the scrolling area. The class mostly reads the MutableState,
 * State and MutableFloatState holders, and it passes the holders themselves, not their values,
 * into separate callback classes for input change, next, resend, call, navigation and the CTA.
 * Whether the screen shows the drop side or the pickup side depends on a single test, auth_for ==
 * "drop". After each composition a SideEffect hands the insets controller to another callback.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat

import app.talvelor.bike.R
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.screens.composable.CustomLinearProgressBar
import app.talvelor.bike.logistics.ui.screens.composable.LottieLoaderAnimation
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.bike.util.LocalStorage

import com.google.android.gms.maps.model.LatLng

/**
 * Holds no state of its own; every field is a reference to state or a collaborator supplied by the
 * caller. Its function type takes PaddingValues, so it fits a content slot that supplies insets.
 */
internal class OtpVerificationScreenOtpVerificationScreenClosure9
    (
    private val keyboardController: ProvidableCompositionLocal<SoftwareKeyboardController?>,
    private val progress: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val otpText: MutableState<String>,
    private val viewModel: OrderPageViewModel,
    private val disableButton: MutableState<Boolean>,
    private val activity: ComponentActivity,
    private val updateFailure: State<String?>,
    private val transform: ContentTransform,
    private val reachLocation: MutableState<LatLng?>,
    private val progress1: MutableFloatState,
    private val progress2: MutableFloatState,
    private val progress3: MutableFloatState,
    private val onTimeText: MutableState<String>,
    private val localStorage: Lazy<LocalStorage>,
    private val insetsController: WindowInsetsControllerCompat
) : @Composable (PaddingValues) -> Unit {

    // Every state read in this method (progress, otpText, updateFailure, the progress floats,
    // disableButton, onTimeText, orderDetails) subscribes this composition to that state, so
    // writing to any of them elsewhere recomposes the screen.
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Resolved once per composition, and the value may be null. The same controller is
        // captured by the onNext callback and the CTA callback, so both see the instance from the
        // latest composition.
        val controller = keyboardController.current
        // OverlayLoader
        LottieLoaderAnimation(
            Modifier.background(AppColors.loaderBackground),
            progress.value
        )
        paddingValues.calculateTopPadding()

        // Main Column
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Main Content Column with scroll
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Header Section
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.headerBackground)
                        .padding(top = (12 + paddingValues.calculateTopPadding().value).dp, start = 24.dp, end = 24.dp)
                ) {
                    // The enclosing Box adds 12dp to the top inset it receives. For example, a
                    // 24dp inset gives 36dp of top padding, so the header text clears the status
                    // bar area.
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Header Text
                        Text(
                            text = "Enter OTP \nto verify",
                            style = MyTypography.satoshiSemiBoldStyle,
                            fontSize = 32.sp,
                            color = AppColors.headerText,
                            fontWeight = FontWeight.Bold
                        )

                        // Subtitle
                        Spacer(modifier = Modifier.height(48.dp))
                        // Only the exact string "drop" selects the customer prompt. A null order,
                        // a null auth_for or any other value shows the vendor prompt.
                        val isDropAuth = orderDetails.value?.auth_for
                        Text(
                            text = if (isDropAuth == "drop") "Please ask customer" else "Please ask vendor",
                            style = MyTypography.satoshiRegularStyle,
                            fontSize = 14.sp,
                            color = AppColors.secondaryText
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        LocalLifecycleOwner.current
                        // Request focus on the OTP field once
                        val requestFocus = remember {
                            // remember keeps this single instance across recompositions, so the
                            // block passed to LaunchedEffect stays the same object.
                            OtpVerificationScreenOtpVerificationScreenClosure9x1x1x1x1x1x1(focusRequester)
                        }
                        // Unit is the only key, so the effect starts once when this part of the
                        // tree enters composition and is not restarted on recomposition. It runs
                        // again only if the header leaves and re-enters composition.
                        LaunchedEffect(Unit, requestFocus)
                        // otpLength falls back to 4 when there is no order or the order has no
                        // otpLength. The callbacks get the otpText and disableButton holders so
                        // they can write back, and the next composition then shows the new text
                        // and button state.
                        OtpInputField(
                            otpText = otpText.value,
                            onValueChange = OtpVerificationScreenOtpVerificationScreenClosure9x1x1x1x1x2(
                                viewModel,
                                otpText,
                                disableButton
                            ),
                            onNext = OtpVerificationScreenOtpVerificationScreenClosure9x1x1x1x1x3(
                                activity,
                                viewModel,
                                controller,
                                otpText
                            ),
                            onResend = OtpVerificationScreenOtpVerificationScreenClosure9x1x1x1x1x4(viewModel, otpText),
                            otpLength = orderDetails.value?.otpLength ?: 4,
                            focusRequester = focusRequester,
                            modifier = Modifier
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The error line is composed only while updateFailure holds a non-null
                        // string.
                        val errorMessage = updateFailure.value
                        errorMessage?.let {
                            // Switching from one non-null message to another animates with the
                            // transitionSpec built from transform. Going to null removes this
                            // whole block from composition, so no exit animation plays.
                            AnimatedContent(
                                targetState = it,
                                transitionSpec = OtpVerificationScreenOtpVerificationScreenClosure9x1x1x1x1x5(transform),
                                label = ""
                            ) { targetState ->
                                Text(
                                    text = targetState,
                                    style = MyTypography.satoshiRegularStyle,
                                    fontSize = 14.sp,
                                    color = AppColors.otpErrorText
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                }
                // Each footer text repeats the auth_for == "drop" test, so a missing order shows
                // the "Pickup" label and pickup fields. A missing name or address renders as an
                // empty string rather than null.
                Spacer(modifier = Modifier.height(48.dp))
                // Footer
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Label
                    Text(
                        text = if (orderDetails.value?.auth_for == "drop") "Drop" else "Pickup",
                        style = MyTypography.satoshiRegularStyle,
                        fontSize = 14.sp,
                        color = AppColors.secondaryText
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // Name
                    Text(
                        text = if (orderDetails.value?.auth_for == "drop") orderDetails.value?.drop_address?.name
                            ?: "" else orderDetails.value?.pickup_address?.name ?: "",
                        style = MyTypography.satoshiSemiBoldStyle,
                        fontSize = 20.sp,
                        color = AppColors.primaryText
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // Address
                    Text(
                        text = if (orderDetails.value?.auth_for == "drop") orderDetails.value?.drop_address?.address
                            ?: "" else orderDetails.value?.pickup_address?.address ?: "",
                        style = MyTypography.satoshiRegularStyle,
                        fontSize = 16.sp,
                        color = AppColors.addressText,
                        modifier = Modifier.padding(end = 24.dp),
                    )

                    Spacer(modifier = Modifier.height(28.dp))

                    // Action Icons Row
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Absolute.Left,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Phone Icon
                        Image(
                            painter = painterResource(id = R.drawable.call_icon),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable(
                                    onClick = OtpVerificationScreenOtpVerificationScreenClosure9x1x1x2x1x1(
                                        activity,
                                        orderDetails
                                    )
                                ),
                        )

                        // The call handler gets the orderDetails State and the navigation handler
                        // gets the reachLocation holder, not snapshots. Whatever value they read
                        // at click time can be newer than the value shown when the icon was
                        // composed.
                        Spacer(modifier = Modifier.width(24.dp))

                        // Navigation Icon
                        Image(
                            painter = painterResource(id = R.drawable.navigation_otp),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable(
                                    onClick = OtpVerificationScreenOtpVerificationScreenClosure9x1x1x2x1x2(
                                        activity,
                                        reachLocation
                                    )
                                ),
                        )
                    }
                }
                // Spacer before success CTA
                Spacer(modifier = Modifier.weight(1f))
            }

            // Reading onTimeText here recomposes the CTA whenever another part of the screen
            // updates that text.
            val ctaText = onTimeText.value

            // The three progress values come straight from the float states, and isDisabled
            // mirrors disableButton, which the OTP input callback also receives. The click handler
            // is wrapped by Utility.debounceClick with 1000L and receives the progress holder, so
            // it can raise the loader overlay drawn at the top of this method.
            CustomLinearProgressBar(
                firstProgress = progress1.floatValue,
                secondProgress = progress2.floatValue,
                thirdProgress = progress3.floatValue,
                primaryText = ctaText,
                secondaryText = orderDetails.value?.cta_text_name
                    ?: "",
                isDisabled = disableButton.value,
                onClick = Utility.debounceClick(
                    1000L,
                    OtpVerificationScreenOtpVerificationScreenClosure9x1x2(
                        activity,
                        viewModel,
                        controller,
                        otpText,
                        progress,
                        orderDetails,
                        localStorage
                    )
                )
            )
        }
        // SideEffect runs after every successful composition of this method, not once. The
        // callback holding insetsController therefore runs again on each recomposition triggered
        // by any of the states read above.
        SideEffect(
            OtpVerificationScreenOtpVerificationScreenClosure9x2(insetsController)
        )
    }
}
