/*
 * Handles a finished HTTP response for the global vault send-OTP request. A success status has its
 * body text parsed into a PostDataPg model using the command; any other status keeps its
 * description as the message. The body, request data and that message then go through the shared
 * response validator, and the callback gets the model and the validator's pair.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PostDataPg
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetGlobalVaultSendOtpRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (data: PostDataPg?, responseMessage: String?, code: String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val responseHttpStatus =
            listOf(HttpStatusCode.OK, HttpStatusCode.Accepted)
        // Only 200 OK and 202 Accepted count as success, so 201 Created takes the else branch and
        // yields a null model.
        val isSuccess = response.status in responseHttpStatus

        var responseMessage: String? = null
        val responseModel: PostDataPg? = if (isSuccess) {
            with(PayUDataParser()) {
                command.parse(responseValue)
            }
        } else {
            // Any other status is reported with its description instead of a parsed model
            responseMessage = response.status.description
            null
        }

        // Validation runs on both paths, so even a parsed success reaches the callback with the
        // validator's message and code, not just the model.
        val result = PayUWebService.responseValidator.validateResponse(
            initialMessage = "responseMessage",
            text = responseValue,
            data = request.data,
            responseMessage = responseMessage
        )

        callback(responseModel, result.first, result.second)
    }
}
