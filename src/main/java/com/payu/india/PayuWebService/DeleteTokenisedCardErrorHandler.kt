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
     * A message without "Text: " splits into one part, so the third argument is empty.
     */
    suspend operator fun invoke() {
        response(
            null, errorMsg.getOrElse(0) { "" },
            errorMsg.getOrElse(1) { "" }
        )
    }
}
