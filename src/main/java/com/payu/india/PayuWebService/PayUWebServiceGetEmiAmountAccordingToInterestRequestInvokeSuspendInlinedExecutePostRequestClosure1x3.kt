/*
 * Reports an EMI-amount request that failed with any other Exception. The shared validator gets no
 * response text, only the exception message and request code. The callback gets a null model with
 * the validator's two strings.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuEmiAmountAccordingToInterest
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetEmiAmountAccordingToInterestRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
    private val e: Exception,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (
        HashMap<String, HashMap<String, PayuEmiAmountAccordingToInterest>>?,
        String,
        String
    ) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Exception.message may be null, so the validator can receive null for both texts.
        val errorMessage = e.message
        val errorReason = PayUWebService.responseValidator.validateResponse(
            "msg",
            null,
            request.requestCode,
            errorMessage
        )
        callback(null, errorReason.first, errorReason.second)
    }
}
