/*
 * Reports any other exception from the POST: there is no body, so validate gets null for it and
 * the exception message as the error, and the callback receives a null response with the
 * validation pair.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.adsinformation.AdsInformationResponse

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetFetchAdsInformationRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
    private val e: Exception,
    private val request: PayUValidateGenerateRequestModel,
    private val responseCallback: (AdsInformationResponse?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val errorMessage = e.message
        val result = PayUResponseValidator.validate("msg", null, request.requestId, errorMessage)
        responseCallback(null, result.first, result.second)
    }
}
