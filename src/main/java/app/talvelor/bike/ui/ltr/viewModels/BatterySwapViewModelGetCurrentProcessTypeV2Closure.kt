/*
 * Starts a swap details request for a flow producer. It builds the request from the stored
 * position and bike number and passes this producer scope to the configurer, so the request's
 * callbacks can emit into the same channel and close it.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class BatterySwapViewModelGetCurrentProcessTypeV2Closure(
    private val latitude: Double,
    private val longitude: Double,
    private val bikeNumber: String,
    private val viewModel: BatterySwapViewModel
) : suspend (ProducerScope<AppConstants.SwapProcessType>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<AppConstants.SwapProcessType>) {
        val request = BatterySwapAtYMaxRequest()
        request.latitude = latitude
        request.longitude = longitude
        request.bikeName = bikeNumber
        // On failure, CurrentProcessTypeErrorHandler closes this scope, which ends the awaitClose
        // below.
        executeRequest(CurrentProcessTypeRequestConfigurer(request, viewModel, scope))
        // Keep the flow alive until the request callbacks close the channel.
        scope.awaitClose()
    }
}
