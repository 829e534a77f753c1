/*
 * Turns an HTTP response and its text body into the final callback result. Only a 200 or 201
 * status has its body parsed for the command. Any other status gives null params and the status
 * description as the error code. The validator then runs in every case, and its code and message
 * go to the callback.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.Model.TransactionDetails
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetVerifyPaymentRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val config: PayuConfig,
    private val function: (paymentParams: ArrayList<TransactionDetails>?,
                           errorCode: String?, errorMessage: String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val paymentParams: ArrayList<TransactionDetails>?
        val errorCode: String?
        if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Created) {
            paymentParams = PayUDataParser().parseResponse(command, responseValue)
            errorCode = null
        } else {
            paymentParams = null
            // For example, a 404 response passes "Not Found" to the validator.
            errorCode = response.status.description
        }
        val (verifyErrorCode: String?, errorMessage: String) =
            PayUWebService.responseValidator.validate("msg", responseValue, config.merchantKey, errorCode)
        function(paymentParams, verifyErrorCode, errorMessage)
    }
}
