/*
 * Sends one POST request built from a request model, then switches to the main dispatcher to hand
 * the outcome to one of three closures. On success, that closure gets the response, the command
 * and the body text. On a ClientRequestException, it gets the exception and its split message. On
 * any other exception, it gets just that exception. Each closure also receives the model and the
 * caller's callback, and this code never calls the callback itself.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.CardInformation
import com.payu.india.Model.PayUValidateGenerateRequestModel
import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts the bin info request built from [request] and hands the outcome
 * to [response] on the main dispatcher.
 */
internal class PayUWebServiceGetBinInfoRequestClosure(
    private val request: PayUValidateGenerateRequestModel,
    private val response: (ArrayList<CardInformation>?, type: String?, message: String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The shared executor supplies both the request builder and the HTTP client used below.
        val executor = PayUWebService.apiExecutor
        val model = request
        val postExecute = response
        try {
            val builder = executor.buildRequestWithBody(model)
            // The method is set after the builder is made, so the request goes out as POST
            // whatever method the builder held before.
            builder.method = HttpMethod.Post
            // Suspends until the response arrives, and anything thrown here is routed to the catch
            // blocks below.
            val responseData = HttpStatement(builder, executor.client).execute()
            val command = model.command ?: ""
            // raw response body as string
            val json = responseData.readText()
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetBinInfoRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
                    responseData,
                    command,
                    json,
                    model,
                    postExecute
                )
            )
        } catch (e: ClientRequestException) {
            // Splits the exception message at each "Text: " marker, so the text after the marker
            // arrives as its own element for the error closure.
            val responseData: Array<String> =
                e.message.split("Text: ").toTypedArray()
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetBinInfoRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
                    e,
                    responseData,
                    model,
                    postExecute
                )
            )
        } catch (e: Exception) {
            // Any other failure, including a failed body read, reaches the callback on the main
            // dispatcher, so the caller always gets exactly one result.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetBinInfoRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
                    e,
                    model,
                    postExecute
                )
            )
        }
    }
}
