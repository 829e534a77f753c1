/*
 * Sends a POST request built from the request model and passes the outcome to the response
 * callback on Dispatchers.Main. The class is itself a suspend function of CoroutineScope, so a
 * caller launches it. invoke builds the request through the shared PayUWebService.apiExecutor,
 * posts it with that executor's client and reads the body text. It then switches to the main
 * dispatcher with one of three closures: one for a received response, one for a
 * ClientRequestException and one for any other exception.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.TokenisedCardDetail
import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PayUWebServiceGetPaymentDetailsRequestClosure(
    private val request: PayUValidateGenerateRequestModel,
    private val response: (TokenisedCardDetail?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val executor = PayUWebService.apiExecutor
        try {
            val httpRequest = executor.buildRequestWithBody(request)
            // Received as HttpResponse, with its body saved so it can still be read below
            val httpResponse = executor.client.post<HttpResponse>(httpRequest)

            val command = request.command ?: ""
            // The body is read here, before the switch, so the suspending read stays off
            // Dispatchers.Main and the main-thread closure gets a plain String.
            val responseValue = httpResponse.readText()
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetPaymentDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
                    httpResponse, command, responseValue, request, response
                )
            )
        } catch (e: ClientRequestException) {
            val req = e.message
            // Splitting on "Text: " separates the response text from the rest of the message, so
            // "invalid: 400. Text: body" gives two pieces, the second being "body"; without the
            // marker the array holds one element.
            val msgsplit = req.split("Text: ").toTypedArray()
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetPaymentDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
                    e, msgsplit, request, response
                )
            )
        } catch (e: Exception) {
            // This catch must follow the ClientRequestException catch, because that type is also
            // an Exception and would otherwise never reach its own handler.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetPaymentDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
                    e, request, response
                )
            )
        }
    }
}
