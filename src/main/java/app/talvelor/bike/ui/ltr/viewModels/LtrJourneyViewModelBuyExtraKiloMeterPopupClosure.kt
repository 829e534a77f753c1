package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloMeterRequest
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloMeterResponse
import app.talvelor.bike.retrofit.RestClient

/**
 * Asks for the extra-kilometre quote of the rental. The answer reaches the sheet the same way as
 * the Wynn add-on plans: loading ends on kiloPopupLiveData and the quote (or null on failure) is
 * posted to pollingLiveData.
 */
class LtrJourneyViewModelBuyExtraKiloMeterPopupClosure(
    private val request: BuyExtraKiloMeterRequest,
    private val model: LtrJourneyViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<BuyExtraKiloMeterResponse>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<BuyExtraKiloMeterResponse>>) {
        wrapper.single = RestClient.getInstance().api.buyExtraKiloMeter(request)
        wrapper.onSuccess = WynnAddOnPlansSuccess(model)
        wrapper.onFail = WynnAddOnPlansFailure(model)
    }
}
