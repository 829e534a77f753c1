/*
 * Fills a RequestWrapper for the token status call, combining the position with the bike number.
 * Both callbacks go to one continuation, so a suspended caller resumes with the token status, with
 * null when the status is not 200, or with the thrown error.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.CancellableContinuation

class BatterySwapViewModelGetTokenStatusClosure2x1(
    private val latLngRequest: LatLngRequest,
    private val bikeNumber: String,
    private val continuation: CancellableContinuation<TokenStatusResponse?>
) : Function1<RequestWrapper<ObjectBaseResponseMeta<TokenStatusResponse>>, Unit> {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<TokenStatusResponse>>) {
        // TokenStatusRequest takes latitude, longitude and bike number in that order, unpacked
        // from the LatLngRequest.
        wrapper.single =  RestClient.getInstance().api.getTokenStatus(
            TokenStatusRequest(latLngRequest.latitude, latLngRequest.longitude, bikeNumber)
        )
        wrapper.onSuccess = TokenStatusSuccessHandler(continuation)
        wrapper.onFail = TokenStatusFailureHandler(continuation)
    }
}
