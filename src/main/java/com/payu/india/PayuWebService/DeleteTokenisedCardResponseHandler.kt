/*
 * Turns a finished HTTP response into the callback's three values. OK or Created yields a parsed
 * status object; any other status gives its description as error text. The shared response
 * validator then produces the message and error pair.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayuConfig
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

internal class DeleteTokenisedCardResponseHandler(
    private val httpResponse: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val response: (PayUStatusResponse?, String?, String?) -> Unit,
    private val param: PayuConfig
) {

    suspend operator fun invoke() {
        val errorValue: String?
        val payUStatusValue: PayUStatusResponse?
        // Only OK and Created responses carry a body to parse; anything else reports the status description
        if (httpResponse.status == HttpStatusCode.OK || httpResponse.status == HttpStatusCode.Created) {
            payUStatusValue = PayUDataParser().parseStatusResponse(responseValue, command)
            errorValue = null
        } else {
            errorValue = httpResponse.status.description
            payUStatusValue = null
        }
        // The validator gets the config's validation data together with the raw body and any
        // status description.
        val payuConfig = param.validationData
        val parseResponseVal =
            PayUWebService.responseValidator.parseResponseValue(
                "msg",
                responseValue,
                payuConfig,
                errorValue
            )
        // The status object is null whenever the status was neither OK nor Created.
        response(
            payUStatusValue, parseResponseVal.first,
            parseResponseVal.second
        )
    }
}
