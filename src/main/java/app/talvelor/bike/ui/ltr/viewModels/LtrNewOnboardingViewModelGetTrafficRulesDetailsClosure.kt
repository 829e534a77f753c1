/*
 * Suspend closure that passes a traffic-rules details request for the given service type to apiRx;
 * the scope it receives is not used.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.apiRx

import kotlinx.coroutines.CoroutineScope

class LtrNewOnboardingViewModelGetTrafficRulesDetailsClosure(
    val serviceType: String,
    val viewModel: LtrNewOnboardingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        apiRx(TrafficRulesDetailsRequest(serviceType, viewModel))
    }
}
