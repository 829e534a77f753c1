/*
 * Sends a validate-offer request built from a PayUValidateGenerateRequestModel and reports the
 * outcome through a three-argument callback. When the model has status 0, a coroutine posts it,
 * reads the body and passes the response, command, text, model and callback to a closure run on
 * the main dispatcher. Client errors and other exceptions are reduced through
 * PayUResponseValidator.buildStatusPair to a message and the model's request id. A non-zero status
 * or a null model is reported at once, with no request.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.ValidateOfferDetails

import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PayUWebServiceGetValidateOfferDetailsRequestUpdatedPaymentParamClosure(private val callback: (ValidateOfferDetails?, String?, String?) -> Unit) :
    (String?, String?, PayUValidateGenerateRequestModel?) -> Unit {
    /**
     * errorMsg and txnid are not read, so only restModel decides which path runs.
     */
    override fun invoke(errorMsg: String?, txnid: String?, restModel: PayUValidateGenerateRequestModel?) {
        if (restModel != null) {
            if (restModel.status == 0) {
                GlobalScope.launch() {
                    try {
                        val apiExecutor = PayUWebService.apiExecutor
                        val requestBuilder = apiExecutor.buildRequest(restModel)
                        // The method is set after buildRequest, so the request is always sent as
                        // POST.
                        requestBuilder.method = HttpMethod.Post
                        val response = apiExecutor.client.request<HttpResponse>(requestBuilder)
                        // A null command becomes an empty string before being handed to the response
                        // closure.
                        val command = restModel.command ?: ""
                        val responseText = response.readText()
                        // Delivery moves to the main dispatcher, so the callback never runs on the
                        // launch's default background dispatcher.
                        withContext(
                            Dispatchers.Main,
                            PayUWebServiceGetValidateOfferDetailsRequestUpdatedPaymentParamInvokeSuspendInlinedExecutePostRequestClosure1x1x1(
                                response, command, responseText, restModel, callback
                            )
                        )
                    } catch (e: ClientRequestException) {
                        // Example: a message ending in Text: "abc" leaves "abc" with its quotes as
                        // the last piece, and the substring below yields abc.
                        val msgSplit = e.message.split("Text: ").toTypedArray()
                        withContext(Dispatchers.Main) {
                            // the response text follows "Text: " wrapped in quotes
                            val value = msgSplit.last().substring(1, msgSplit.last().length - 1)
                            val (responseMessage, responseId) = PayUResponseValidator.buildStatusPair("msg", value, restModel.requestId, e.message)
                            callback(null, responseMessage, responseId)
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            // Any other exception passes a null value, so only the exception
                            // message is available.
                            val (responseMessage, responseId) = PayUResponseValidator.buildStatusPair("msg", null, restModel.requestId, e.message)
                            callback(null, responseMessage, responseId)
                        }
                    }
                }
            } else {
                // A non-zero status skips the network and forwards the model's own message and
                // request id.
                callback(null, restModel.message, restModel.requestId)
            }
        } else {
            callback(null, "Invalid Request", null)
        }
    }
}
