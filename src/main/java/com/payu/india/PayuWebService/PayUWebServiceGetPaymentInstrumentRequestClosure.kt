/*
 * Sends a POST request built from a payment-instrument model and passes the outcome back through a
 * callback on the main dispatcher. The shared PayUWebService.apiExecutor builds the request and
 * owns the client that sends it, and the body is read as text. Each of the three outcomes (a
 * completed response, a ClientRequestException, or any other exception) goes to its own closure.
 * That closure runs through withContext on Dispatchers.Main and receives the response callback.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponsePg

import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements the suspend function type so an instance can be passed directly as a coroutine block.
 */
internal class PayUWebServiceGetPaymentInstrumentRequestClosure(private val payURequestModel: PayUValidateGenerateRequestModel,
                                                                private val param: PayuConfig,
                                                                private val response: (PayuResponsePg?, String?, String?) -> Unit) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The executor is shared through PayUWebService, so every request made here uses its
        // client.
        val apiExecutor = PayUWebService.apiExecutor
        try {
            val request = apiExecutor.buildRequestWithBody(payURequestModel)
            // The post is typed as HttpResponse so its status and body stay readable in the
            // success path.
            val httpResponse = apiExecutor.client.post<HttpResponse>(request)
            // A null command becomes an empty string, so the success closure always gets a
            // non-null value.
            val requestedCommand = payURequestModel.command ?: ""
            // The body is read here, before the switch to the main dispatcher.
            val responseOfRequest = httpResponse.readText()
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetPaymentInstrumentRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
                    httpResponse,
                    requestedCommand,
                    responseOfRequest,
                    param,
                    response
                )
            )
        } catch (ex: ClientRequestException) {
            // The server's error body follows the "Text: " marker in the exception message
            val text = ex.message.orEmpty().split("Text: ").toTypedArray()
            // If the message lacks the marker, the array holds the whole message as its single
            // element; a null message gives one empty element.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetPaymentInstrumentRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
                    ex,
                    text,
                    param,
                    response
                )
            )
        } catch (e: Exception) {
            // This must stay after the ClientRequestException branch, or that subtype would land
            // here. Coroutine cancellation exceptions are also Exceptions and are routed here.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetPaymentInstrumentRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
                    e,
                    param,
                    response
                )
            )
        }
    }
}
