/*
 * Reports a Ktor ClientRequestException raised during the POST to the callback with no response
 * object. The error text is built from the last entry of textArray and passed through
 * PayUResponseValidator.validate along with the exception message.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.adsinformation.AdsInformationResponse
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetFetchAdsInformationRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
    private val e: ClientRequestException,
    private val textArray: Array<String?>,
    private val request: PayUValidateGenerateRequestModel,
    private val responseCallback: (AdsInformationResponse?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val causeMessage = e.message
        // last() throws NoSuchElementException on an empty textArray, so callers must pass at
        // least one element.
        val formattedMessage = textArray.last()
        // The same last element is passed as both the source and the formatted text, each paired
        // with 1, and the built message then fills the body position of validate.
        val errorMessage = PayUResponseParser.buildErrorMessage(textArray.last(), 1, formattedMessage, 1)
        val result = PayUResponseValidator.validate("msg", errorMessage, request.requestId, causeMessage)
        responseCallback(null, result.first, result.second)
    }
}
