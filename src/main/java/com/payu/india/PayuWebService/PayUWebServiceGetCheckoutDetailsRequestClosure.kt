/*
 * Sends a model as a POST on a coroutine and hands the outcome to one of three follow-up closures
 * run on the Main dispatcher. One handles a received response, one a client error and one any
 * other exception. The body text and the command are captured before the dispatcher switch, so the
 * follow-ups work only on values already in memory.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuResponsePg

import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PayUWebServiceGetCheckoutDetailsRequestClosure(
    private val request: PayUValidateGenerateRequestModel,
    private val response: (genericResponse: PayuResponsePg?, result: String, message: String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // buildRequestWithBody supplies the URL, headers and body from the model. The method
            // is set to POST afterwards, after building.
            val httpRequest = PayUWebService.apiExecutor.buildRequestWithBody(request)
            httpRequest.method = HttpMethod.Post

            val responseApi = PayUWebService.apiExecutor.client.request<HttpResponse>(httpRequest)

            // A null command is passed on as an empty string so the follow-up closure always
            // receives a non-null command.
            val command = request.command ?: ""
            val txtResponse: String = responseApi.readText()

            withContext(
                Dispatchers.Main,
                PayUWebServiceGetCheckoutDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
                    responseApi, command, txtResponse, request, response
                )
            )
        } catch (e: ClientRequestException) {
            // A null message becomes "", so the split below still yields one element, [""].
            val errorMessage = e.message ?: ""
            // The server's error body follows the "Text: " marker in the exception message
            val splitMessages = errorMessage.split("Text: ").toTypedArray()
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetCheckoutDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
                    e, splitMessages, request, response
                )
            )

        } catch (e: Exception) {
            // Any other failure, including parsing errors, is still reported to the
            // callback rather than thrown.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetCheckoutDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
                    e, request, response
                )
            )
        }
    }
}
