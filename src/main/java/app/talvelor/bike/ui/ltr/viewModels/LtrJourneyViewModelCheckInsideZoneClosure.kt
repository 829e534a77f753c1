/*
 * Sets up the pre-end zone check: the stored request is sent to preEndZoneCheck and replies feed
 * preEndZoneCheckLiveData. Failures clear the loading flag and pass HTTP errors to the view model.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.PreEndZoneCheckRequest
import app.talvelor.bike.lease.models.PreEndZoneCheckResponse
import app.talvelor.bike.retrofit.RestClient

internal class LtrJourneyViewModelCheckInsideZoneClosure(
    private val preEndZoneCheckRequest: PreEndZoneCheckRequest,
    private val viewModel: LtrJourneyViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<PreEndZoneCheckResponse>>) -> Unit {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<PreEndZoneCheckResponse>>) {
        requestWrapper.single = RestClient.getInstance().api.preEndZoneCheck(preEndZoneCheckRequest)
        // This handler never clears loadingLiveData; only the error path does.
        requestWrapper.onSuccess = CheckInsideZoneSuccessHandler(viewModel)
        requestWrapper.onFail = CheckInsideZoneErrorHandler(viewModel)
    }
}
