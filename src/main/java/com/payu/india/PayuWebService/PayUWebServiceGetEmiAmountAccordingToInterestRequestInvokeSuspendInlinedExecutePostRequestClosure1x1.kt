/*
 * Turns a completed HTTP response to an EMI-amount-by-interest request into one callback call.
 * Invoke ignores its CoroutineScope. The status decides both whether the body text is parsed and
 * whether an error message reaches the shared validator, whose result pair supplies the callback's
 * two strings.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuEmiAmountAccordingToInterest
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetEmiAmountAccordingToInterestRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (
        HashMap<String, HashMap<String, PayuEmiAmountAccordingToInterest>>?,
        String,
        String
    ) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Any other status reports its description as the error and skips parsing
        val errorMessage =
            if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Created) null else response.status.description

        // Only 200 and 201 bodies are parsed; every other status yields a null model, so the
        // callback must accept null.
        val responseModel: HashMap<String, HashMap<String, PayuEmiAmountAccordingToInterest>>? =
            if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Created) {
                // Parsing works from the command and the body text already read, not from the
                // response object.
                PayUDataParser().emiAmountAccordingToInterest(command, responseValue)
            } else null

        // The body text goes to the validator whatever the status. The error message is null on
        // 200 or 201; on a 404 it is "Not Found", and the model stays null.
        val errorReason = PayUWebService.responseValidator.validateResponse(
            "msg",
            responseValue,
            request.requestCode,
            errorMessage
        )

        callback(responseModel, errorReason.first, errorReason.second)
    }
}
