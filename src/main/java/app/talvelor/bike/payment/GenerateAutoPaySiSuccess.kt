/*
 * Passes an auto-pay SI response on as a success only when it has status 200 and a checksum.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.models.PayuCheckSumResponse

internal class GenerateAutoPaySiSuccess(private val onResult: (Result<PayuCheckSumResponse>) -> Unit) : Function1<PayuCheckSumResponse?, Unit> {
    override fun invoke(response: PayuCheckSumResponse?) {
        // A null response, any other status or a null checksum all become the same generic
        // failure.
        if (response?.status == 200 && response.payuCheckSum != null) onResult(
            Result.success(
                response
            )
        )
        else onResult(Result.failure(Exception("Something went wrong")))
    }
}
