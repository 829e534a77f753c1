/*
 * Supplies the plan-list request and its callbacks for fetchLtrAvailablePlans as an explicit
 * function object, which apiCall invokes with the RequestWrapper to fill in.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrPlans.LtrPlanModel
import app.talvelor.bike.models.requestObjects.BikeCategoryRequest
import app.talvelor.bike.retrofit.RestClient

class LtrNewOnboardingViewModelFetchLtrAvailablePlansClosure (
    private val bikeCategoryRequest: BikeCategoryRequest,
    private val model: LtrNewOnboardingViewModel
) : Function1<RequestWrapper<ObjectBaseResponseMeta<LtrPlanModel>>, Unit> {
    override fun invoke(it: RequestWrapper<ObjectBaseResponseMeta<LtrPlanModel>>) {
        it.single = RestClient.getInstance().api.fetchLtrPlansAvailable(bikeCategoryRequest)
        // Every outcome clears loading. A 200 status posts the plan data, while any other status
        // or a failure posts null, so observers must treat null as meaning no plans.
        it.onSuccess = {
            model.loading.postValue(false)
            if (it.status==200){
                model.ltrPlans.postValue(it.data)
            } else {
                model.loading.postValue(false)
                model.ltrPlans.postValue(null)
            }
        }
        it.onFail = {
            model.loading.postValue(false)
            model.ltrPlans.postValue(null)
        }
    }
}
