/*
 * Reports a failed auto-pay SI request to the callback as Result.failure, keeping the original
 * throwable.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.models.PayuCheckSumResponse

internal class GenerateAutoPaySiFailure(private val onResult: (Result<PayuCheckSumResponse>) -> Unit) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        onResult(Result.failure(throwable))
    }
}
