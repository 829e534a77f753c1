/*
 * Starts a payment by turning a callback-based initiate call into a flow, then sends the user to
 * the gateway named in the request once a checksum arrives.
 */
package app.talvelor.bike.payment

import android.content.Intent
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.baseFactory.executeRx
import app.talvelor.bike.models.PayuCheckSum
import app.talvelor.bike.models.payu_payment.PaymentPayURequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class YuluPaymentRedirectToPaymentSDKClosure(
    val payment: YuluPayment,
    val paymentPayURequestModel: PaymentPayURequestModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callbackFlow<Pair<PayuCheckSum?, String?>> {
            YuluPaymentInitiatePaymentCallClosure2x1(paymentPayURequestModel, this)
                .executeRx()
            // callbackFlow needs awaitClose before its block returns, or it fails; the flow stays
            // open until the producer closes it, then runs the given closure.
            awaitClose(YuluPaymentInitiatePaymentCallClosure2x2)
        }.collect { value ->
            val checkSumModal = value.first
            if (checkSumModal != null) {
                // The transaction id is saved on the payment before any gateway starts.
                payment.transactionId = checkSumModal.txnid
                val gateway = paymentPayURequestModel.paymentGatewayType
                val launcher = payment.launcher
                when (gateway) {
                    "payu" -> {
                        YuluPayment.startPayuPayment(payment, checkSumModal)
                    }
                    "paytm" -> {
                        payment.onFinish?.invoke()
                    }
                    // Any other gateway opens the Razorpay checkout.
                    else -> {
                        // If launcher is null, nothing is launched and no callback is made.
                        launcher?.launch(
                            Intent(
                                YuluConsumerApplication.getInstance().applicationContext,
                                RazorPayPaymentActivity::class.java
                            ).apply {
                                putExtra("CHECK_SUM_RESPONSE", checkSumModal)
                            }, null
                        )
                    }
                }
            } else {
                // A null checksum reports Failed, using the pair's second value as the message.
                payment.callback?.invoke(
                    YuluPayment.PaymentResponse.Failed(
                        null,
                        value.second
                    )
                )
            }
        }
    }
}
