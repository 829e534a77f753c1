/*
 * Handles any other exception by sending only its message, with a null body, through the shared
 * response validator, then passes the results to the callback with no parsed response.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayUValidateGenerateRequestModel

import kotlinx.coroutines.CoroutineScope

// Reports any other failure with the exception's message.
class PayUWebServiceGetUpdatePayuIdRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
    private val e: Exception,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (apiResponse: PayUStatusResponse?, requestErrorResponse: String?, errorMessage: String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val validationType = "msg"
        // The message can be null, and then the validator gets neither a body nor a message.
        val errorMessage = e.message
        val (validatedResponse, returnMessage) = PayUWebService.responseValidator.validateResponse(
            validationType,
            null,
            request.validationKey,
            errorMessage
        )
        callback(null, validatedResponse, returnMessage)
    }
}
