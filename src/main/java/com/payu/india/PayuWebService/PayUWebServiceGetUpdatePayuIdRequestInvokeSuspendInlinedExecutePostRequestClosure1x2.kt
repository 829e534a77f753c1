/*
 * Builds the callback result after a ClientRequestException. The last element of textArray goes
 * through PayUResponseParser.trimEnds and becomes the error body, and the exception's message
 * becomes the error text. Both pass through the shared response validator, and the callback then
 * gets them with no parsed response.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayUStatusResponse
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException

import kotlinx.coroutines.CoroutineScope

// Reports a client error, taking the error body from the last part of the response text.
class PayUWebServiceGetUpdatePayuIdRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
    private val e: ClientRequestException,
    private val textArray: Array<String>,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (apiResponse: PayUStatusResponse?, requestErrorResponse: String?, errorMessage: String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val validationType = "msg"
        val errorMessage = e.message
        // last() throws NoSuchElementException when textArray is empty, so the caller must supply
        // at least one element.
        val errorResponse = textArray.last()
        val requestErrorResponse = PayUResponseParser.trimEnds(
            errorResponse, 1, errorResponse, 1
        )
        val (validatedResponse, returnMessage) = PayUWebService.responseValidator.validateResponse(
            validationType,
            requestErrorResponse,
            request.validationKey,
            errorMessage
        )
        callback(null, validatedResponse, returnMessage)
    }
}
