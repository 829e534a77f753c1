/*
 * Runs a POST request built from the validate-generate request model and reports a stored-card
 * list, status and message to a callback on the main dispatcher. As a suspend function of a
 * coroutine scope, it executes the request, reads the response text and hands it to a
 * main-dispatcher context element. Client errors and other exceptions go through the response
 * validator instead.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.StoredCard
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PayUWebServiceGetTokenisedCardRequestClosure2(
    private val payURequestModel: PayUValidateGenerateRequestModel,
    private val param: PayuConfig,
    private val response: (
            method: ArrayList<StoredCard>?, status: String,
            message: String
    ) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val buildRequestWithBody =
                PayUWebService.apiExecutor.buildRequestWithBody(payURequestModel).apply {
                    // The builder's result is switched to POST, whatever method it had.
                    method = HttpMethod.Post
                }
            val httpStatement = HttpStatement(buildRequestWithBody, PayUWebService.apiExecutor.client)
            // The response is executed with its body saved and then used as the raw response
            httpStatement.execute().run {
                // A null command becomes an empty string before being handed on.
                val command = payURequestModel.command ?: ""
                val responseText = readText()
                withContext(
                    Dispatchers.Main,
                    PayUWebServiceGetTokenisedCardRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
                        this@run,
                        command,
                        responseText,
                        param,
                        response
                    )
                )
            }
        } catch (error: ClientRequestException) {
            // Splitting on "Text: " keeps the text after the last marker; for "... Text:
            // {\"x\":1}" the last element is "{\"x\":1}", and without a marker it is the whole
            // message.
            val data = error.message!!.split("Text: ").toTypedArray()
            withContext(Dispatchers.Main) {
                val jsonString: String = data.last()
                val method = PayUResponseParser.parseText(data.last(), 1, jsonString, 1)
                val (status, message) = PayUWebService.responseValidator.validate(
                    "msg",
                    method,
                    param.merchantKey,
                    error.message
                )
                // Error paths always pass a null card list.
                response(null, status, message)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // No parsed body exists here, so null is validated alongside the exception
                // message.
                val (status, message) = PayUWebService.responseValidator.validate(
                    "msg",
                    null,
                    param.merchantKey,
                    e.message
                )
                response(null, status, message)
            }
        }
    }
}
