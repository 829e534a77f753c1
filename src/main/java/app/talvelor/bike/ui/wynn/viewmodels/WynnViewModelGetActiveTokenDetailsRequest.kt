/*
 * Fills in a RequestWrapper for the active token lookup. Both callbacks share the producer scope
 * passed in, so whichever one fires emits one value into the flow and closes it.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.wynn.responses.ActiveTokenDetailsResponse
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest
import app.talvelor.bike.retrofit.RestClient

import kotlinx.coroutines.channels.ProducerScope

internal class WynnViewModelGetActiveTokenDetailsRequest(private val request: TokenStatusRequest, private val scope: ProducerScope<ActiveTokenDetailsResponse?>): (RequestWrapper<ObjectBaseResponseMeta<ActiveTokenDetailsResponse>>) -> Unit {
    override fun invoke(it: RequestWrapper<ObjectBaseResponseMeta<ActiveTokenDetailsResponse>>) {
        // The call body is the TokenStatusRequest captured at construction.
        it.single = RestClient.getInstance().api.getActiveTokenDetails(request)
        // On success, the response data, which may be null, is emitted.
        it.onSuccess = WynnViewModelGetActiveTokenDetailsSuccess(scope)
        // On failure, null is emitted, so collectors see a value either way.
        it.onFail = WynnViewModelGetActiveTokenDetailsFailure(scope)
    }
}
