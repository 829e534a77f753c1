/*
 * Sends the request model as a POST through the shared API executor, reads the response body as
 * text and hands the result to a follow-up closure run on the Main dispatcher. Client error
 * responses and any other exception each go to their own closure on Main, so the callback is never
 * called from here directly.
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

internal class PayUWebServiceGetSDKConfigurationRequestClosure(
    private val request: PayUValidateGenerateRequestModel,
    private val response: (PayUStatusResponse?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val requestBuilder = PayUWebService.apiExecutor.buildRequestWithBody(request)
            // Sets the method to POST on the built request before it is executed.
            requestBuilder.method = HttpMethod.Post

            // This local shadows the callback property, so the callback is passed below as
            // this.response.
            val response = HttpStatement(requestBuilder, PayUWebService.apiExecutor.client).execute()
            val command = request.command ?: ""
            val responseText = response.readText()

            withContext(
                Dispatchers.Main,
                PayUWebServiceGetSDKConfigurationRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
                    response, command, responseText, request, this.response
                )
            )
        } catch (ex: ClientRequestException) {
            // The server's error text follows "Text: " in the exception message
            val error = ex.message.split("Text: ").toTypedArray()
            // The local response is out of scope here, so response now means the callback
            // property.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetSDKConfigurationRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
                    ex, error, request, response
                )
            )
        } catch (ex: Exception) {
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetSDKConfigurationRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
                    ex, request, response
                )
            )
        }
    }
}
