/*
 * Sends a transaction-info request built from the model through the shared Ktor client, then hands
 * the outcome to the callback on the main dispatcher. On success, the response, its body text and
 * the model's command go to handleResponse. On an HTTP client error, the body is cut out of the
 * exception message and parsed for its "msg" value. Both catch blocks call the callback with a
 * null list and the two parsed strings.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.TransactionInfo
import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun transactionInfoRequestCoroutine(
    model: PayUValidateGenerateRequestModel,
    config: PayuConfig,
    function: (ArrayList<TransactionInfo>?, String?, String?) -> Unit,
) {
    try {

        val request = PayUWebService.apiExecutor.buildRequestWithBody(model)
        val response = PayUWebService.apiExecutor.client.post<HttpResponse>(request)
        val merchantKey = model.command ?: ""
        // The body is read before switching to the main dispatcher, so only the handling runs
        // there.
        val responseString = response.readText()

        withContext(Dispatchers.Main) {
            handleResponse(response, merchantKey, responseString, config, function)
        }

    } catch (e: ClientRequestException) {
        // If the message ends with Text: "abc", then last() is "abc" with its quotes. With no
        // marker, last() is the whole message.
        val exceptionSplit = e.message!!.split("Text: ").toTypedArray()
        withContext(Dispatchers.Main) {
            val message = e.message
            // the response text comes wrapped in one character on each side
            val result = exceptionSplit.last().substring(1, exceptionSplit.last().length - 1)

            val parsed = PayUWebService.responseValidator.parseResponseValue(
                "msg",
                result,
                model.postDataString,
                message
            )

            function(
                null,
                parsed.first,
                parsed.second,
            )
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {

            // There is no response text here, so only the post data and the exception message feed
            // the parse.
            val parsed = PayUWebService.responseValidator.parseResponseValue(
                "msg",
                null,
                model.postDataString,
                e.message
            )

            function(
                null,
                parsed.first,
                parsed.second,
            )
        }
    }
}
