/*
 * Reports a ClientRequestException from the POST call. It cuts a slice from the last element of
 * the text array and passes it, with the exception message, to the shared response validator. The
 * callback then gets no model, only the validator's two results.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetDeleteTokenisedCardRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
    private val exception: ClientRequestException,
    private val textArray: Array<String>,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (PayUStatusResponse?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val convertedExceptionString = exception.message
        // textArray must be non-empty, because last() throws NoSuchElementException on an empty
        // array. The last element goes to sliceString twice, with 1 as both numeric arguments.
        val messageText = PayUResponseParser.sliceString(textArray.last(), 1, textArray.last(), 1)

        val (validationResult, responseValidationMessage) = PayUWebService.responseValidator.validateResponse(
            value = "msg",
            jsonString = messageText,
            merchantKey = request.merchantKey,
            errorMessage = convertedExceptionString
        )

        // The model is always null here, since this path has no parsed body.
        callback(null, validationResult, responseValidationMessage)
    }
}
