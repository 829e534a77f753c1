package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends check out detail request
 * @param payURequestModel PayUValidateGenerateRequestModel object representing check out details request
 * @param param PayuConfig object representing user's payu config
 * @param response A callback delegate to receive async response
 */
internal class PayUWebServiceGetCheckoutDetailsRequestClosure2(
    private val payURequestModel: PayUValidateGenerateRequestModel,
    private val param: PayuConfig,
    private val response: (PayuResponsePg?, String, String) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Every path ends with exactly one callback invocation on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val executor = PayUWebService.apiExecutor

        try {
            val builder = executor.buildRequestWithBody(payURequestModel).apply { method = HttpMethod.Post }
            // execute returns the response with its body saved, so it can still be read below
            val httpResponse = HttpStatement(builder, executor.httpClient).execute()
            // A null command is passed on as an empty string.
            val command = payURequestModel.command.orEmpty()
            val responseText = httpResponse.readText()
            // The callback and UI-side handling run on the main thread; the body is read
            // beforehand on the calling dispatcher so no network I/O happens on Main.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetCheckoutDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
                    httpResponse,
                    command,
                    responseText,
                    param,
                    response
                )
            )
        } catch (e: ClientRequestException) {
            // A ClientRequestException message carries the response body after "Text: "; last()
            // is that body, and since split always returns at least one element, last() cannot
            // throw.
            val textArray = e.message.split("Text: ").toTypedArray()
            withContext(Dispatchers.Main) {
                val message = e.message
                val errorObject = PayUResponseParser.parseText(textArray.last(), 1, textArray.last(), 1)
                PayUWebService.responseValidator.validatePayuResponse(
                    "msg",
                    errorObject,
                    param.salt,
                    message
                ).let {
                    // The response is always null on this path; the two strings come from the
                    // validator's result pair.
                    response(null, it.first, it.second)
                }
            }
        } catch (e: Exception) {
            // Any other failure, including network errors, reaches the callback with no parsed
            // error object, only the exception message.
            withContext(Dispatchers.Main) {
                PayUWebService.responseValidator.validatePayuResponse(
                    "msg",
                    null,
                    param.salt,
                    e.message
                ).let {
                    response(null, it.first, it.second)
                }
            }
        }
    }
}
