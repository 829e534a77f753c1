/*
 * Posts a request model through the shared API executor, reads the reply body as text, and then
 * switches to the main dispatcher to run a separate closure with the response, command, body text,
 * config and callback. A client request error is reported to the same callback on the main thread.
 * So is any other exception thrown inside the try, including one from that closure. Both error
 * paths pass a null status response and a pair built by the shared response validator.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PayUWebServiceGetSDKConfigurationRequestClosure2(
    private val payURequestModel: PayUValidateGenerateRequestModel,
    private val payuConfig: PayuConfig,
    private val callback: (PayUStatusResponse?, String, String) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val payUAPIExecutor = PayUWebService.apiExecutor
            // The request is built from the model alone; payuConfig is only handed on to the
            // success closure.
            val requestBuilder = payUAPIExecutor.buildRequestWithBody(payURequestModel)
            // The result is typed as HttpResponse so the body can be read as text before switching
            // threads.
            val httpResponse =
                payUAPIExecutor.client.post<HttpResponse>(requestBuilder)

            val responseText =
                httpResponse.readText(null)

            // A missing command is sent on as an empty string so the success handler never
            // receives null.
            val command = payURequestModel.command ?: ""

            // The closure gets both the raw response and its text, so status and body are both
            // available after the switch to the main thread.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetSDKConfigurationRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
                    httpResponse,
                    command,
                    responseText,
                    payuConfig,
                    callback
                )
            )
        } catch (exception: ClientRequestException) {
            // The error body follows "Text: " in the exception message.
            val messageParts = exception.message.split("Text: ").toTypedArray()

            // Split always returns at least one element, so last() does not throw; a message
            // without "Text: " is parsed whole.
            withContext(Dispatchers.Main) {
                // Only the error body after "Text: " is parsed here.
                val parsedData = PayUResponseParser.extractText(messageParts.last(), 1, messageParts.last(), 1)

                // The raw post data and the full exception message go to the validator alongside
                // the parsed body.
                val (sourceString, name) =
                    PayUWebService.responseValidator.buildResponsePair(
                        tag = "msg",
                        data = parsedData,
                        key = payURequestModel.postDataString,
                        payload = exception.message,
                    )

                callback(null, sourceString, name)
            }
        } catch (exception: Exception) {
            // No body is parsed on this path, so data is null.
            withContext(Dispatchers.Main) {
                val (sourceString, name) =
                    PayUWebService.responseValidator.buildResponsePair(
                        tag = "msg",
                        data = null,
                        key = payURequestModel.postDataString,
                        payload = exception.message,
                    )

                callback(null, sourceString, name)
            }
        }
    }
}
