/*
 * Sends a POST request built from a validate-and-generate request model and reports the result to
 * a caller-supplied callback on the main dispatcher. The shared API executor builds the request
 * and its HTTP client sends it. On success, the response, command, body text, config and callback
 * go to a handler block run on Main. Client errors and any other failure go through the shared
 * response validator, and the callback then receives null card details.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.TokenisedCardDetail
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PayUWebServiceGetPaymentDetailsRequestClosure2(
    private val payURequestModel: PayUValidateGenerateRequestModel,
    private val param: PayuConfig,
    private val response: (tokenisedCardDetails: TokenisedCardDetail?, responseStatus: String, responseMessage: String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val apiExecutor = PayUWebService.apiExecutor
        try {
            val requestBuilder = apiExecutor.buildRequestWithBody(payURequestModel)
            val httpResponse = apiExecutor.httpClient.post<HttpResponse>(requestBuilder)
            val command = payURequestModel.command ?: ""
            // The body is read before switching to Main, so the network read stays on the calling
            // dispatcher.
            val responseText = httpResponse.readText()
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetPaymentDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
                    httpResponse,
                    command,
                    responseText,
                    param,
                    response
                )
            )
        } catch (clientRequestException: ClientRequestException) {
            val responseText = clientRequestException.message
            // If the message has no "Text: " marker, split returns a single element, so the last
            // element is the whole message.
            val array = responseText.split("Text: ").toTypedArray()
            withContext(Dispatchers.Main) {
                val message = clientRequestException.message
                // The error body is the part after the last "Text: " marker
                val responseJsonString = array.last()
                val errorResponse = PayUResponseParser.trimText(
                    array.last(),
                    1,
                    responseJsonString,
                    1
                )
                PayUWebService.responseValidator.validate(
                    "msg",
                    errorResponse,
                    param.data,
                    message
                ).let {
                    val (responseStatus, responseMessage) = it
                    // No card details are parsed on an error, so the callback gets null with the
                    // validated status and message.
                    response(null, responseStatus, responseMessage)
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // No response body is available here, so null is passed with the exception
                // message.
                PayUWebService.responseValidator.validate(
                    "msg", null, param.data,
                    e.message
                ).let {
                    val (responseStatus, responseMessage) = it
                    response(null, responseStatus, responseMessage)
                }
            }
        }
    }
}
