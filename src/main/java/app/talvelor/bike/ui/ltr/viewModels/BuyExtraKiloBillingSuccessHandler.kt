/*
 * Publishes the checkout result to the view model when the response meta reports status 200.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloBillingResponse

internal class BuyExtraKiloBillingSuccessHandler(
    private val viewModel: LtrJourneyViewModel
) : (ObjectBaseResponseMeta<BuyExtraKiloBillingResponse>) -> Unit {
    override fun invoke(meta: ObjectBaseResponseMeta<BuyExtraKiloBillingResponse>) {
        // Any other status posts nothing, so loadingLiveData keeps its current value.
        if (meta.status == 200) {
            viewModel.loadingLiveData.postValue(false)
            viewModel.buyKiloBillingLiveData.postValue(meta.data)
        }
    }
}
