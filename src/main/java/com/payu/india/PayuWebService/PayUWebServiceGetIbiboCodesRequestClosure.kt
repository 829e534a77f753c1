/*
 * Posts a request model as its body through the shared PayUWebService.apiExecutor and sends the
 * outcome to one of three closures, each run on Dispatchers.Main with the caller's callback. A
 * read response goes to the first with its command and body text. A ClientRequestException goes to
 * the second with its message split on the server text, and any other exception goes to the third.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuResponsePg
import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PayUWebServiceGetIbiboCodesRequestClosure(
    private val request: PayUValidateGenerateRequestModel,
    private val function: (PayuResponsePg?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val apiExecutor = PayUWebService.apiExecutor

        // ClientRequestException is caught before Exception; in the reverse order, client errors
        // would fall to the general handler instead.
        try {
            val requestBuilder: HttpRequestBuilder = apiExecutor.buildRequestWithBody(request)
            val httpResponse = apiExecutor.httpClient.post<HttpResponse>(requestBuilder)

            // A null command becomes an empty string, so the success closure always gets a
            // non-null command.
            val s = request.command ?: ""
            val safeHtmlString = httpResponse.readText()
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetIbiboCodesRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(httpResponse, s, safeHtmlString, request, function)
            )
        } catch (exception: ClientRequestException) {
            // The server's error text follows "Text: " in the exception message
            val errorComponents = exception.message.split("Text: ").toTypedArray()
            // Without the marker, the array holds only the whole message; with it, the text after
            // the marker is the second element.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetIbiboCodesRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(exception, errorComponents, request, function)
            )
        } catch (exception: Exception) {
            // Handle other exceptions
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetIbiboCodesRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(exception, request, function)
            )
        }
    }
}
