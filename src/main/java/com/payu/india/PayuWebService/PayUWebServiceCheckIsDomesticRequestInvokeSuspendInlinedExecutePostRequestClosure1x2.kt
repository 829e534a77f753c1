/*
 * Reports a failed request that threw ClientRequestException. It builds an error body from the
 * last entry of textArray, runs it through the shared validator with the exception message, and
 * gives the callback null data.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.CardInformation
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceCheckIsDomesticRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
    private val exception: ClientRequestException,
    private val textArray: Array<String>,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (cardInformation: CardInformation?, status: String?, rawResponse: String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val message = exception.message
        // textArray.last() throws if the array is empty, so callers must pass at least one entry;
        // that same entry fills both text arguments.
        val rawResponse = PayUResponseParser.parseUnknownErrorCode(
            textArray.last(),
            1,
            textArray.last(),
            1
        )
        // The exception message goes to the validator as the error message; it may be null.
        val (status, validatedResponse) = PayUWebService.responseValidator.validate("msg", rawResponse, request.command, errorMessage = message)
        callback(null, status, validatedResponse)
    }
}
