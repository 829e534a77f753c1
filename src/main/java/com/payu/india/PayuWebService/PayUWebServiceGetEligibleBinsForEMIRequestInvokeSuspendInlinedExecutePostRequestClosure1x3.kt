/*
 * Reports a failed request that has no response body. The validator gets null body text, model.c
 * and the exception's message, and the callback receives a null list.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetEligibleBinsForEMIRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
    private val e: Exception,
    private val model: PayUValidateGenerateRequestModel,
    private val callback: (ArrayList<*>?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // e.message can itself be null.
        val (validStatus, validationMessage) = PayUResponseValidator.validate(
            "msg",
            null,
            model.c,
            e.message
        )

        callback(null, validStatus, validationMessage)
    }
}
