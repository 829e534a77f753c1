/*
 * Handles any other exception by validating with no response text and the exception's message as
 * the error, then calling back with a null response.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponsePg
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetPaymentInstrumentRequestInvokeSuspendInlinedExecutePostRequestClosure1x3 (private val e: Exception, private val config: PayuConfig, private val callback: (payuResponsePg: PayuResponsePg?, msg: String?, hash: String?) -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // e.message can be null, in which case the validator receives null for both text and
        // error.
        val (msg, hash) = PayUWebService.responseValidator.validate("msg", null, config.validationKey, e.message)
        callback(null, msg, hash)
    }
}
