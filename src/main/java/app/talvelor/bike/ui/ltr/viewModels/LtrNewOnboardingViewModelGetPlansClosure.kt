/*
 * Fills in a RequestWrapper for the plans call. It sets single to fetchLtrAvailableDistance with
 * the stored request and installs the callbacks, and whatever runs the wrapper does the
 * subscribing.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.LtrGetPlansRequest
import app.talvelor.bike.models.ltrPlans.LtrPlansModel
import app.talvelor.bike.retrofit.RestClient

class LtrNewOnboardingViewModelGetPlansClosure(private val ltrGetPlansRequest: LtrGetPlansRequest, private val model: LtrNewOnboardingViewModel) :
    (RequestWrapper<ObjectBaseResponseMeta<LtrPlansModel>>) -> Unit {

        override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<LtrPlansModel>>) {
            wrapper.single = RestClient.getInstance().api.fetchLtrAvailableDistance(ltrGetPlansRequest)
            // Data is published only when the status is 200. Any other status is dropped without a
            // signal. postValue lets this callback run off the main thread.
            wrapper.onSuccess = {
                if (it.status == 200) {
                    model.nudgeAlertLoading.postValue(it.data)
                }
            }
        wrapper.onFail = {
        }
    }
}
