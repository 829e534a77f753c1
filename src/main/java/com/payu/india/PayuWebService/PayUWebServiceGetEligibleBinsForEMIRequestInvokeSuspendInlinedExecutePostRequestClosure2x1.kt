/*
 * Converts a completed HTTP response into the callback's three arguments: a bin list and two
 * strings. When the status equals HttpStatusCode.e or f, the body is parsed for the command into a
 * list. For any other status the list is null.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.EligibleEmiBins
import com.payu.india.Model.PayuConfig
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetEligibleBinsForEMIRequestInvokeSuspendInlinedExecutePostRequestClosure2x1 constructor(
    private val response: HttpResponse,
    private val command :String,
    private val responseValue: String,
    private val config: PayuConfig,
    private val function: (  ArrayList<EligibleEmiBins>?,   String,  String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val responseStatus =  response.status
        val result = if (responseStatus == HttpStatusCode.e || responseStatus == HttpStatusCode.f) {
            PayUDataParser().parseResponse<EligibleEmiBins>(command, responseValue) as ArrayList<EligibleEmiBins>?
        }else null

        // The validator gets the body and config data, plus the status description for statuses
        // other than e and f; for e and f it gets null instead.
        val resultPair = PayUWebService.responseValidator.validatePayuResponse(
            "msg",
            responseValue,
            config.configData,
            if (responseStatus == HttpStatusCode.e || responseStatus == HttpStatusCode.f){
                null
            }else response.status.description
        )
        // The pair's first and second values become the callback's two strings, in that order.
        function.invoke(result, resultPair.first, resultPair.second)

    }

}
