package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

/**
 * Handles the Vas API response from PayU [HttpClient].
 *
 * @param response The [HttpResponse] received from the network layer.
 * @param command The command that was used for the API call.
 * @param responseValue The raw response string from the server.
 * @param request The request model that contains the fetch-related request.
 * @param responseCallback Callback invoked with the parsed response object and the two values
 *                         returned by the response validator.
 */
internal class VasRequestResponseHandler(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val request: PayUValidateGenerateRequestModel,
    private val responseCallback: (PayuResponsePg?, String, String) -> Unit
) {

    suspend operator fun invoke() {
        var error: String? = null
        var payuResponse: PayuResponsePg? = null
        val responseValidator = PayUWebService.responseValidator
        // Only 200 and 201 are parsed. Any other status leaves the parsed response null and passes
        // the status description on as the error.
        if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Created) {
            payuResponse = PayUDataParser().parseResponse<PayuResponsePg>(
                command,
                responseValue
            )
        } else {
            error = response.status.description
        }

        // The validator gets the raw body, the posted data and the error, which is null on
        // success. Its returned pair supplies the two callback strings.
        val msg = responseValidator.parseResponseValue(
            "msg",
            responseValue,
            request.postDataString,
            error
        )
        val modifiedCommand = msg.first
        val protectedResponse = msg.second
        // The callback runs on the caller's dispatcher, because this handler never switches
        // threads.
        responseCallback.invoke(payuResponse,modifiedCommand,protectedResponse)
    }
}
