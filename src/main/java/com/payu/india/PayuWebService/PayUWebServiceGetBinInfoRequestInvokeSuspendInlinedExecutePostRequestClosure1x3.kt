/*
 * Reports any other exception to the callback with no data. Only the exception message and the
 * request id go to the shared validator, because there is no response body.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetBinInfoRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
    private val e: Exception,
    private val model: PayUValidateGenerateRequestModel,
    private val callback: ((ArrayList<*>?, String, String?) -> Unit)
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The message can be null when the exception carries none.
        val error = e.message
        val uiMsg = PayUWebService.responseValidator.validateResponse(
            "msg",
            null,
            model.requestId,
            error
        )
        callback.invoke(null, uiMsg.first, uiMsg.second)
    }
}
