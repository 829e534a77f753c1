/*
 * Handles a ClientRequestException from the request: it extracts text from the last element of
 * textArray and validates it against the exception message, then reports a null response with the
 * validator's msg and hash.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.PayUDataFetcher.PayUResponseParser
import com.payu.india.Model.PayuResponsePg
import io.ktor.client.features.ClientRequestException
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetPaymentInstrumentRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(private val e: ClientRequestException, private val textArray: Array<String>, private val config: PayuConfig, private val callback: (payuResponsePg: PayuResponsePg?, msg: String?, hash: String?) -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The exception message is the error argument, and the extracted text takes the place of a
        // response body.
        val msg1 = e.message
        // last() throws on an empty textArray, so the caller must supply at least one element.
        val text = PayUResponseParser.extractText(textArray.last(), 1, textArray.last(), 1)
        val (msg, hash) = PayUWebService.responseValidator.validate("msg", text, config.validationKey, msg1)
        callback(null, msg, hash)
    }
}
