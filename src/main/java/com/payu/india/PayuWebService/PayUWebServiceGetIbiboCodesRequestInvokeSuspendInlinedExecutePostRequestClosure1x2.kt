/*
 * Reports a ClientRequestException for the same request: a response is extracted from the last of
 * the given text pieces and checked by the shared validator together with the validation key and
 * the exception message, and the listener then receives no model, only the validator's two
 * strings.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetIbiboCodesRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
    private val e: ClientRequestException,
    private val textArray: Array<String>,
    private val request: PayUValidateGenerateRequestModel,
    private val listener: (PayuResponsePg?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val message = e.message
        // textArray must be non-empty, since last() throws on an empty array.
        val lastText = textArray.last()
        val response = PayUResponseParser.extractResponse(textArray.last(), 1, lastText, 1)

        /*
            Verify the response using the response validator class
            and pass its result to the listener
         */
        val messageAndResult =
            PayUWebService.responseValidator.validate("msg", response, request.validationKey, message)

        listener(null, messageAndResult.first, messageAndResult.second)
    }
}
