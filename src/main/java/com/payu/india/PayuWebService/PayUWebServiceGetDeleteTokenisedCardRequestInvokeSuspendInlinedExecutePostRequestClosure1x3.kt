/*
 * Reports any other exception from the POST call. The validator gets no JSON body, only the
 * exception message, and the callback receives a null model with the validator's two results.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayUValidateGenerateRequestModel

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetDeleteTokenisedCardRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
    private val exception: Exception,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (PayUStatusResponse?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The message may be null if the exception was built without one; the validator then gets
        // a null error message too.
        val convertedExceptionString = exception.message

        val (validationResult, responseValidationMessage) = PayUWebService.responseValidator.validateResponse(
            value = "msg",
            jsonString = null,
            merchantKey = request.merchantKey,
            errorMessage = convertedExceptionString
        )

        // The callback gets no model on this path, only the two validation values.
        callback(null, validationResult, responseValidationMessage)
    }
}
