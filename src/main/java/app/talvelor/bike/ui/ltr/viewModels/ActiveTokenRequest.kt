/*
 * Sets up a RequestWrapper for the active token details call. It builds the API single from
 * latLngRequest and attaches success and failure handlers that share one producer scope. Each
 * handler sends a single value and then closes that scope, so the collector sees one result either
 * way.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.wynn.responses.ActiveTokenDetailsResponse
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest
import app.talvelor.bike.retrofit.RestClient

import kotlin.Unit

import kotlinx.coroutines.channels.ProducerScope

internal class ActiveTokenRequest(
    private val latLngRequest: TokenStatusRequest,
    private val scope: ProducerScope<ActiveTokenDetailsResponse?>
) : Function1<RequestWrapper<ObjectBaseResponseMeta<ActiveTokenDetailsResponse>>, Unit> {
    override fun invoke(
        requestWrapper: RequestWrapper<ObjectBaseResponseMeta<ActiveTokenDetailsResponse>>
    ) {
        requestWrapper.single = RestClient.getInstance().api.getActiveTokenDetails(latLngRequest)
        // Both handlers close the same scope after sending, so whichever one runs ends the flow.
        requestWrapper.onSuccess = ActiveTokenSuccessHandler(scope)
        requestWrapper.onFail = ActiveTokenFailureHandler(scope)
    }
}
