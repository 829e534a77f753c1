/*
 * Sends a resend-OTP request as a POST through the shared PayUWebService executor, then reports
 * the outcome to a callback on the main dispatcher. A successful response goes to postDataResponse
 * along with the request's command. HTTP client errors and other exceptions are turned into a
 * status and type by the response validator, and the callback receives a null payload.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PostDataPg
import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getGlobalVaultReSendOtpRequest(
    request: PayUValidateGenerateRequestModel,
    response: (payuResponse: PostDataPg?, responseStatus: String, responseType: String) -> Unit
) {
    val apiExecutor = PayUWebService.apiExecutor
    try {
        val requestBuilder = apiExecutor.buildRequestWithBody(request)
        // The method is set after the request is built, so it is sent as a POST whatever method
        // the builder set.
        requestBuilder.method = HttpMethod.Post
        val result =
            HttpStatement(requestBuilder, apiExecutor.client).execute()
        // A null command becomes an empty string.
        val postDataRequest = request.command ?: ""
        // The body is read before switching to the main dispatcher, so the network read stays on
        // the caller's context.
        val responseText = result.readText()
        withContext(Dispatchers.Main) {
            postDataResponse(result, postDataRequest, responseText, request = request, response = response)
        }
    } catch (e: ClientRequestException) {
        // The server's error body follows the "Text: " marker in the exception message
        val message = e.message.split("Text: ").toTypedArray()

        withContext(Dispatchers.Main) {
            // This drops the first and last characters of the text after the last "Text: " marker.
            // For example, a message ending in Text: "bad otp" yields bad otp.
            val text = message.last().substring(1, message.last().length - 1)
            val statusValueAndType = PayUWebService.responseValidator.parseResponseValue(
                "responseMessage", text, request.postDataString, e.message
            )
            response.invoke(
                null, statusValueAndType.first, statusValueAndType.second
            )
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            // No response body is available here, so only the exception message reaches the
            // validator.
            val statusValueAndType = PayUWebService.responseValidator.parseResponseValue(
                "responseMessage", null, request.postDataString, e.message
            )
            response.invoke(
                null, statusValueAndType.first, statusValueAndType.second
            )
        }
    }
}
