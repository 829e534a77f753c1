/*
 * Wraps the start of the journey's traffic rules request as a suspend function object; invoking it
 * hands callApi a TrafficRulesDetailsRequest built from the stored service type, result callback
 * and journey view model.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.TrafficRulesDetailResponse
import kotlinx.coroutines.CoroutineScope

class LtrJourneyViewModelGetTrafficRulesDetailsClosure(private val serviceType: String,
                                                       private val onResult: (response: Result<TrafficRulesDetailResponse?>) -> Unit,
                                                       private val model: LtrJourneyViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callApi(TrafficRulesDetailsRequest(serviceType, onResult, model))
    }
}
