/*
 * Creates a countdown timer, stores it on payment.pollTimer and starts it. Each tick asks payment
 * to check the status using the order id, payment id and signature it holds, and expiry sends a
 * Failed response.
 */
package app.talvelor.bike.payment

import android.os.CountDownTimer

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * Polls the payment status every 3 seconds for up to 2 minutes and
 * reports a failure once the time is up.
 */
internal class YuluPaymentStartPollTimerToCheckAPIStatusClosure(
    private val payment: YuluPayment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Keeping the timer on payment lets other code reach and cancel it. With 120000 ms total
        // and 3000 ms steps there are about 40 status checks.
        payment.pollTimer = object : CountDownTimer(
            120000L,
            3000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                Timber.d("RAZOR PAY => checkPaymentStatus polling $millisUntilFinished")
                payment.apiCallToCheckPaymentStatus(payment.orderId, payment.paymentId, payment.signature)
            }

            override fun onFinish() {
                // callback is nullable; if it is null, expiry reports nothing.
                payment.callback?.invoke(YuluPayment.PaymentResponse.Failed(null, ""))
            }
        }
        Timber.d("RAZOR PAY => checkPaymentStatus polling started")
        payment.pollTimer?.start()
    }
}
