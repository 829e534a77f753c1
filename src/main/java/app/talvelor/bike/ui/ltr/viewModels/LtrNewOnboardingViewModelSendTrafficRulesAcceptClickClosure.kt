/*
 * Builds a traffic rules acceptance request from the current location and the given service type,
 * and passes it to apiRx when the closure is invoked as a suspend function.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.models.requestObjects.TrafficRulesAcceptanceRequest
import app.talvelor.bike.ui.locationService.LocationHelper

import kotlinx.coroutines.CoroutineScope

// Reports the traffic rules acceptance together with the current location.
internal class LtrNewOnboardingViewModelSendTrafficRulesAcceptClickClosure(
    private val serviceType: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The location is read when the closure is invoked, not when it is constructed.
        val requestObject = TrafficRulesAcceptanceRequest(
            latitude = LocationHelper.getInstance().latLng.latitude,
            longitude = LocationHelper.getInstance().latLng.longitude,
            serviceType = serviceType
        )

        apiRx(LtrNewOnboardingViewModelSendTrafficRulesAcceptClickClosure1x1(requestObject))
    }
}
