/*
 * Opens the PayU Checkout Pro screen on payment's activity with the given parameters and config.
 * The outcome arrives later through payment.payUCallBack, not from this call.
 */
package app.talvelor.bike.payment

import com.payu.base.models.PayUPaymentParams
import com.payu.checkoutpro.PayUCheckoutPro
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import kotlinx.coroutines.CoroutineScope

internal class YuluPaymentStartPayuPaymentClosure1x1(
    private val payment: YuluPayment,
    private val payUPaymentParams: PayUPaymentParams,
    private val config: PayUCheckoutProConfig
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PayUCheckoutPro.open(
            payment.activity, payUPaymentParams, config, payment.payUCallBack
        )
    }
}
