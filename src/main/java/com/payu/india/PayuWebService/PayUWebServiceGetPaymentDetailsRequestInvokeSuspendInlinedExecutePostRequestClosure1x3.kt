/*
 * Reports any other exception from the request. With no reply text, the validator receives null as
 * the text, the model's code, and the exception message as the reason. The callback gets null data
 * with the validator's two strings.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.TokenisedCardDetail
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetPaymentDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
    private val e: Exception,
    private val payUValidateGenerateRequestModel: PayUValidateGenerateRequestModel,
    private val responseCallback: (TokenisedCardDetail?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // e.message may be null, in which case the validator receives no reason either.
        val errorMessage = e.message
        val pair = PayUWebService.responseValidator.validateAndGetResponse(
            "msg", null,
            payUValidateGenerateRequestModel.code,
            errorMessage
        )
        val data = pair.component1() as String?
        val data1 = pair.component2() as String?
        responseCallback(null, data, data1)
    }
}
