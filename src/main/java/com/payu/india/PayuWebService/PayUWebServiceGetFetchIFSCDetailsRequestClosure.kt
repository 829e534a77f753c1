/*
 * Fetches details with an HTTP GET on a coroutine and reports the outcome through a three-argument
 * callback. On success, the raw response, the command and the body text go to a further closure
 * that runs on Dispatchers.Main with the same request and callback. If anything in the try block
 * throws, the callback gets a null result plus the validator's two strings, built from the
 * exception message.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.IFSCCodeDetails
import com.payu.india.Model.PayUValidateGenerateRequestModel

import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayUWebServiceGetFetchIFSCDetailsRequestClosure(
    private val request: PayUValidateGenerateRequestModel,
    private val onResult: (IFSCCodeDetails?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val builder = PayUWebService.apiExecutor.buildRequest(request)
            // Overrides whatever method the built request carries, so this call is always a GET.
            builder.method = HttpMethod.Get
            val statement = HttpStatement(builder, PayUWebService.apiExecutor.client)
            val response = statement.execute()
            // A null command becomes an empty string, so the result closure always receives a
            // non-null String.
            val command = request.command ?: ""
            // The body is read here, before switching to Dispatchers.Main, so the result closure
            // receives it as plain text.
            val responseValue = response.readText()
            // Results are delivered to the caller on the main thread
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetFetchIFSCDetailsRequestInvokeSuspendInlinedExecuteGetRequestClosure1x1(
                    response, command, responseValue, request, onResult
                )
            )
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                val errorMessage = e.message
                // No body is available on this path, so null is passed and only the exception
                // message, which may itself be null, reaches the validator with the request key.
                val validated = PayUWebService.responseValidator.validateResponse("msg", null, request.key, errorMessage)
                onResult(null, validated.first, validated.second)
            }
        }
    }
}
