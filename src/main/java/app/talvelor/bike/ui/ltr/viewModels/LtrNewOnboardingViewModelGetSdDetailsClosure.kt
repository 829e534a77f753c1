/*
 * Fills in a RequestWrapper for getSDDetailsV2 using the stored location payload. The response is
 * routed into the view model's LiveData: the loading flag and recommendedPopupDetails.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.SecurityDepositResponse
import app.talvelor.bike.models.requestObjects.LocationPayLoad
import app.talvelor.bike.retrofit.RestClient

class LtrNewOnboardingViewModelGetSdDetailsClosure(
    private val locationPayLoad: LocationPayLoad,
    private val model: LtrNewOnboardingViewModel
) :
    (RequestWrapper<ObjectBaseResponseMeta<SecurityDepositResponse>>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<SecurityDepositResponse>>) {
        wrapper.single = RestClient.getInstance().api.getSDDetailsV2(locationPayLoad)
        // loading is cleared on success and on failure alike, and before the status check. This
        // keeps the flag from staying true when a non-200 response leaves recommendedPopupDetails
        // unchanged.
        wrapper.onSuccess = {
            model.loading.postValue(false)
            if (it.status == 200) {
                model.recommendedPopupDetails.postValue(it.data)
            }
        }
        wrapper.onFail = {
            model.loading.postValue(false)
        }
    }
}
