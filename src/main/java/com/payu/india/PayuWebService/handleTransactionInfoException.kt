/*
 * Reports a general failure of a transaction-info call. Only the exception message and the
 * request's post data reach the shared validator, and the callback gets a null list.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.TransactionInfo

/**
 * Handles general Exception for TransactionInfo
 */
internal fun handleTransactionInfoException(
    e: Exception,
    request: PayUValidateGenerateRequestModel,
    complete: (ArrayList<TransactionInfo>?, String?, String?) -> Unit
) {
    // Null is passed as the message because no response body exists on this path.
    val validation = PayUWebService.responseValidator.parseResponseValue(
        "msg",
        null,
        request.postDataString,
        e.message
    )
    complete(null, validation.first, validation.second)
}
