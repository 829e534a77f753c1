/*
 * Handles a ClientRequestException, which Ktor raises for 4xx responses. The last entry of
 * textArray is run through PayUResponseParser.extractMessage and validated with the exception
 * message as the error. The result is reported with no parsed object.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.features.ClientRequestException
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetPaymentRelatedDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure2x2(
    private val exception: ClientRequestException,
    private val textArray: Array<String>,
    private val config: PayuConfig,
    private val callback: (PayuResponsePg?, String?, String?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val errorMessage = exception.message
        // textArray must not be empty, since last() throws NoSuchElementException on an empty
        // array.
        val lastEntry = textArray.last()
        // The same last entry fills both text arguments, each paired with 1.
        val parsedMessage = PayUResponseParser.extractMessage(
            textArray.last(),
            1,
            lastEntry,
            1,
        )
        val result = PayUResponseValidator.validate(
            "msg",
            parsedMessage,
            config.merchantKey,
            errorMessage,
        )
        callback(null, result.first, result.second)
    }
}
