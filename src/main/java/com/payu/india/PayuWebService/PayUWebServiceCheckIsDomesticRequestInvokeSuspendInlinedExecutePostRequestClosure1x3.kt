/*
 * Reports any other exception from the request. It sends a null body and the exception message to
 * the shared validator, then calls the callback with null data and the validator's status and raw
 * response.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.CardInformation
import com.payu.india.Model.PayUValidateGenerateRequestModel

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceCheckIsDomesticRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
    private val exception: Exception,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (cardInformation: CardInformation?, status: String?, rawResponse: String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no body, the validator's output depends only on request.command and the message,
        // which may itself be null.
        val (status, rawResponse) = PayUWebService.responseValidator.validate("msg", null, request.command, errorMessage = exception.message)
        callback(null, status, rawResponse)
    }
}
