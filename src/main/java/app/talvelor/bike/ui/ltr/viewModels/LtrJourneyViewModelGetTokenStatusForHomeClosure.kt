/*
 * Sets up a token status request for the home screen. A 200 response is tagged with the polling
 * flag and posted. Any other status posts null. A failure clears loadingLiveData and passes the
 * error to handleHttpError.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import app.talvelor.bike.retrofit.RestClient

internal class LtrJourneyViewModelGetTokenStatusForHomeClosure(
    private val tokenStatusRequest: TokenStatusRequest,
    private val isThroughPolling: Boolean,
    private val model: LtrJourneyViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<TokenStatusResponse>>) -> Unit {

    override fun invoke(w: RequestWrapper<ObjectBaseResponseMeta<TokenStatusResponse>>) {
        w.single = RestClient.getInstance().api.getTokenStatus(tokenStatusRequest)

        w.onSuccess = { rideNudge ->
            if (rideNudge.status == 200) {
                // Tagging before posting lets observers of tokenStatusLiveData tell polled results
                // apart. When data is null nothing is tagged and null is posted.
                rideNudge.data?.is_through_poll = isThroughPolling
                model.tokenStatusLiveData.postValue(rideNudge.data)
            } else {
                // Null replaces any earlier status; loadingLiveData is left unchanged on this
                // path.
                model.tokenStatusLiveData.postValue(null)
            }
        }
        w.onFail = {
            model.loadingLiveData.postValue(false)
            model.handleHttpError(it)
        }
    }
}
