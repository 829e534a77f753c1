/*
 * Reports a request that ended in an exception. It passes no message and the exception's text to
 * the shared validator, then calls back with a null list.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetVerifyPaymentRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
    private val exception: Exception,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (List<Any?>?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Throwable.message is nullable, so the validator may receive no error text at all.
        val errorString = exception.message

        val (result, message) =
            PayUWebService.responseValidator.validateResponse(
                "msg",
                null,
                request.checkoutMode,
                errorString
            )

        callback(
            null,
            result,
            message
        )
    }
}
