/*
 * Turns a client request failure on a transaction-info call into a completion callback. It pulls a
 * message from the last text entry and hands it, with the exception message and the request's post
 * data, to the shared response validator, then reports a null list.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.TransactionInfo
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.features.ClientRequestException

/**
 * Handles ClientRequestException for TransactionInfo
 */
internal fun handleTransactionInfoClientError(
    e: ClientRequestException,
    textArray: Array<String>,
    request: PayUValidateGenerateRequestModel,
    complete: (ArrayList<TransactionInfo>?, String?, String?) -> Unit
) {
    val errorMessage = e.message
    // last() throws NoSuchElementException on an empty textArray, and then complete is never
    // called.
    val message = PayUResponseParser.extractMessage(
        textArray.last(),
        1,
        textArray.last(),
        1
    )
    val validation = PayUWebService.responseValidator.parseResponseValue(
        "msg",
        message,
        request.postDataString,
        errorMessage
    )
    // The validator's pair fills the callback's second and third arguments, in that order.
    complete(null, validation.first, validation.second)
}
