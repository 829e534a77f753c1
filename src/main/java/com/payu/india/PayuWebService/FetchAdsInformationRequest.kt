/*
 * Sends the request model as a POST through the shared executor's client and reads the whole body
 * as text. It then hands the body and the command to a response handler on the main dispatcher. A
 * ClientRequestException and any other exception each go to their own handler, also on the main
 * dispatcher.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.withContext

internal suspend fun fetchAdsInformationRequest(
    requestModel: PayUValidateGenerateRequestModel,
    callback: (com.payu.india.Model.adsinformation.AdsInformationResponse?, String, String) -> Unit
) {
    val exec = PayUWebService.apiExecutor
    try {
        val request = exec.buildRequestWithBody(requestModel)
        request.method = HttpMethod.Post
        val statement = HttpStatement(request, exec.client)
        val resp = statement.execute()
        val responseValue = resp.readText()
        val command = requestModel.command ?: ""
        withContext(kotlinx.coroutines.Dispatchers.Main) {
            handleFetchAdsResponse(resp, command, responseValue, requestModel, callback)
        }
    } catch (e: ClientRequestException) {
        // Splitting at "Text: " gives a two-element array when the message holds one marker, with
        // the text after it second. With no marker, the array holds only the whole message.
        val textResponse = e.message.orEmpty().split("Text: ").toTypedArray()
        withContext(kotlinx.coroutines.Dispatchers.Main) {
            handleFetchAdsClientError(e, textResponse, requestModel, callback)
        }
    } catch (e: Exception) {
        withContext(kotlinx.coroutines.Dispatchers.Main) {
            handleFetchAdsError(e, requestModel, callback)
        }
    }
}
