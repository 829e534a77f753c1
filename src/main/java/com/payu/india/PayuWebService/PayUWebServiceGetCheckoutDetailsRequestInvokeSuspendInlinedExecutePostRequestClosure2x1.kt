/*
 * Runs on the Main dispatcher once a response has arrived, turning its status and body into a
 * parsed PayuResponsePg plus a result and message pair from the response validator. Only 200 and
 * 204 count as success here, unlike the 200 and 201 accepted by getTransactionInfoRequest. Other
 * statuses skip parsing and hand the status description to the validator instead.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetCheckoutDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
    private val responseApi: HttpResponse,
    private val command: String,
    private val txtResponse: String,
    private val param: PayuConfig,
    private val response: (genericResponse: PayuResponsePg?, result: String, message: String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Null on 200 or 204; otherwise the status's own description, for example the one for a
        // 500 response.
        val statusDescription = if (responseApi.status == HttpStatusCode.OK || responseApi.status == HttpStatusCode.NoContent) {
            null
        }else{
            responseApi.status.description
        }
        val genericResponse = if (responseApi.status == HttpStatusCode.OK || responseApi.status == HttpStatusCode.NoContent) {
            val dataParser = PayUDataParser()
            // PayUDataParser chooses its parser by command, and the result is cast to
            // PayuResponsePg. A null parse result stays null.
            dataParser.parseData(command, txtResponse) as PayuResponsePg?

        }else{
            null
        }
        val msg = "msg"
        // param.data is the config's original post data. It is passed with the "msg" field name
        // and the status description to build the result and message.
        val resultAndMessage = PayUWebService.responseValidator.validate(msg, txtResponse, param.data, statusDescription)
        response.invoke(genericResponse, resultAndMessage.first, resultAndMessage.second)
    }
}
