/*
 * Reports an HTTP client error to the same callback with no data. It takes the last element of the
 * split text and trims it with trimEnds. That result, the exception message and the request id
 * then go to the shared validator, whose pair becomes the callback's message arguments.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetBinInfoRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
    private val e: ClientRequestException,
    private val textArray: Array<String>,
    private val model: PayUValidateGenerateRequestModel,
    private val callback: (kotlin.collections.ArrayList<*>?, kotlin.String, kotlin.String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val error = e.message
        // textArray must not be empty, since last() throws NoSuchElementException on an empty
        // array.
        val responseValue = PayUResponseParser.trimEnds(
            textArray.last(),
            1,
            textArray.last(),
            1
        )
        val uiMsg = PayUWebService.responseValidator.validateResponse(
            "msg",
            responseValue,
            model.requestId,
            error
        )
        callback.invoke(null, uiMsg.first, uiMsg.second)
    }
}
