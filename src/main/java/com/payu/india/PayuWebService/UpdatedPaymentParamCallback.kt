/*
 * Turns a validated request model into a POST call and reports the outcome to a three-argument
 * callback. When invoked with a model whose status is 0, it launches a coroutine that builds the
 * request through PayUWebService.apiExecutor, executes it and reads the body. It then switches to
 * the Main dispatcher and passes the response, body and callback to processPostResponse. On
 * failure it parses a "msg" value through PayUWebService.responseValidator and calls the callback
 * with no offer details. A non-zero status or a null model is reported straight away on the
 * caller's thread, with no network call.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.FetchofferDetails
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class is itself a function of (String?, String?, model?), so it can be passed wherever such
 * a callback is expected; response receives offer details, a message and post data.
 */
internal class UpdatedPaymentParamCallback(
    val response: (
        offerDetails: FetchofferDetails?,
        message: String?,
        postData: String?
    ) -> Unit
) : (String?, String?, PayUValidateGenerateRequestModel?) -> Unit {

    override fun invoke(
        responseText: String?,
        error: String?,
        request: PayUValidateGenerateRequestModel?
    ) {
        if (request != null) {
            // Only status 0 sends a request; any other status reports request.errorString without
            // network I/O.
            if (request.status == 0) {
                // GlobalScope ties the coroutine to no lifecycle, so invoke returns before the
                // request finishes.
                GlobalScope.launch {
                    try {
                        val httpResponse: HttpResponse =
                            HttpStatement(
                                builder = PayUWebService.apiExecutor.buildRequestWithBody(request).apply {
                                    method = HttpMethod.Post
                                },
                                client = PayUWebService.apiExecutor.client
                            ).execute()

                        val command = request.command ?: ""
                        // readText suspends, so the body is read here before switching to Main.
                        val plainResponse = httpResponse.readText()
                        withContext(context = Dispatchers.Main) {
                            processPostResponse(
                                response = httpResponse,
                                command = command,
                                plainResponse = plainResponse,
                                isFailed = false,
                                validateRequestModel = request,
                                cb = response
                            )

                        }
                    } catch (exception: ClientRequestException) {
                        // The response body follows "Text: " in the exception message.
                        val createList = exception.message!!.split("Text: ").toTypedArray()
                        withContext(context = Dispatchers.Main) {
                            // If "Text: " is absent, split yields the whole message as one
                            // element, so s becomes the full exception message.
                            val s =  createList.last();
                            val token = PayUResponseParser.extractText(
                                s,
                                1,
                                s,
                                1
                            )

                            // The pair's first value becomes the callback's message and the second
                            // its post data.
                            val (first, second) = PayUWebService.responseValidator.parseResponseValue(
                                key = "msg",
                                value = token,
                                postData = request.postDataString,
                                error = exception.message
                            )
                            response.invoke(null, first, second)
                        }
                    } catch (exception: Exception) {
                        withContext(context = Dispatchers.Main) {
                            // No response body is available here, so value is null and only the
                            // exception message feeds the parse.
                            val (first, second) = PayUWebService.responseValidator.parseResponseValue(
                                key = "msg",
                                value = null,
                                postData = request.postDataString,
                                error = exception.message
                            )
                            response.invoke(null, first, second)
                        }
                    }
                }

            } else {
                response.invoke(null, request.errorString, request.postDataString)
            }
        } else {
            // A null model gets a fixed message and null post data.
            response.invoke(null, "Invalid Request", null)
        }
    }
}
