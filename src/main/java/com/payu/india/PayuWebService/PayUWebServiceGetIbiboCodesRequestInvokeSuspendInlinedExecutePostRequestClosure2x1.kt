/*
 * Turns a finished POST response into callback arguments. The body is parsed into a PayuResponsePg
 * only when the status equals HttpStatusCode.e or HttpStatusCode.f; otherwise the status
 * description becomes a custom message. The validator's pair supplies the callback's two strings.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetIbiboCodesRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val config: PayuConfig,
    private val function: (PayuResponsePg?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var payUResponse: PayuResponsePg? = null
        var customMessage: String? = null
        val safeResponseValue = responseValue

        if (response.status == HttpStatusCode.e || response.status == HttpStatusCode.f) {
            payUResponse = PayUDataParser().parseResponse<PayuResponsePg>(command, safeResponseValue)
        } else {
            customMessage = response.status.description
        }

        // customMessage is null whenever the body was parsed, and payUResponse stays null for any
        // other status, so the callback gets exactly one of the two.
        val pair = PayUWebService.responseValidator.validateResponse("msg", safeResponseValue, config.payuResponse, customMessage)

        function(payUResponse, pair.first, pair.second)
    }
}
