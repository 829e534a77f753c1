/*
 * Checks a UPI entry's b value against three PaymentState names, and prunes product lists in place
 * by their b values.
 */
package com.payu.checkoutpro.handlers

import com.payu.base.models.PaymentState
import com.payu.india.Model.PaymentProductDetails
import com.payu.india.Model.Upi

class PaymentStateFilter {
    companion object {
        val instance = PaymentStateFilter()
    }

    fun isSupportedUpi(upi: Upi): Boolean {
        return upi.b in arrayOf(
            PaymentState.Default.name,
            PaymentState.INTENT.name,
            PaymentState.VPAEligibility.name
        )
    }

    fun filterProducts(productsList: ArrayList<*>, strings: Array<String>) {
        if (productsList.size > 0) {
            val it = productsList.iterator()
            while (it.hasNext()) {
                // Each element must be a PaymentProductDetails or the cast throws; items whose b
                // is not in strings are removed through the iterator.
                if (!strings.contains((it.next() as PaymentProductDetails).b)) {
                    it.remove()
                }
            }
        }
    }
}
