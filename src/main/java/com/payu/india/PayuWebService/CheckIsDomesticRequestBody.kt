/*
 * Posts a card-BIN lookup request and reports the outcome through the response callback, always
 * from the main dispatcher. The request is built and sent by the shared apiExecutor, and its text
 * is checked by the shared responseValidator, which also receives the callback. A validated result
 * is turned into CardInformation by PayUResponseParser. Failures are turned into a message and
 * error code by parseResponseValue, with a null card.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.CardInformation
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CheckIsDomesticRequestBody(
    payURequestModel: PayUValidateGenerateRequestModel,
    param: PayuConfig,
    response: (resultValue: CardInformation?, message: String?, errorCode: String?) -> Unit
) {

    try {

        val apiExecutor = PayUWebService.apiExecutor
        val httpResponse: HttpResponse =
            apiExecutor.client.post<HttpResponse>(
                apiExecutor.buildRequestWithBody(payURequestModel)
            )
        val jresponse: String =
            httpResponse.readText()
        // A null command is passed to the validator as an empty string instead.
        val command: String = payURequestModel.command ?: ""

        // The validation and every callback below run on Dispatchers.Main, so the caller gets
        // results on the main thread.
        withContext(Dispatchers.Main) {
            val result =
                PayUWebService.responseValidator.validateResponse(
                    httpResponse,
                    command,
                    jresponse,
                    param,
                    response
                )

            // When validateResponse returns null, this code makes no call to response.
            result?.let {
                response(
                    PayUResponseParser.parseBinRequestObject(it),
                    result.status,
                    null
                )
            }
        }

    } catch (cre: ClientRequestException) {
        // The exception message is split at the "Text: " marker before it is parsed
        val exceptionSplit = cre.message!!.split("Text: ").toTypedArray()
        // When the message has no "Text: " marker, split returns one element, so last() is the
        // whole message.
        withContext(Dispatchers.Main) {
            val (responseValue, errorCode) =
                PayUWebService.responseValidator.parseResponseValue(
                    "msg",
                    PayUResponseParser.parseText(exceptionSplit.last(), 1, exceptionSplit.last(), 1),
                    param.salt,
                    cre.message
                )
            response(
                null,
                responseValue,
                errorCode
            )
        }
    } catch (e: Exception) {
        // No response text is available here, so null goes in its place and only e.message is
        // passed on.
        withContext(Dispatchers.Main) {
            val (responseValue, errorCode) =
                PayUWebService.responseValidator.parseResponseValue(
                    "msg",
                    null,
                    param.salt,
                    e.message
                )
            response(
                null,
                responseValue,
                errorCode
            )
        }
    }
}
