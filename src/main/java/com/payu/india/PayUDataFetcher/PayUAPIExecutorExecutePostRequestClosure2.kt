/*
 * Reports a failed POST request to the callback: no parsed result, the exception's message as the
 * error, and textArray's last entry run through PayUResponseParser.trimEnds.
 */
package com.payu.india.PayUDataFetcher

import io.ktor.client.features.ClientRequestException
import kotlinx.coroutines.CoroutineScope

class PayUAPIExecutorExecutePostRequestClosure2(
    private val responseCallback: (Any?, String?, String?) -> Unit,
    private val e: ClientRequestException,
    private val textArray: Array<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val message = e.message
        val bodyString = textArray.last()
        responseCallback(null, message, PayUResponseParser.trimEnds(textArray.last(), 1, bodyString, 1))
    }
}
