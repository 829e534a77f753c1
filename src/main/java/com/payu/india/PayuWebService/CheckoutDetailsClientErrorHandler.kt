/*
 * Reports a ktor ClientRequestException from a checkout details call: the last text fragment goes
 * through response validation, and only the resulting message pair reaches the callback.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException

class CheckoutDetailsClientErrorHandler(
    private val e: ClientRequestException,
    private val textArray: Array<String>,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (PayuResponsePg?, String?, String?) -> Unit,
) {
    fun handle() {
        // textArray must not be empty, since last() throws NoSuchElementException on an empty
        // array; the extracted value and the exception message both feed the "msg" lookup.
        val result = PayUWebService.responseValidator.parseResponseValue(
            "msg",
            PayUResponseParser
                .extractValue(
                    textArray.last(),
                    1,
                    textArray.last(),
                    1
                ),
            request.postDataString,
            e.message,
        )
        // This path has no response model, so the first callback argument is always null.
        callback(null, result.first, result.second)
    }
}
