/*
 * Sends a POST built from the validate-generate request model and reports the outcome through the
 * response callback on the main dispatcher. The class is a suspend function of a scope: it
 * executes the request and reads the body in the caller's context, then runs one of three closures
 * through withContext(Dispatchers.Main). Which closure runs depends on whether the call succeeded,
 * threw a ClientRequestException, or threw any other Exception.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.CardInformation
import com.payu.india.Model.PayUValidateGenerateRequestModel
import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PayUWebServiceCheckIsDomesticRequestClosure(
    private val request: PayUValidateGenerateRequestModel,
    private val response: (CardInformation?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val executor = PayUWebService.apiExecutor
        try {
            val builder = executor.buildRequestWithBody(request)
            builder.method = HttpMethod.Post
            // execute returns the response with its body saved, so it can still be read below
            val httpResponse: HttpResponse = HttpStatement(builder, executor.client).execute()
            // A null command becomes the empty string, so the result closure never receives null
            // here.
            val command = request.command ?: ""
            val responseBody = httpResponse.readText()
            withContext(
                Dispatchers.Main,
                PayUWebServiceCheckIsDomesticRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
                    httpResponse, command, responseBody, request, response
                )
            )
        } catch (e: ClientRequestException) {
            // The exception message is cut at each "Text: " marker; for example, "abc Text: xyz"
            // gives the two parts "abc" and "xyz".
            val errorParts = e.message.split("Text: ").toTypedArray()
            withContext(
                Dispatchers.Main,
                PayUWebServiceCheckIsDomesticRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
                    e, errorParts, request, response
                )
            )
        } catch (e: Exception) {
            // ClientRequestException is caught first, so this branch handles every other exception
            // thrown while building, executing or reading the request.
            withContext(
                Dispatchers.Main,
                PayUWebServiceCheckIsDomesticRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
                    e, request, response
                )
            )
        }
    }
}
