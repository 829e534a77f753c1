/*
 * Reports any other exception from the send-OTP request. The callback receives a null model with
 * the validator's pair.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PostDataPg

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetGlobalVaultSendOtpRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
    private val e: Exception,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (data: PostDataPg?, responseMessage: String?, code: String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = PayUWebService.responseValidator.validateResponse(
            initialMessage = "responseMessage",
            text = null,
            data = request.data,
            responseMessage = e.message
        )
        callback(null, result.first, result.second)
    }
}
