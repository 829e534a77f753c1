package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetVerifyPaymentRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
    private val exception: ClientRequestException,
    private val textArray: Array<String>,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (List<Any?>?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val errorMessage = exception.message

        // `last()` throws `NoSuchElementException` when `textArray` is empty, and then the
        // callback is never invoked.
        val html = textArray.last()

        // The same last element is passed as both text arguments, each paired with `1`.
        val extractedMessage =
            PayUResponseParser.extractText(
                textArray.last(),
                1,
                html,
                1
            )

        val (result, message) =
            PayUWebService.responseValidator.validateResponse(
                "msg",
                extractedMessage,
                request.checkoutMode,
                errorMessage
            )

        // A client request error never yields a list, so the first argument is always null.
        callback(null, result, message)
    }
}
