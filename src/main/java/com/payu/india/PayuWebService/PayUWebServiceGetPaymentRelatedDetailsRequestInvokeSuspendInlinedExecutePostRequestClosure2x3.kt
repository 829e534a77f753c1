/*
 * Reports any other exception: the validator gets no body, the merchant key and the exception's
 * message, and the callback gets no parsed object plus the validator's pair.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponsePg
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetPaymentRelatedDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure2x3(
    private val exception: Exception,
    private val config: PayuConfig,
    private val callback: (PayuResponsePg?, String?, String?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An exception without a message passes null as the error.
        val errorMessage = exception.message
        val result = PayUResponseValidator.validate(
            "msg",
            null,
            config.merchantKey,
            errorMessage,
        )
        callback(null, result.first, result.second)
    }
}
