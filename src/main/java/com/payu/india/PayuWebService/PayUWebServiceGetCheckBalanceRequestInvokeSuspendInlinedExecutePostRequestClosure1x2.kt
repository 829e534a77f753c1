/*
 * Handles a ClientRequestException by taking the last element of textArray and passing it to
 * trimEnclosing with the arguments 1 and 1. It then validates that text with the merchant key and
 * the exception message, and always reports a null model.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.SodexoCardInfo
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.features.ClientRequestException
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetCheckBalanceRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
    private val e: ClientRequestException,
    private val textArray: Array<String>,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (SodexoCardInfo?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rootCause = e.message
        // last() throws NoSuchElementException if textArray is empty.
        val lastText = textArray.last()
        val payuResponse = PayUResponseParser.trimEnclosing(textArray.last(), 1, lastText, 1)
        val (msg, errorMsg) = PayUResponseValidator.validate("msg", payuResponse, request.merchantKey, rootCause)
        callback(null, msg, errorMsg)
    }
}
