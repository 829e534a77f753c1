/*
 * Sends a POST request built from the request model and reports the outcome through the callback
 * on the main dispatcher. On success, the HTTP response, command and body text go to a separate
 * closure that runs on the main dispatcher. On failure, the shared response validator turns the
 * error into a string pair, which is delivered with a null PostDataPg.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PostDataPg
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * As a suspend (CoroutineScope) -> Unit, an instance can be passed wherever a coroutine block is
 * expected.
 */
internal class PayUWebServiceGetGlobalVaultVerifyOtpRequestClosure(
    private val request: PayUValidateGenerateRequestModel,
    private val response: (PostDataPg?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val executor = PayUWebService.apiExecutor
        try {
            // Only ClientRequestException gets its response body parsed; any other failure,
            // including a failed read, falls to the generic handler with no body.
            val httpResponse = executor.client.post<HttpResponse>(executor.buildRequest(request))
            // A null command becomes an empty string, so the closure always receives a non-null
            // value.
            val command = request.command ?: ""
            // The body is read in the caller's context, before the switch to Main, so the
            // main-thread closure gets finished text.
            val text = httpResponse.readText()
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetGlobalVaultVerifyOtpRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
                    httpResponse,
                    command,
                    text,
                    request,
                    response
                )
            )
        } catch (error: ClientRequestException) {
            // The server's response body follows the "Text: " marker in the exception message
            val splitError = error.message.split("Text: ").toTypedArray()
            withContext(Dispatchers.Main) {
                val message = error.message
                // If the message has no "Text: " marker, split returns one element, so last() is
                // the whole message.
                val pair = PayUWebService.responseValidator.parseErrorResponse(
                    "responseMessage",
                    PayUResponseParser.extractMessage(splitError.last(), 1, splitError.last(), 1),
                    request.apiName,
                    message
                )
                response(null, pair.first, pair.second)
            }
        } catch (error: Exception) {
            withContext(Dispatchers.Main) {
                val message = error.message
                // No body is available here, so the validator works only from the exception
                // message, which may be null.
                val pair = PayUWebService.responseValidator.parseErrorResponse(
                    "responseMessage",
                    null,
                    request.apiName,
                    message
                )
                response(null, pair.first, pair.second)
            }
        }
    }
}
