/*
 * Lays out the logistics home screen as a Material 3 Scaffold and sends each slot only the
 * captured values it needs. The top bar gets the activity, the shortcut flag, the context, the
 * checked state, the current state and the view model. The floating action button gets only
 * enableVehicleFabOperation. The body gets the rest along with the inner padding the Scaffold
 * computes. Because currentStateState and isCheckedState reach both the top bar and the body, a
 * change made through one slot shows up in the other on the next composition.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.UserEarningApiResponse
import app.talvelor.bike.models.ondc.home.UserStateOrderInfoResponse
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import com.airbnb.lottie.compose.LottieCompositionResult

/**
 * The state holders here are references, so slots built from this instance share them instead of
 * copying their values.
 */
internal class OndcHomePageLogisticsHomeScreenClosure15(
    private val activity: ComponentActivity,
    private val enableAppShortcut: Boolean,
    private val context: Context,
    private val isCheckedState: MutableState<Boolean>,
    private val currentStateState: MutableIntState,
    private val viewModel: OndcHomePageViewModel,
    private val enableVehicleFabOperation: Boolean,
    private val loaderState: State<Boolean>,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val navController: NavController,
    private val orderDetailsState: State<OrderDetailsResponse?>,
    private val compositionResult: LottieCompositionResult,
    private val usersStateAndOrdersResponseState: State<UserStateOrderInfoResponse?>,
    private val earningsResponseState: State<UserEarningApiResponse?>,
    private val insetsController: WindowInsetsControllerCompat
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // With contentWindowInsets set to safeDrawing, the padding passed as it to the body covers
        // the top bar plus system bars and cutouts; each slot builds a new closure object on every
        // composition of this Scaffold.
        Scaffold(
            topBar = { OndcHomePageLogisticsHomeScreenClosure15x1(
                activity, enableAppShortcut, context, isCheckedState, currentStateState, viewModel
            ).invoke() },
            floatingActionButton = { OndcHomePageLogisticsHomeScreenClosure15x2(enableVehicleFabOperation).invoke() },
            contentWindowInsets = WindowInsets.safeDrawing,
            content = { LogisticsHomeScreenBodyLambda(
                loaderState = loaderState,
                logisticsSharedViewModel = logisticsSharedViewModel,
                navController = navController,
                context = context,
                activity = activity,
                currentStateState = currentStateState,
                viewModel = viewModel,
                isCheckedState = isCheckedState,
                orderDetailsState = orderDetailsState,
                compositionResult = compositionResult,
                usersStateAndOrdersResponseState = usersStateAndOrdersResponseState,
                earningsResponseState = earningsResponseState,
                insetsController = insetsController
            ).invoke(it) }
        )
    }
}
