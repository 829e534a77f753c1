/*
 * Sends one request built from the model through the shared API executor and reads its body. It
 * then switches to the main dispatcher to run a closure that gets the response, the command and
 * the body. A client request error and any other exception each switch to the main dispatcher with
 * their own closure, so the callback is reached there on every path shown.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuEmiAmountAccordingToInterest

import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Used as a suspend function of a coroutine scope; the callback gets a nullable nested map, a
 * status string and a user credential string.
 */
internal class PayUWebServiceGetEmiAmountAccordingToInterestRequestClosure(
    private val request: PayUValidateGenerateRequestModel,
    private val response: (
        hashMap: HashMap<String, HashMap<String, PayuEmiAmountAccordingToInterest>>?, status: String,
        userCredentialForGettingPayukey: String,
    ) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val apiExecutor = PayUWebService.apiExecutor
        try {
            val builder = apiExecutor.buildRequestWithBody(request)
            builder.method = HttpMethod.d
            // execute returns the response with its body saved, so it can still be read below
            val mainResponse = HttpStatement(builder, apiExecutor.httpClient).execute()
            val command = request.command ?: ""
            // The body is read before the dispatcher switch, so the main-dispatcher closure gets
            // plain text.
            val responseText = mainResponse.readText()
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetEmiAmountAccordingToInterestRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
                    mainResponse,
                    command,
                    responseText,
                    request,
                    response
                )
            )
        } catch (e: ClientRequestException) {
            // Splits the error message at each "Text: " marker, so "A Text: B" gives ["A ", "B"]
            // for the error closure.
            val messageDivider = e.message!!.split("Text: ").toTypedArray()
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetEmiAmountAccordingToInterestRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
                    e,
                    messageDivider,
                    request,
                    response
                )
            )
        } catch (e: Exception) {
            // Any other failure, including a failed body read, still reaches the callback
            // on the main dispatcher.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetEmiAmountAccordingToInterestRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
                    e,
                    request,
                    response
                )
            )
        }
    }
}
