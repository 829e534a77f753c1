/*
 * Turns a finished HTTP response into a callback. The status picks an error message, and the body
 * is parsed into a PayuResponsePg only when there is no error. The body, merchant key and error
 * then go through PayUResponseValidator.validate, whose pair fills the callback's last two
 * arguments.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetPaymentRelatedDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val config: PayuConfig,
    private val callback: (PayuResponsePg?, String?, String?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only successful responses are parsed; any other status reports its description
        val errorMessage = when (response.status) {
            // For example, 200 or 204 leaves the error null and the body is parsed, while 404
            // gives the description "Not Found" and no object.
            HttpStatusCode.OK, HttpStatusCode.NoContent -> null
            else -> response.status.description
        }

        val pg = if (errorMessage == null) {
            PayUDataParser().parse<PayuResponsePg>(command, responseValue) as PayuResponsePg?
        } else {
            null
        }

        val result = PayUResponseValidator.validate(
            "msg",
            responseValue,
            config.merchantKey,
            errorMessage,
        )
        callback(pg, result.first, result.second)
    }
}
