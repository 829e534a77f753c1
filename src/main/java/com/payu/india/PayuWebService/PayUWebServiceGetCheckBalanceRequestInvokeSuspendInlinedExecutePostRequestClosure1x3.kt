/*
 * Reports a failure that left no body, so validate gets null response text together with the
 * exception message as root cause.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.SodexoCardInfo
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetCheckBalanceRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
    private val e: Exception,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (SodexoCardInfo?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rootCause = e.message
        // e.message can be null, and then validate sees null for both text and root cause.
        val (msg, errorMsg) = PayUResponseValidator.validate("msg", null, request.merchantKey, rootCause)
        callback(null, msg, errorMsg)
    }
}
