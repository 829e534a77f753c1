/*
 * Reports any other exception from a checkout details call, with no response body, so validation
 * gets null for it.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuResponsePg

class CheckoutDetailsExceptionHandler(
    private val e: Exception,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (PayuResponsePg?, String?, String?) -> Unit,
) {
    fun handle() {
        val result = PayUWebService.responseValidator.parseResponseValue(
            "msg",
            null,
            request.postDataString,
            e.message,
        )
        // The model slot is always null; validation fills both message slots.
        callback(null, result.first, result.second)
    }
}
