/*
 * Reports any other exception: with no response body, the validator receives null along with the
 * validation key and the exception message, and the listener gets a null model plus the
 * validator's pair of strings.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuResponsePg

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetIbiboCodesRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
    private val e: Exception,
    private val request: PayUValidateGenerateRequestModel,
    private val listener: (PayuResponsePg?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val message = e.message
        val messageAndResult =
            PayUWebService.responseValidator.validate("msg", null, request.validationKey, message)
        listener(null, messageAndResult.first, messageAndResult.second)
    }
}
