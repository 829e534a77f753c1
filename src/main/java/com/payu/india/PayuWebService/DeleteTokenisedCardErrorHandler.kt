package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayUValidateGenerateRequestModel

internal class DeleteTokenisedCardErrorHandler(
    private val errorMsg: Array<String>,
    private val message: String,
    private val request: PayUValidateGenerateRequestModel,
    private val response: (PayUStatusResponse?, String?, String?) -> Unit
) {

    /**
     * The server body after "Text: " loses its surrounding quotes and its "msg" is checked; a
     * message without "Text: " splits into one part, so there is no body and the message itself
     * is the error text.
     */
    suspend operator fun invoke() {
        val result = PayUWebService.responseValidator.parseResponseValue(
            "msg",
            if (errorMsg.size > 1) errorMsg.last().removeSurrounding("\"") else null,
            request.postDataString,
            message
        )
        response(null, result.first, result.second)
    }
}
