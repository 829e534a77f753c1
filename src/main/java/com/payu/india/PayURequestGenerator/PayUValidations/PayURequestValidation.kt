/*
 * Checks the merchant key and environment of a payment parameter object and returns the collected
 * error text, empty when both pass.
 */
package com.payu.india.PayURequestGenerator.PayUValidations

import com.payu.india.Model.PayURequest.PayUModelPaymentParam
import com.payu.india.Payu.PayuUtils

internal class PayURequestValidation {

    /**
     * Validates required parameters.
     * The environment must be Test or Production.
     */
    fun validateRequiredParams(sdkParams: PayUModelPaymentParam): String {
        var errorMessage = ""
        errorMessage+= PayuUtils().validateMandatoryParam(sdkParams.key?.toString() ?: "" ,"key")
        // The match is exact and case-sensitive, so test or PRODUCTION is reported as missing.
        if(sdkParams.environment.isEmpty() || (sdkParams.environment != "Test" &&
                    sdkParams.environment != "Production") ){
            errorMessage+= "Environment is missing,"
        }

        return errorMessage
    }
}
