/*
 * Sends a device-id update request through apiExecutor and hands each caught outcome to
 * executePostRequest on the main dispatcher: a successful response with its command and body text,
 * a client error with its message split at "Text: ", or any other exception on its own.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//UpdateDeviceId
private suspend fun PayUWebService.updateDeviceIdRequestBody(request: PayUValidateGenerateRequestModel) {
    try {
        val requestBuilder = apiExecutor.buildRequestWithBody(requestModel = request)
        val response = apiExecutor.client.post<HttpResponse>(requestBuilder)
        // A null command becomes an empty string, so executePostRequest always receives a non-null
        // command.
        val command = request.command ?: ""
        // The body is read before switching to Main, so that read stays on the caller's
        // dispatcher.
        val responseString = response.readText()
        withContext(Dispatchers.Main) {
            executePostRequest(response, command, responseString)
        }
    } catch (httpException: ClientRequestException) {
        // The server's error body follows the "Text: " marker in the exception message
        val responseLocal: Array<String> =
            httpException.message.split("Text: ").toTypedArray()
        withContext(Dispatchers.Main) {
            executePostRequest(
                exception = httpException,
                response = responseLocal
            )
        }
    } catch (e: Exception) {
        // Other failures reach executePostRequest without any response text.
        withContext(Dispatchers.Main) {
            executePostRequest(exception = e)
        }
    }
}
