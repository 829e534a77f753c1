/*
 * Reports any other exception. The exception's message goes to the shared responseValidator with
 * the request id and a null body, and the callback gets a null response plus the two strings from
 * the returned pair.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuResponsePg

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetFetchQuickPayRequestUpdatedPaymentParamInvokeSuspendInlinedExecutePostRequestClosure1x1x3(
    private val e: Exception,
    private val newRequest: PayUValidateGenerateRequestModel,
    private val responseCallback: (PayuResponsePg?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = e.message

        // The body argument is null here, while the other two closures pass response text, so only
        // the exception message and request id reach the validator.
        PayUWebService.responseValidator.validate("responseMessage",
            null,
            newRequest.requestId,
            message).let {
            responseCallback(null, it.first, it.second)
        }
    }
}
