/*
 * Sends a request model as an HTTP POST and delivers the outcome to a callback on the main
 * dispatcher. The class is itself a suspending function of a coroutine scope, so invoke runs when
 * the caller starts it. On success the raw response, command and body text go to a result closure.
 * Any exception instead yields a message pair from the shared validator and a callback with a null
 * response.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.ResponseTextHelper

import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PayUWebServiceGetVASRequestClosure(
    private val request: PayUValidateGenerateRequestModel,
    private val response: (PayuResponsePg?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val apiExecutor = PayUWebService.apiExecutor
        try {
            val httpRequestBuilder = apiExecutor.buildRequestWithBody(request)
            // Set after building, so the call is a POST whatever method the builder started with.
            httpRequestBuilder.method = HttpMethod.Post
            val res = HttpStatement(httpRequestBuilder, apiExecutor.client).execute()
            // A null command is passed on as an empty string.
            val command = request.command ?: ""
            val data = res.readText()

            withContext(
                Dispatchers.Main,
                PayUWebServiceGetVASRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
                    res, command, data, request, response
                )
            )
        } catch (ex: ClientRequestException) {
            // The server's error body follows the "Text: " marker in the exception message
            val textArray = ex.message.split("Text: ").toTypedArray()
            withContext(Dispatchers.Main) {
                val message = ex.message
                // With no marker in the message, split returns one element, so the whole message
                // is used.
                val lastText = textArray.last()
                val errorMsg = ResponseTextHelper.extractErrorText(textArray.last(), 1, lastText, 1)
                val (first, second) = PayUWebService.responseValidator.createMessagePair(
                    "msg",
                    errorMsg,
                    request.command,
                    message
                )
                response(null, first, second)
            }
        } catch (ex: Exception) {
            // Other failures pass null error text, leaving only the exception message.
            withContext(Dispatchers.Main) {
                val message = ex.message
                val (first, second) = PayUWebService.responseValidator.createMessagePair(
                    "msg",
                    null,
                    request.command,
                    message
                )
                response(null, first, second)
            }
        }
    }
}
