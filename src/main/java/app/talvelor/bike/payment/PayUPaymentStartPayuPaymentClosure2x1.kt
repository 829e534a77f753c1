/*
 * Opens the PayU CheckoutPro screen on the PayUPayment instance's activity with the given
 * parameters and config, reporting results to that instance's payUCallBack.
 */
package app.talvelor.bike.payment

import com.payu.base.models.PayUPaymentParams
import com.payu.checkoutpro.PayUCheckoutPro
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import kotlinx.coroutines.CoroutineScope

internal class PayUPaymentStartPayuPaymentClosure2x1(
    private val payUPayment: PayUPayment,
    private val payUPaymentParams: PayUPaymentParams,
    private val payUCheckoutProConfig: PayUCheckoutProConfig
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PayUCheckoutPro.open(
            payUPayment.activity,
            payUPaymentParams,
            payUCheckoutProConfig,
            payUPayment.payUCallBack
        )
    }
}
