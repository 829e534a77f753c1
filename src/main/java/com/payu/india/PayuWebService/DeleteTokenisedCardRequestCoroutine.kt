/*
 * Sends a POST request built from the request model through the shared API executor, then hands
 * the result to a handler on the main dispatcher. A normal response goes to
 * DeleteTokenisedCardResponseHandler. A ClientRequestException or any other exception goes to
 * DeleteTokenisedCardErrorHandler, so the callback is reached on every path.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayUValidateGenerateRequestModel
import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteTokenisedCardRequestCoroutine(
    private val request : PayUValidateGenerateRequestModel,
    private val response  : (PayUStatusResponse?, String?, String?) -> Unit
) {

    suspend operator fun invoke(
        coroutine : CoroutineScope,
    ) {
        val apiExecutor     = PayUWebService.apiExecutor
        val httpRequest     = request
        try {
            val httpReqBuilder  = apiExecutor.buildRequestWithBody(httpRequest)
            httpReqBuilder.method = HttpMethod.Post


            // The local response shadows the callback field, which is why the handler call below
            // names the callback through this@DeleteTokenisedCardRequestCoroutine.
            val response  = HttpStatement(httpReqBuilder,apiExecutor.client).execute()
            // A null command becomes an empty string before it reaches the status parser.
            val command = httpRequest.command?:""
            val responseValue = response.readText()
            withContext(Dispatchers.Main) {
                DeleteTokenisedCardResponseHandler(response, command, responseValue, response = this@DeleteTokenisedCardRequestCoroutine.response, param = request.payuConfig)()
            }
        } catch (e : ClientRequestException) {
            val errorLog: String = e.message ?: ""
            // The server's response body follows the "Text: " marker in the exception message
            val errorMsg = errorLog.split("Text: ").toTypedArray()
            withContext(Dispatchers.Main) {
                DeleteTokenisedCardErrorHandler(errorMsg, errorLog, request, response)()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // A one-element array makes the error handler see no body, so the exception
                // message alone serves as the error text.
                DeleteTokenisedCardErrorHandler(arrayOf(e.message?:""), e.message?:"", request, response)()
            }
        }
    }
}
