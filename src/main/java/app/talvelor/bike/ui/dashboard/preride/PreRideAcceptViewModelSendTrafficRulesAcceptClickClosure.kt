/*
 * Reports the rider's acceptance of traffic rules to the server, tagged with the current location
 * and service type, without returning anything to the caller.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.requestObjects.TrafficRulesAcceptanceRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.CoroutineScope

internal class PreRideAcceptViewModelSendTrafficRulesAcceptClickClosure(
    private val locationHelper: LocationHelper,
    private val serviceType: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val modelRequest = TrafficRulesAcceptanceRequest(
            locationHelper.getLatLng().latitude,
            locationHelper.getLatLng().longitude,
            serviceType
        )
        apiRequest<BaseResponse> {
            single = RestClient.getInstance().api.trafficRulesAcceptanceClick(modelRequest)
            // The success handler only reads status and discards it, so the response has no effect
            // on app state.
            onSuccess = { it.status }
        }
    }
}
