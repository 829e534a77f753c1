/*
 * Sends a POST request built from a request model and passes the outcome to a three-argument
 * callback on the main dispatcher. The class is itself a suspend function over a CoroutineScope,
 * so a caller runs it as a coroutine body. invoke builds and executes the request through
 * PayUWebService.apiExecutor and reads the body as text. It then switches to Dispatchers.Main with
 * one of three handler objects: one for a normal response, one for a ClientRequestException and
 * one for any other exception.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponsePg

import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The callback takes the result, then two strings that the shown callers always pass as non-null.
 */
internal typealias ApiResponse<T> = (T, String, String) -> Unit

internal class PayUWebServiceGetVASRequestClosure2(
    private val payURequestModel: PayUValidateGenerateRequestModel,
    private val param: PayuConfig,
    private val response: ApiResponse<PayuResponsePg?>

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rService = PayUWebService.apiExecutor
        val newRequest = payURequestModel
        val config = param
        // Null messages become empty strings before the response function is called, so (result,
        // null, "x") arrives as (result, "", "x").
        val callback = { result: PayuResponsePg?, message: String?, extra: String? ->
            response(result, message.orEmpty(), extra.orEmpty())
        }

        try {
            val builder = rService.buildRequestWithBody(newRequest)
            // The method is set after building, so the request goes out as POST whatever the
            // builder held before.
            builder.method = HttpMethod.Post

            val httpResponse = rService.client.request<HttpResponse>(builder)

            // A null command becomes "", so the handler always receives a non-null String.
            val command = newRequest.command ?: ""
            val responseValue = httpResponse.readText()
            // Result is delivered to the caller on the main thread
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetVASRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
                    httpResponse,
                    command,
                    responseValue,
                    config,
                    callback
                )
            )
        } catch (ec: ClientRequestException) {
            // The response body follows "Text: " in the exception message
            val data = ec.message.split("Text: ").toTypedArray()
            // If the message lacks "Text: ", split returns a one-element array holding the whole
            // message. This catch must stay before the general Exception catch, or that catch
            // would take the exception first.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetVASRequestInvokeSuspendInlinedExecutePostRequestClosure2x2(
                    ec,
                    data,
                    config,
                    callback
                )
            )
        } catch (ex: Exception) {
            // This catch also covers failures while building the request or reading the body.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetVASRequestInvokeSuspendInlinedExecutePostRequestClosure2x3(
                    ex,
                    config,
                    callback
                )
            )
        }
    }
}
