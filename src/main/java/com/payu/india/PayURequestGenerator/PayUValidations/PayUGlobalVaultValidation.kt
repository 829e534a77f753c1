package com.payu.india.PayURequestGenerator.PayUValidations

import com.payu.india.Model.PayURequest.PayUModelPaymentParam
import com.payu.india.Payu.PayuUtils

internal object PayUGlobalVaultValidation {

    /**
     * Collects the validation errors for the phone number and the amount.
     */
    fun validateVaultHash(sdkParams: PayUModelPaymentParam): String {
        var hashString = ""

        // Errors are appended in order, phone number first, then amount.
        hashString += PayuUtils().validatePhoneNumber(sdkParams.phoneNumber)

        hashString += PayuUtils().validateMandatoryParam(sdkParams.amount, "amount")

        return hashString
    }
}
