/*
 * Shows the order cancellation screen and wakes the device for it. When hosted by
 * LogisticsHomeActivity, it shows over the lock screen and turns the display on. Several effects
 * start once or restart on key changes. The alpha, scale and offset animation holders are shared
 * by the order-details effect and the response effect, and back is shared by the loading effect
 * and the content. The order code from the OrderPageViewModel response is split into two colored
 * spans, and a Scaffold draws a header bar and the content.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.os.Build
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigateToHome
import app.talvelor.bike.logistics.ui.activites.ActivityDisplayHelper
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.composable.AppBarType
import app.talvelor.bike.logistics.ui.screens.composable.CustomAppBar
import app.talvelor.bike.ui.theme.AppColors

@Composable
fun OrderCancelScreen(
    navController: NavController,
    sharedViewModel: LogisticsSharedViewModel,
    orderViewModel: OrderPageViewModel = hiltViewModel(),
) {
    // The cast throws ClassCastException if the screen is hosted by a context that is not a
    // ComponentActivity.
    val context = LocalContext.current as ComponentActivity
    // This is null when the activity has no window, so anything receiving it must handle null.
    val insetsController = context.window?.let {
        WindowInsetsControllerCompat(it, it.decorView)
    }
    val back = remember { mutableStateOf(false) }
    // These remembered holders survive recomposition and start at 1, 1 and 0.5; the same instances
    // go to both animation-related effects, so a write by one is seen by the other.
    val alpha = remember { mutableFloatStateOf(1f) }
    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember { mutableFloatStateOf(0.5f) }
    val widget = remember { mutableStateListOf<String>() }
    // Nothing is built until the value is first read, so an effect that never reads it never
    // creates it.
    val notificationManager = lazy(OrderCancelScreenOrderCancelScreenNotificationManagerClosure2(context))
    val localStorage = lazy(OrderCancelScreenOrderCancelScreenLocalStorageClosure2(context))

    // With Unit as the key, this runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        // Show the screen over the lock screen and wake the display
        if (context is LogisticsHomeActivity) {
            // From API 27 the per-activity lock-screen calls are used; older releases fall back to
            // the window flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                ActivityDisplayHelper.enableShowWhenLocked(context)
                ActivityDisplayHelper.enableTurnScreenOn(context)
            } else {
                context.window.addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                )
            }
        }
    }
    // The effect is cancelled and relaunched whenever orderDetails is no longer equal to its
    // previous value.
    LaunchedEffect(
        sharedViewModel.orderDetails,
        OrderCancelScreenOrderCancelScreenClosure2(sharedViewModel, alpha, scale, offset)
    )
    LaunchedEffect(
        Unit,
        OrderCancelScreenOrderCancelScreenClosure3(sharedViewModel, orderViewModel, localStorage)
    )
    LaunchedEffect(Unit, OrderCancelScreenOrderCancelScreenClosure4(notificationManager))
    val callResult =
        orderViewModel.orderDetailsResponse.observeAsState()
    // This is null until the response arrives, or if order_details or order_code is absent.
    val orderCodeRawText = callResult.value?.order_details?.order_code
    val code = remember {
        mutableStateOf(
            buildAnnotatedString { }
        )
    }
    // For example, "AB123456" (length 8) becomes "AB12" in the secondary color and "3456" in
    // black. A code of four or fewer characters, or a null code (length 0), takes the all-black
    // branch.
    val orderCodeLen = orderCodeRawText?.length ?: 0
    // The last four characters of the order code are shown in a different color
    if (orderCodeLen > 4) {
        // The string is rebuilt on every recomposition from the latest response, so code always
        // follows callResult.
        code.value = buildAnnotatedString {
            withStyle(style = SpanStyle(color = AppColors.secondaryText)) {
                append(orderCodeRawText?.substring(0, orderCodeLen - 4))
            }
            withStyle(style = SpanStyle(color = Color.Black)) {
                append(orderCodeRawText?.takeLast(4))
            }
        }
    } else {
        code.value = buildAnnotatedString {
            withStyle(style = SpanStyle(color = Color.Black)) {
                append(orderCodeRawText)
            }
        }
    }
    // The loading flow is turned into state, so the effect below restarts each time the loading
    // flag changes.
    val status = Utility.collectFlowAsState(orderViewModel.isLoading)
    LaunchedEffect(status.value, OrderCancelScreenOrderCancelScreenClosure7x1(status, back))
    // System back is intercepted for as long as this screen stays in composition.
    BackHandler(
        onBack = OrderCancelScreenOrderCancelScreenClosure8(context, navController)
    )
    // This restarts for every new response value and receives the widget list that it may fill.
    LaunchedEffect(
        callResult.value,
        OrderCancelScreenOrderCancelScreenClosure9(context, callResult, widget, alpha, scale, offset)
    )
    Scaffold(
        modifier = Modifier.padding(bottom = 24.dp),
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 24dp gap sits above the 96dp header box.
                Spacer(modifier = Modifier.height(24.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(96.dp)
                        .background(AppColors.headerBackground),
                    contentAlignment = Alignment.TopCenter
                ) {
                    CustomAppBar(
                        title = "",
                        type = AppBarType.CancelIconRoundedSmallNoTitle,
                        onBackClick = {
                            if (context is LogisticsHomeActivity) {
                                // Only LogisticsHomeActivity has applyFullScreenFlags; other hosts
                                // go straight home.
                                context.applyFullScreenFlags()
                            }
                            navigateToHome(navController)
                        },
                        onActionClick = {},
                        color = AppColors.appBarBackground
                    )
                }
            }
        },
        content = { OrderCancelScreenOrderCancelScreenClosure11(
            back,
            code,
            callResult,
            context,
            navController,
            insetsController
        ).invoke(it) }
    )
}
