/*
 * Reports a client request failure through responseCallback with no response object. The
 * exception's message and text extracted from the last entry of textArray are passed through the
 * shared responseValidator with the request id, and the returned pair becomes the callback's two
 * strings.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetFetchQuickPayRequestUpdatedPaymentParamInvokeSuspendInlinedExecutePostRequestClosure1x1x2(
    private val e: ClientRequestException,
    private val textArray: Array<String>,
    private val newRequest: PayUValidateGenerateRequestModel,
    private val responseCallback: (PayuResponsePg?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = e.message
        // Both text arguments are textArray.last() with 1. last() throws NoSuchElementException if
        // textArray is empty.
        val responseValue = PayUResponseParser.extractText(
            textArray.last(), 1, textArray.last(), 1
        )

        PayUWebService.responseValidator.validate(
            "responseMessage", responseValue, newRequest.requestId, message
        ).let { message ->
            responseCallback(null, message.first, message.second)
        }
    }
}
