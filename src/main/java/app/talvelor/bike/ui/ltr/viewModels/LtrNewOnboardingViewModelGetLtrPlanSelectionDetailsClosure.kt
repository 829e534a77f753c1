/*
 * Fills in a request wrapper that fetches the long-term rental durations available for the given
 * request. When the response status is 200, the result is posted to the view model's mobileProfile
 * LiveData.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrPlans.LtrPlanSelectionModel
import app.talvelor.bike.models.requestObjects.LtrPlanSelectionRequest
import app.talvelor.bike.retrofit.RestClient

class LtrNewOnboardingViewModelGetLtrPlanSelectionDetailsClosure(
    private val request: LtrPlanSelectionRequest,
    private val model: LtrNewOnboardingViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<LtrPlanSelectionModel>>) -> Unit {
    /**
     * This only sets the wrapper's fields and issues no request itself.
     */
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<LtrPlanSelectionModel>>) {
        wrapper.single = RestClient.getInstance().api.fetchLtrAvailableDuration(request)
        // Any status other than 200 posts nothing, so mobileProfile keeps its previous value.
        wrapper.onSuccess = {
            if (it.status == 200) {
                model.mobileProfile.postValue(it.data)
            }
        }
        wrapper.onFail = {
        }
    }
}
