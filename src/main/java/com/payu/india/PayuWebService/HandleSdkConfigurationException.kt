/*
 * Reports an exception through onSuccess with a null response object and the pair that
 * parseResponseValue builds from the exception message, a null status and the post data.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayUValidateGenerateRequestModel

internal fun handleSdkConfigurationException(
    e: Exception,
    payUValidateGenerateRequestModel: PayUValidateGenerateRequestModel,
    onSuccess: (PayUStatusResponse?, String, String?) -> Unit
) {
    val failureMessage = e.message

    val value = PayUResponseValidator.parseResponseValue("msg", null, payUValidateGenerateRequestModel.postDataString, failureMessage)
    onSuccess.invoke(null, value.first, value.second)

}
