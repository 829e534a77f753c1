/*
 * Fills a RequestWrapper for the onboarding status call, using the given coordinates. A success
 * with status 200 caches the data in LocalStorage and posts it to onboardingStatusLiveData.
 * Failures are forwarded to postError.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.util.LocalStorage

class WynnViewModelGetWynnStatusClosure(
    private val latLngRequest: LatLngRequest,
    private val model: WynnViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<WynnStatusResponse>>) -> Unit {
    override fun invoke(request: RequestWrapper<ObjectBaseResponseMeta<WynnStatusResponse>>) {
        // The Single is only assigned here; running it is left to whoever holds the wrapper.
        request.single = RestClient.getInstance().api.getWynnStatus(latLngRequest)
        request.onSuccess = { meta ->
            if (meta.status == 200) {
                val wynnStatusResponse = meta.data
                LocalStorage.getInstance(YuluConsumerApplication.getInstance()).saveWynnStatusResponse(wynnStatusResponse)
                model.onboardingStatusLiveData.postValue(wynnStatusResponse)
            }
        }
        request.onFail = { e ->
            model.postError(e)
        }
    }
}
