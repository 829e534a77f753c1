/*
 * Handles the home screen's main action button. Every tap first checks connectivity through the
 * shared view model and opens the no-internet screen when offline. Otherwise it branches on
 * currentState. State 1 goes on duty: it vibrates, checks GPS, marks the state busy, sends an
 * availability update and starts the location tracking service. State 4 navigates according to the
 * current order status, and any other state does nothing.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.SubGraph
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.navigations.navigateToScreen
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.UpdateAvailabilityRequest
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.services.LocationTrackingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OndcHomePageLogisticsHomeScreenClosure15x3x1x1x2(
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val navController: NavController,
    private val context: Context,
    private val activity: ComponentActivity?,
    private val currentState: MutableIntState,
    private val viewModel: OndcHomePageViewModel,
    private val isChecked: MutableState<Boolean>,
    private val orderDetails: State<OrderDetailsResponse?>
) : Function0<Unit> {
    override fun invoke() {
        // Without a connection, show the no-internet screen instead
        if (!logisticsSharedViewModel.connectivityObserver.isConnected()) {
            navController.navigate(SubGraph.NoInternet)
            return
        }

        // Only 1 and 4 are handled, so taps in any other state, such as 2 set below, are ignored.
        when (currentState.value) {
            1 -> {
                // Vibration comes before the GPS check, so the device vibrates even when the tap
                // then stops at the GPS dialog.
                Utility.vibrate(context)

                // Starting needs location, so check GPS before starting the service
                if (context is LogisticsHomeActivity && !context.isGpsEnabled()) {
                    context.showGpsDisabledDialog()
                    Toast.makeText(
                        context,
                        "Please enable GPS/Location",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Returning here leaves currentState and isChecked unchanged and starts no
                    // service.
                    return
                }

                activity?.lifecycleScope?.launch(Dispatchers.IO) {
                    // The state becomes 2 and the switch turns on before the request is sent,
                    // whatever the request's result.
                    currentState.intValue = 2
                    isChecked.value = true
                    // The request is built from "en", 1 and the last known coordinates. Before any
                    // location arrives, latitude and longitude are both null and go out as null.
                    val request = UpdateAvailabilityRequest(
                        "en",
                        1,
                        UpdatedLocation.lastLocation?.latitude,
                        UpdatedLocation.lastLocation?.longitude
                    )
                    // Connectivity is checked again via the view model's observer. If it dropped
                    // since the first check, the state is already 2 but no request is sent.
                    if (viewModel.connectivityObserver.isConnected()) {
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = OndcHomePageViewModelUpdateAvailabilityClosure(viewModel, request)
                        )
                    }
                }
                // These service starts run right away on the calling thread and do not wait for
                // the coroutine above. The order between them and the state change is therefore
                // not fixed. With a null activity, neither the coroutine nor the services run.
                val intent = Intent(context, LocationTrackingService::class.java)
                intent.action = "ACTION_START"
                activity?.startService(intent)
                // A second intent with the hide-floating-image action is sent after the start
                // action, using the same service class.
                val hideImageIntent = Intent(context, LocationTrackingService::class.java)
                hideImageIntent.action = "ACTION_HIDE_FLOATING_IMAGE"
                activity?.startService(hideImageIntent)
            }
            // Navigate based on the order status
            4 -> {
                // With no order details loaded, a null status is passed on, and navigateToScreen
                // decides what that means.
                navigateToScreen(navController, orderDetails.value?.order_status)
            }
        }
    }
}
