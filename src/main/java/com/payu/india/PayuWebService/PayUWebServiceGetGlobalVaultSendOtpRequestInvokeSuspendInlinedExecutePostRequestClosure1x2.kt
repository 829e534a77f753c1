/*
 * Reports a ClientRequestException from the send-OTP request. The last element of textArray is
 * trimmed by one at each end and validated with the exception's message, and the callback receives
 * a null model with the validator's pair.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PostDataPg
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetGlobalVaultSendOtpRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
    private val e: ClientRequestException,
    private val textArray: Array<String>,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (data: PostDataPg?, responseMessage: String?, code: String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = PayUWebService.responseValidator.validateResponse(
            initialMessage = "responseMessage",
            text = PayUResponseParser.trimEnds(textArray.last(), 1, textArray.last(), 1),
            data = request.data,
            responseMessage = e.message
        )
        callback(null, result.first, result.second)
    }
}
