package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.SodexoCardInfo
import com.payu.india.PayUDataFetcher.PayUAPIExecutor
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Executes a request to check the balance of a Sodexo card using the provided [model],
 * and handles the response using the provided [config] and [response] callback function.
 *
 * @param model The request data model used to perform the card balance check.
 * @param config The configuration data used when handling the response.
 * @param response A callback function that receives the card information and two result strings.
 */
internal suspend fun checkBalanceRequest(
    model: PayUValidateGenerateRequestModel,
    config: PayuConfig,
    response: (SodexoCardInfo?, String?, String?) -> Unit
) {
    try {
        val request = apiExecutor.buildRequestWithBody(model)
        val client = apiExecutor.client
        request.method = HttpMethod.Post
        val httpStatement = HttpStatement(request, client)
        val result = httpStatement.execute()
        // A missing command is passed on as an empty string.
        val command = model.command ?: ""
        // The body is read here, off the main thread, so that only the callback runs on
        // Dispatchers.Main.
        val contents = result.readText()

        // return back on main thread
        withContext(Dispatchers.Main) {
            handleResponse(result, command, contents, config, response)
        }

    } catch (httpException: ClientRequestException) {
        val message = httpException.message
        // The server's error body follows "Text: " in the exception message; if that marker is
        // absent, last() returns the whole message.
        val split = message.split("Text: ").last()

        withContext(Dispatchers.Main){
            val msg = PayUResponseParser.extractText(split, 1, split, 1)
            val validatedValue = responseValidator.parseResponseValue("msg", msg, config.merchantKey, httpException.message)
            // Failure paths always deliver null card info.
            response(null, validatedValue.first, validatedValue.second)
        }

    } catch (exception: Exception) {
        withContext(Dispatchers.Main){
            // No response body exists on this path, so only the exception text reaches the
            // validator.
            val validatedValue = responseValidator.parseResponseValue("msg", null, config.merchantKey, exception.message)
            response(null, validatedValue.first, validatedValue.second)
        }
    }
}
