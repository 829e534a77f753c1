/*
 * Sends a POST request built from a request model through the shared API executor and reads the
 * reply body as text. It then hands the response, payload and text to a follow-up closure on the
 * main dispatcher. Each failure is turned into a result pair by the shared response validator and
 * reported through the callback on the main dispatcher, with a null status object.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Is usable as a suspend function taking a CoroutineScope, though invoke never uses the scope.
 */
internal class PayUWebServiceGetDeleteTokenisedCardRequestClosure2(
    private val payURequestModel: PayUValidateGenerateRequestModel,
    private val param: PayuConfig,
    private val response: (PayUStatusResponse?, String, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The method is set to Post after building, so it replaces whatever method the builder
            // set.
            val request = PayUWebService.apiExecutor.buildRequestWithBody(payURequestModel)
            request.method = HttpMethod.Post
            val httpStatement = HttpStatement(request, PayUWebService.apiExecutor.client)
            val httpResponse = httpStatement.execute()
            val responseString = httpResponse.readText()
            // A null payload becomes an empty string, so the follow-up closure always receives a
            // non-null value.
            val postData = payURequestModel.payload ?:""
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetDeleteTokenisedCardRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
                    httpResponse, postData, responseString, param, response
                )
            )
        } catch (e: ClientRequestException) {
            // The error body after the "Text: " marker is kept; if the marker is absent, the whole
            // message is the only element.
            val splitResponse = e.message.split("Text: ").toTypedArray()
            withContext(Dispatchers.Main) {
                // The last split element is passed as both text arguments.
                val errMess = PayUResponseParser.extractText(splitResponse.last(), 1, splitResponse.last(), 1)
                val result = PayUWebService.responseValidator
                    .buildResponse("msg", errMess, param.merchantKey, e.message)
                response(
                    null,
                    result.first,
                    result.second
                )
            }
        } catch (ex: Exception) {
            // ClientRequestException is caught first, so this branch handles only other failures;
            // null goes in as the message text.
            withContext(Dispatchers.Main) {
                val result = PayUWebService.responseValidator
                    .buildResponse("msg", null, param.merchantKey, ex.message)
                // The first pair element becomes the second callback argument and the second
                // becomes the third.
                response(
                    null,
                    result.first,
                    result.second
                )
            }
        }
    }
}
