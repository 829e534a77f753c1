/*
 * Runs the required-parameter check, then appends one error fragment per failed check on amount,
 * offer keys, category, payment code and user token; an empty result means every check passed.
 */
package com.payu.india.PayURequestGenerator.PayUValidations

import com.payu.india.Model.PayURequest.PayUModelPaymentParam
import com.payu.india.Payu.PayuUtils

internal object PayUSDKValidation {

    /**
     * Validates SDK parameters.
     * Calls required params validation first.
     */
    fun validateSdkParams(sdkParams: PayUModelPaymentParam): String {
        var errorMessage = PayURequestValidation().validateRequiredParams(sdkParams)

        // Amount validation
        val amount = sdkParams.amount
        // Example: "0.05" parses to 0.05, below the 0.1 floor, so the minimum-amount message is
        // added; "10" parses to 10.0 and adds nothing.
        errorMessage += if (amount == null || amount.isEmpty()) {
            "amountis missing, "
        } else if (PayuUtils().matchesRegex("[0-9]*\\.?[0-9]*", amount)) {
            val amountPaise = java.lang.Double.parseDouble(amount)
            if (amountPaise >= 0.1) "" else "amount is less than minimum amount, "
        } else {
            "amount is non-numeric, "
        }

        // Offer keys validation
        val offerKeys = sdkParams.offerKeys
        // A null offerKeys value and an empty one yield the same message.
        errorMessage = if (offerKeys == null || offerKeys.isEmpty()) {
            errorMessage + "OfferKeys are missing, "
        } else {
            errorMessage
        }

        // Required fields
        errorMessage = errorMessage + PayuUtils().validateMandatoryParam(sdkParams.category, "Category")
        errorMessage = errorMessage + PayuUtils().validateMandatoryParam(sdkParams.paymentCode, "PaymentCode")
        errorMessage = errorMessage + PayuUtils().validateMandatoryParam(sdkParams.userToken, "userToken")

        return errorMessage
    }
}
