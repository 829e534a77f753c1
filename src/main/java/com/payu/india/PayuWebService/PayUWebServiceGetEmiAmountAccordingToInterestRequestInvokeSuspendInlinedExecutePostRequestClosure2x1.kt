/*
 * Turns a finished HTTP response into the callback arguments. A status outside the two accepted
 * codes yields no parsed map and uses the status description as the message; otherwise the body is
 * parsed, keyed by command, into a nested map. Both paths then pass the raw body, the config data
 * and the message to the shared response validator. The validator's status and credential go to
 * the callback with the map.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuEmiAmountAccordingToInterest
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetEmiAmountAccordingToInterestRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
    private val httpResponse: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val param: PayuConfig,
    private val response: (
        hashMap: HashMap<String, HashMap<String, PayuEmiAmountAccordingToInterest>>?, status: String,
        userCredentialForGettingPayukey: String,
    ) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Stays null on the accepted path, so the validator then gets no status message.
        var message: String? = null
        val responseObject: HashMap<String, HashMap<String, PayuEmiAmountAccordingToInterest>>?
        // The body is parsed only for the two accepted status codes
        if (httpResponse.status != HttpStatusCode.e && httpResponse.status != HttpStatusCode.f) {
            message = httpResponse.status.description
            responseObject = null
        } else {
            responseObject = PayUDataParser()
                .parseResponse<HashMap<String, HashMap<String, PayuEmiAmountAccordingToInterest>>?>(
                    command,
                    responseValue
                )
        }
        val (status, userCredentialForGettingPayukey) = PayUWebService.responseValidator.validateResponse(
            "msg",
            responseValue,
            param.data,
            message
        )
        response(
            responseObject,
            status,
            userCredentialForGettingPayukey
        )
    }
}
