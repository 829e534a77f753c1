/*
 * Fills a request wrapper for the Wynn BaaS add-on plans call. The request comes from the shared
 * RestClient API using the given WynnAddOnPlanRequest, and both outcomes are routed to handlers
 * that update the journey view model.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloMeterResponse
import app.talvelor.bike.models.wynn.requests.WynnAddOnPlanRequest
import app.talvelor.bike.retrofit.RestClient

class LtrJourneyViewModelGetWynnBaaSAddOnPlansClosure(
    private val latLngRequest: WynnAddOnPlanRequest,
    private val model: LtrJourneyViewModel
) :
    (RequestWrapper<ObjectBaseResponseMeta<BuyExtraKiloMeterResponse>>) -> Unit {
    override fun invoke(
        wrapper: RequestWrapper<ObjectBaseResponseMeta<BuyExtraKiloMeterResponse>>
    ) {
        wrapper.single =
            RestClient.getInstance().api.fetchWynnBassAddOnPlans(latLngRequest)
        // Both handlers post false to kiloPopupLiveData. Success posts the data to pollingLiveData
        // only on a 200 status, while failure posts null there.
        wrapper.onSuccess = WynnAddOnPlansSuccess(model)
        wrapper.onFail = WynnAddOnPlansFailure(model)
    }
}
