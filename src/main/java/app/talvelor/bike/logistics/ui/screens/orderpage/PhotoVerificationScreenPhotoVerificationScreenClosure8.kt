/*
 * Handles an order status update response when run as a suspend block: once a response exists, it
 * stops progress, clears the shared view model's initialized flag and navigates by the returned
 * order status.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.talvelor.bike.logistics.navigations.navigateToScreen
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusResponse
import kotlinx.coroutines.CoroutineScope

internal class PhotoVerificationScreenPhotoVerificationScreenClosure8(
    private val updateOrderStatusResponse: State<UpdateOrderStatusResponse?>,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val navController: NavController,
    private val progress: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope)
    {
        // A null response does nothing, so the screen stays put until a response arrives.
        updateOrderStatusResponse.value?.let {
            progress.value = false
            logisticsSharedViewModel.initialized = false
            navigateToScreen(navController, it.details?.orderStatus)
        }
    }
}
