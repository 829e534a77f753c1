/*
 * Sends a verify-payment request as a POST and reports the outcome through the response callback,
 * running as a suspend function over a coroutine scope. The request model is built into a request,
 * executed on the shared executor's client, and the body is read as text. Handling then moves to
 * the Main dispatcher, where one of three handler objects takes over: one for a response that was
 * read, one for a ClientRequestException, and one for any other exception. All three receive the
 * same adapter callback.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.TransactionDetails
import com.payu.india.PayUDataFetcher.PayUAPIExecutor

import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PayUWebServiceGetVerifyPaymentRequestClosure(
    private val request: PayUValidateGenerateRequestModel,
    private val response: (paymentParams: ArrayList<TransactionDetails>?,
                           errorCode: String?, errorMessage: String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val executor: PayUAPIExecutor = PayUWebService.apiExecutor
        // The adapter lets handlers pass a plain List; the unchecked cast assumes it holds
        // TransactionDetails, and a null message becomes "" because the response callback needs a
        // non-null message.
        val callback = { list: List<Any?>?, code: String?, message: String? ->
            @Suppress("UNCHECKED_CAST")
            response(list as ArrayList<TransactionDetails>?, code, message ?: "")
        }
        try {
            val builder = PayUAPIExecutor.buildRequest(request)
            // The method is set after buildRequest, so the call is a POST whatever the builder
            // held before.
            builder.method = HttpMethod.Post
            val statement: HttpStatement = HttpStatement(builder, executor.client)
            val response: HttpResponse = statement.execute()
            val responseValue: String = response.readText()
            val command: String = request.command ?: ""
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetVerifyPaymentRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
                    response,
                    command,
                    responseValue,
                    request,
                    callback
                )
            )
        } catch (cle: ClientRequestException) {
            val rawErrorMessage: String = cle.message
            // The error body follows the "Text: " marker in the exception message.
            val jsonPart: Array<String> = rawErrorMessage.split("Text: ").toTypedArray()
            // If the message has no "Text: " marker, jsonPart has a single element holding the
            // whole message.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetVerifyPaymentRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
                    cle,
                    jsonPart,
                    request,
                    callback
                )
            )
        } catch (e: Exception) {
            // This catch must stay after the ClientRequestException catch, since that type is also
            // an Exception; failures while reading the body land here too.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetVerifyPaymentRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
                    e,
                    request,
                    callback
                )
            )
        }
    }
}
