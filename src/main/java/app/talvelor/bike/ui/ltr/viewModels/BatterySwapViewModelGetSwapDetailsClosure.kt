/*
 * Builds a swap details request from the stored position and bike number and runs it through
 * executeRequest with a SwapDetailsRequestConfigurer. Results reach the view model through that
 * configurer's handlers, not through a return value.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import kotlinx.coroutines.CoroutineScope

class BatterySwapViewModelGetSwapDetailsClosure(
    private val latitude: Double,
    private val longitude: Double,
    private val bikeNumber: String,
    private val viewModel: BatterySwapViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = BatterySwapAtYMaxRequest()
        request.latitude = latitude
        request.longitude = longitude
        request.bikeName = bikeNumber
        executeRequest(SwapDetailsRequestConfigurer(request, viewModel))
    }
}
