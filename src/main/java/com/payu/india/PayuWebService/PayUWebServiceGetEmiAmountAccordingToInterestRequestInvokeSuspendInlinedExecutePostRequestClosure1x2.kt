/*
 * Reports an EMI-amount request that ended in a ClientRequestException. The exception message
 * becomes the error message, and the last entry of textArray is turned into the response text;
 * both go to the shared validator. The callback always gets a null model with the validator's two
 * strings.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuEmiAmountAccordingToInterest
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.features.ClientRequestException
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetEmiAmountAccordingToInterestRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
    private val e: ClientRequestException,
    private val textArray: Array<String>,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (
        HashMap<String, HashMap<String, PayuEmiAmountAccordingToInterest>>?,
        String,
        String
    ) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val errorMessage = e.message
        // textArray must hold at least one entry, since last() throws on an empty array.
        val responseValue: String =
            PayUResponseParser.emiAmountAccordingToInterest(textArray.last(), 1, textArray.last(), 1)
        val errorReason = PayUWebService.responseValidator.validateResponse(
            "msg",
            responseValue,
            request.requestCode,
            errorMessage
        )
        callback(null, errorReason.first, errorReason.second)
    }
}
