/*
 * Posts a request built from a validate/generate request model and reports the outcome through a
 * callback taking a nullable PayuResponsePg and two strings. The class is itself a suspend
 * function of a CoroutineScope, so a caller launches it. On success, the raw body and command go
 * to a closure run on the main dispatcher. On failure, the callback gets null plus the pair
 * returned by the response validator.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponsePg
import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.payu.india.PayUDataFetcher.PayUResponseParser

internal class PayUWebServiceGetIbiboCodesRequestClosure2(
    private val payURequestModel: PayUValidateGenerateRequestModel,
    private val param: PayuConfig,
    private val response: (PayuResponsePg?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val url =
                PayUWebService.apiExecutor.buildRequestWithBody(payURequestModel)
            // This local response shadows the callback property, which is why the callback is
            // reached through this.response below.
            val response = PayUWebService.apiExecutor.ktorClient.post<HttpResponse>(url)
            val command = payURequestModel.command ?: ""
            val text = response.readText()
            // The parsed result is delivered on the main thread
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetIbiboCodesRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
                    response, command, text, param, this.response
                )
            )
        } catch (e: ClientRequestException) {
            // The server's response body follows the "Text: " marker in the exception message
            val texts = e.message.split("Text: ").toTypedArray()
            withContext(Dispatchers.Main) {
                // If the message has no marker, split returns one piece, so the last piece is the
                // whole message.
                val data = PayUWebService.responseValidator.validate(
                    "msg", PayUResponseParser.extractText(texts.last(), 1, texts.last(), 1), param.merchantKey,
                    e.message
                )
                // The validator's pair fills the callback's two string arguments, in order.
                this@PayUWebServiceGetIbiboCodesRequestClosure2.response(null, data.first, data.second)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // No response body exists here, so the validator gets null and only the exception
                // message.
                val data =
                    PayUWebService.responseValidator.validate("msg", null, param.merchantKey, e.message)
                this@PayUWebServiceGetIbiboCodesRequestClosure2.response(null, data.first, data.second)
            }
        }
    }
}
