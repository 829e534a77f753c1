/*
 * Reports a client request failure through onSuccess with a null response object, passing a status
 * built from the last error value and the exception message through
 * PayUResponseValidator.parseResponseValue.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException

internal fun handleSdkConfigurationClientError(
    e: ClientRequestException,
    errorValues: Array<String>,
    payUValidateGenerateRequestModel: PayUValidateGenerateRequestModel,
    onSuccess: (PayUStatusResponse?, String, String?) -> Unit
) {
    val errorMessage: String? = e.message

    // errorValues must not be empty, since last() throws on an empty array.
    val errorCodeInformation: String? = errorValues.last()

    val status: String = PayUResponseParser.buildErrorValue(errorValues.last(),1, errorCodeInformation, 1)


    val value = PayUResponseValidator.parseResponseValue("msg", status, payUValidateGenerateRequestModel.postDataString, errorMessage)
    onSuccess.invoke(null, value.first, value.second)
}
