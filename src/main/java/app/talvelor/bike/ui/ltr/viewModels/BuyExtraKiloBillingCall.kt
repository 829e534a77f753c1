/*
 * Configures the extra-kilometer checkout request: given a wrapper, it sets the API call that
 * sends the stored request and attaches the success and error handlers. Both handlers are bound to
 * the same view model, so results land in its LiveData fields.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloBillingRequest
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloBillingResponse
import app.talvelor.bike.retrofit.RestClient

internal class BuyExtraKiloBillingCall(
    private val buyExtraKiloBillingRequest: BuyExtraKiloBillingRequest,
    private val viewModel: LtrJourneyViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<BuyExtraKiloBillingResponse>>) -> Unit {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<BuyExtraKiloBillingResponse>>) {
        requestWrapper.single =
            RestClient.getInstance().api.checkoutFromBuyExtraKilometer(buyExtraKiloBillingRequest)
        // Status and data checks happen in the handlers, not here.
        requestWrapper.onSuccess = BuyExtraKiloBillingSuccessHandler(viewModel)
        requestWrapper.onFail = BuyExtraKiloBillingErrorHandler(viewModel)
    }
}
