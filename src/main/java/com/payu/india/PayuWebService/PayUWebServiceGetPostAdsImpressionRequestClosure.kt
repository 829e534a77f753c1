/*
 * Sends the request model as a POST through the shared PayUWebService executor and reports the
 * outcome to the response callback on the main thread. The class is itself a suspend function of a
 * CoroutineScope, so the whole exchange runs when it is invoked. On success, the HttpResponse,
 * command and body go to a closure run on Dispatchers.Main. On a ClientRequestException the text
 * after "Text: " is used, and on any other exception a null text; either is formatted by
 * responseValidator, and the callback gets a null status response.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PayUWebServiceGetPostAdsImpressionRequestClosure(
    val request: PayUValidateGenerateRequestModel,
    val response: (PayUStatusResponse?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val apiExecutor = PayUWebService.apiExecutor
        try {
            val builder = apiExecutor.buildRequest(request)
            // The network I/O and body read stay in the caller's dispatcher, and only delivery
            // switches to Main.
            val httpResponse = apiExecutor.client.post<HttpResponse>(builder)
            // A null command becomes an empty string before it is handed to the main-thread
            // closure.
            val command = request.command ?: ""
            val responseBody = httpResponse.readText()
            // Deliver the response on the main thread
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetPostAdsImpressionRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
                    httpResponse,
                    command,
                    responseBody,
                    request,
                    response
                )
            )
        } catch (clientRequestException: ClientRequestException) {
            // If the message has no "Text: ", split yields a single element, so last() is the
            // whole message. For "... Text: {x}", last() is "{x}".
            val textArray = clientRequestException.message.split("Text: ").toTypedArray()
            withContext(Dispatchers.Main) {
                // The full message is passed alongside the extracted text, so the validator sees
                // both.
                val message = clientRequestException.message
                val lastPart = textArray.last()
                val text = PayUResponseParser.getTextPart(textArray.last(), 1, lastPart, 1)
                val (validatedAction, validatedMessage) = PayUWebService.responseValidator.validateAndFormat(
                    "msg",
                    text,
                    request.requestType,
                    message
                )
                // Notify the response handler with the validated pair
                response(null, validatedAction, validatedMessage)
            }
        } catch (e: Exception) {
            // ClientRequestException is caught above, because it is also an Exception and would
            // otherwise land here. Here the text is null and e.message may also be null.
            withContext(Dispatchers.Main) {
                val (validatedAction, validatedMessage) = PayUWebService.responseValidator.validateAndFormat(
                    "msg",
                    null,
                    request.requestType,
                    e.message
                )
                // Notify the response handler with the validated pair
                response(null, validatedAction, validatedMessage)
            }
        }
    }
}
