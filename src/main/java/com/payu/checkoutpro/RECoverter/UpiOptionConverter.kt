/*
 * Turns a saved quick-pay UPI entry into a one-element list. The list holds a UPIOption carrying
 * the bank name, VPA, bank-down flag and the "pg" and "bankCode" params.
 */
package com.payu.checkoutpro.RECoverter

import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.india.Model.QuickPay.QuickPaySavedOption
import java.util.ArrayList
import java.util.HashMap

object UpiOptionConverter {

    fun toUpiOptions(quickPaySavedOption: QuickPaySavedOption): ArrayList<PaymentOption> {
        val upiOption = UPIOption()

        val bank_arr = quickPaySavedOption.bankDetails?.split("-")

        // Only a value that splits into exactly two parts sets the bank name, so "GooglePay-x"
        // gives "GooglePay". "A-B-C" or a null value leaves it unset, and the bank code then
        // mirrors whatever bankName already holds.
        if (bank_arr != null && bank_arr.size == 2) {
            upiOption.bankName = bank_arr[0]
        }
        val bankCodeParam: String? = if (upiOption.bankName == "GooglePay") {
            "google_pay"
        } else {
            upiOption.bankName
        }

        val otherParams = HashMap<String, String?>()
        otherParams.put("pg", "upi")
        otherParams.put("bankCode", bankCodeParam)

        upiOption.otherParams = otherParams
        upiOption.isBankDown = !quickPaySavedOption.isBankUp
        upiOption.paymentType = PaymentType.UPI
        upiOption.vpa = quickPaySavedOption.vpa

        val upiOptions: ArrayList<PaymentOption> = ArrayList()
        upiOptions.add(upiOption)

        return upiOptions
    }
}
