/*
 * Posts a validated request through the shared API executor and passes the outcome to one of three
 * handlers, each called on the main dispatcher. Sending the request and reading its body are
 * guarded by separate try blocks. The send-failure paths return after reporting, so a failed post
 * never reaches the body-reading step.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuResponsePg
import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts the quick pay request and hands the outcome to the result callback on the main thread.
 */
internal class FetchQuickPayRequestCoroutine(
    private val newRequest: PayUValidateGenerateRequestModel,
    private val response: (PayuResponsePg?, String?, String?) -> Unit
) {
    suspend fun execute() {
        val request = newRequest
        val onResult = response
        val executor = PayUWebService.apiExecutor

        val httpResponse = try {
            executor.httpClient.post<HttpResponse>(executor.buildRequest(request))
        } catch (clientError: ClientRequestException) {
            // Splits the exception message on the marker "Text: ". For example, "Bad request.
            // Text: {...}" gives two parts, the second holding what follows the marker. A null
            // message becomes "", giving a one-element array that holds an empty string.
            val stackTrace = clientError.message.orEmpty().split("Text: ").toTypedArray()
            withContext(Dispatchers.Main) {
                handleClientError(
                    clientError,
                    stackTrace,
                    null,
                    request,
                    onResult
                )
            }
            // Returns so that the body-reading block below never runs without a response.
            return
        } catch (unexpected: Exception) {
            withContext(Dispatchers.Main) {
                handleUnexpectedError(
                    unexpected,
                    null,
                    request,
                    onResult
                )
            }
            return
        }

        try {
            // A null command becomes empty; the response handler receives it as is.
            val command = request.command ?: ""
            // readText runs on the coroutine's own dispatcher; only the handler calls switch to
            // Dispatchers.Main.
            val responseBody = httpResponse.readText()
            withContext(Dispatchers.Main) {
                handleResponse(
                    httpResponse,
                    command,
                    responseBody,
                    null,
                    request,
                    onResult
                )
            }
        } catch (clientError: ClientRequestException) {
            // Uses the same split as the send-failure path, here for a client error raised
            // anywhere in this block.
            val stackTrace = clientError.message.orEmpty().split("Text: ").toTypedArray()
            withContext(Dispatchers.Main) {
                handleClientError(
                    clientError,
                    stackTrace,
                    null,
                    request,
                    onResult
                )
            }
        } catch (unexpected: Exception) {
            withContext(Dispatchers.Main) {
                handleUnexpectedError(
                    unexpected,
                    null,
                    request,
                    onResult
                )
            }
        }
    }
}
