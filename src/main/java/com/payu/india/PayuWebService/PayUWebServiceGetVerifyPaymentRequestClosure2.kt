/*
 * Sends a verify-payment POST request built from the request model through the shared API
 * executor, then reads the response body. On success, it hands the response, command, body, config
 * and callback to a closure run on the main dispatcher. A client error or any other exception
 * becomes an error pair from the response validator. That pair reaches the callback on the main
 * dispatcher with a null transaction list.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.TransactionDetails

import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PayUWebServiceGetVerifyPaymentRequestClosure2(
    private val payURequestModel: PayUValidateGenerateRequestModel,
    private val param: PayuConfig,
    private val response: (ArrayList<TransactionDetails>?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val apiExecutor = PayUWebService.apiExecutor
            val request = apiExecutor.buildRequestWithBody(payURequestModel)
            // The method is set after building, so this request is always sent as POST.
            request.method = HttpMethod.Post
            val httpResponse = apiExecutor.client.request<HttpResponse>(request)
            // An absent command is passed on as an empty string, so the result closure never gets
            // null.
            val command = payURequestModel.command ?: ""
            val responseBody = httpResponse.readText()
            // Delivery runs on the main dispatcher, so the callback runs there too.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetVerifyPaymentRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(httpResponse, command, responseBody, param, response)
            )
        } catch (clientException: ClientRequestException) {
            // For a message ending in Text: "bad", the last piece is "bad" and the substring below
            // yields bad.
            val textArray = clientException.message.split("Text: ").toTypedArray()
            withContext(Dispatchers.Main) {
                val message = clientException.message
                // Body text after "Text: ", without its first and last character
                val text = textArray.last().substring(1, textArray.last().length - 1)
                val finalResponse = PayUWebService.responseValidator.createErrorPair("msg", text, param.merchantKey, message)
                response(null, finalResponse.first, finalResponse.second)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // The exception message may be null and is passed on as it is.
                val finalResponse = PayUWebService.responseValidator.createErrorPair("msg", null, param.merchantKey, e.message)
                response(null, finalResponse.first, finalResponse.second)
            }
        }
    }
}
