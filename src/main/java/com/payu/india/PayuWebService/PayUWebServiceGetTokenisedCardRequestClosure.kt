/*
 * Sends a POST request built from the request model through the shared API executor's client, then
 * moves to the main thread to handle the result. A success goes to the first handler as the
 * response, its command and its text. A ClientRequestException goes to the second handler with its
 * message split apart. Any other exception goes to the third handler. All three handlers reach the
 * caller's response through the same adapter callback.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.StoredCard
import com.payu.india.PayUDataFetcher.PayUAPIExecutor
import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Exception

internal class PayUWebServiceGetTokenisedCardRequestClosure(
    private val request: PayUValidateGenerateRequestModel,
    private val response: (ArrayList<StoredCard>?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val apiExecutor = PayUWebService.apiExecutor
        // Adapts results to the caller's signature. The list is cast unchecked to
        // ArrayList<StoredCard>?, and null strings become empty strings, so response never
        // receives a null message.
        val callback = { cards: ArrayList<*>?, first: String?, second: String? ->
            response(cards as ArrayList<StoredCard>?, first ?: "", second ?: "")
        }
        try {
            val configBuilder = PayUAPIExecutor.buildRequestWithBody(request)
            // Setting the method after the build makes the call a POST, whatever method the built
            // request carried.
            configBuilder.method = HttpMethod.Post
            val statement = HttpStatement(configBuilder, apiExecutor.client)
            // execute returns the response with its body saved, so the raw response stays readable
            // as text below.
            val httpResponse = statement.execute()
            // A null command goes on as an empty string.
            val command = request.command ?: ""
            val responseValue = httpResponse.readText()
            // The handler runs as the block of withContext on Dispatchers.Main, so the caller's
            // response is invoked on the main thread.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetTokenisedCardRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
                    httpResponse,
                    command,
                    responseValue,
                    request,
                    callback
                )
            )
        } catch (exception: ClientRequestException) {
            val postExecuteResponse = exception.message
            // The message is split around the "Text: " marker. A message "… 404 Not Found. Text:
            // body" gives two parts, the second being "body". A message with no marker gives a
            // one-element array holding the whole message.
            val apiException = postExecuteResponse.split("Text: ").toTypedArray()
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetTokenisedCardRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
                    exception,
                    apiException,
                    request,
                    callback
                )
            )
        } catch (exception: Exception) {
            // Any other failure lands here, including one raised while reading the body.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetTokenisedCardRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
                    exception,
                    request,
                    callback
                )
            )
        }
    }
}
