package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.features.ClientRequestException
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetEligibleBinsForEMIRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
    private val e: ClientRequestException,
    private val textArray: Array<String>,
    private val model: PayUValidateGenerateRequestModel,
    private val callback: (obj: ArrayList<*>?, response: String, message: String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the last entry of textArray is read, and last() throws if the array is empty. The
        // same text and index are passed as both argument pairs.
        val responseValue = PayUResponseParser.extractMessage(
            textArray.last(),
            1,
            textArray.last(),
            1
        )
        val (validStatus, validationMessage) = PayUResponseValidator.validate(
            "msg",
            responseValue,
            model.c,
            e.message
        )

        // A client error never carries a parsed object, so the callback gets null with the
        // validator's status and message.
        callback(null, validStatus, validationMessage)
    }
}
