/*
 * Reports a request that failed with a ClientRequestException. It trims the last entry of
 * textArray through trimResponseText. It sends that text, the exception message and the model's
 * code to the shared response validator. The callback always receives null data plus the
 * validator's two strings.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.TokenisedCardDetail
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.features.ClientRequestException
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetPaymentDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
    private val e: ClientRequestException,
    private val textArray: Array<String>,
    private val payUValidateGenerateRequestModel: PayUValidateGenerateRequestModel,
    private val responseCallback: (TokenisedCardDetail?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val errorMessage = e.message
        // textArray must not be empty, since last() throws NoSuchElementException on an empty
        // array.
        val responseBody = textArray.last()
        val responseWebServiceName =
            PayUResponseParser.trimResponseText(textArray.last(), 1, responseBody, 1)

        // The exception message takes the place of the failure reason that the success path reads
        // from the HTTP status.
        val pair = PayUWebService.responseValidator.validateAndGetResponse(
            "msg", responseWebServiceName,
            payUValidateGenerateRequestModel.code,
            errorMessage
        )
        val responseMessage = pair.component1() as String?
        val responseObject = pair.component2() as String?
        responseCallback(null, responseMessage, responseObject)
    }
}
