package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuEmiAmountAccordingToInterest
import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts the emi amount according to interest request and hands the outcome to [response] on the main thread.
 *
 * @param payURequestModel request model that is posted
 * @param param config used while handling the response
 * @param response listener that receives the result or the error
 */
suspend fun PayUWebService.Companion.getEmiAmountAccordingToInterestRequest(
    payURequestModel: PayUValidateGenerateRequestModel,
    param: PayuConfig,
    response: (HashMap<String, HashMap<String, PayuEmiAmountAccordingToInterest>>?, String, String) -> Unit
) {
    try {
        val postHttpRequestBuilder =
            PayUWebService.apiExecutor.buildRequestWithBody(payURequestModel)
        postHttpRequestBuilder.method = HttpMethod.Post
        val statement = HttpStatement(postHttpRequestBuilder, PayUWebService.apiExecutor.client)
        val httpResponse = statement.execute()
        // A null command is passed on as an empty string.
        val method = payURequestModel.command ?: ""
        // The body is read here, before switching to the main thread, so network reading never
        // runs on the main thread.
        val body = httpResponse.readText()
        withContext(Dispatchers.Main) {
            handleEmiInterestSuccess(
                httpResponse = httpResponse,
                method = method,
                body = body,
                param = param,
                response
            )
        }
    } catch (exp: ClientRequestException) {
        // Only the text after the last "Text: " is used. Without that marker the whole message is
        // taken, and its first and last characters are still cut off.
        val exceptionMessageArray = exp.message!!.split("Text: ").toTypedArray()
        withContext(Dispatchers.Main) {
            // the error text follows "Text: " and is wrapped in quotes, which are cut off
            PayUWebService.responseValidator
                .parseResponseValue(
                    "msg",
                    exceptionMessageArray.last().substring(1, exceptionMessageArray.last().length - 1),
                    param.data,
                    exp.message
                )
                .let { response.invoke(null, it.first, it.second) }
        }
    } catch (exp: java.lang.Exception) {
        // Any other failure reports no parsed value, only the exception message, and the result is
        // always null.
        withContext(Dispatchers.Main) {
            PayUWebService.responseValidator
                .parseResponseValue("msg", null, param.data, exp.message)
                .let { response.invoke(null, it.first, it.second) }
        }
    }
}
