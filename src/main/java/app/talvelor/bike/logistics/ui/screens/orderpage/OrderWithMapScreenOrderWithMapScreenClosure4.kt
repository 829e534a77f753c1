/*
 * Suspend block that reacts to an order-status update response. It does nothing while the response
 * is null. Once the response is present, it clears the progress flag, resets the shared view
 * model's initialized flag and navigates according to the returned order status.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

import app.talvelor.bike.logistics.navigations.navigateToScreen
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusResponse

import kotlinx.coroutines.CoroutineScope

internal class OrderWithMapScreenOrderWithMapScreenClosure4(
    private val updateOrderStatusResponse: State<UpdateOrderStatusResponse?>,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val navController: NavController,
    private val progress: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateOrderStatusResponse.value?.let {
            progress.value = false
            logisticsSharedViewModel.initialized = false
            // The status may be null when details are missing; navigateToScreen receives it as-is.
            navigateToScreen(navController, it.details?.orderStatus)

        }
    }
}
