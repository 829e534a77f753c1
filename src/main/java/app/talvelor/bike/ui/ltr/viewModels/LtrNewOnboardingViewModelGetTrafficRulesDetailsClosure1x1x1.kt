/*
 * Handles a traffic rules detail response. It clears the view model's loading flag, then posts the
 * data to companyGenderDetails only when the status is 200.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.TrafficRulesDetailResponse

class LtrNewOnboardingViewModelGetTrafficRulesDetailsClosure1x1x1(
    private val model: LtrNewOnboardingViewModel
) :
    (ObjectBaseResponseMeta<TrafficRulesDetailResponse>) -> Unit {

    override fun invoke(it: ObjectBaseResponseMeta<TrafficRulesDetailResponse>) {
        model.loading.postValue(false)
        if (it.status == 200) {
            model.companyGenderDetails.postValue(it.data)
        }
    }
}
