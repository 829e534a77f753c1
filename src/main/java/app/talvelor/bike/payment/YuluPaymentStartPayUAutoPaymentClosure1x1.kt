/*
 * Handles a checksum fetch result for auto-payment: success reports true and then starts PayU with
 * the returned checksum, while failure reports the cause wrapped in a new Exception.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.models.PayuCheckSumResponse

class YuluPaymentStartPayUAutoPaymentClosure1x1(
    val onResult: (Result<Boolean>) -> Unit,
    val payment: YuluPayment
) : (Result<PayuCheckSumResponse>) -> Unit {
    override fun invoke(result: Result<PayuCheckSumResponse>) {
        result.getOrNull()?.let {
            onResult(Result.success(true))
            YuluPayment.startPayuPayment(payment, it.payuCheckSum)
        }
        result.exceptionOrNull()?.let { cause ->
            onResult(Result.failure(Exception(cause)))
        }
    }
}
