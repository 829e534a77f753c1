/*
 * Sets up a request wrapper for the auto-pay SI call and sends its outcome to a plain Result
 * callback instead of a flow.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.PayuCheckSumResponse
import app.talvelor.bike.models.autoPay.GenerateSiRequest

internal class YuluPaymentGenerateAutoPaySiClosure(private val generateSiRequest: GenerateSiRequest, private val onResult: (Result<PayuCheckSumResponse>) -> Unit) : Function1<RequestWrapper<PayuCheckSumResponse>, Unit> {
    override fun invoke(requestWrapper: RequestWrapper<PayuCheckSumResponse>) {
        // The wrapper is typed on the raw response, so the success handler checks the status and
        // checksum itself.
        requestWrapper.single = paymentApi().autoPayGenerateSi(generateSiRequest)
        requestWrapper.onSuccess = GenerateAutoPaySiSuccess(onResult)
        requestWrapper.onFail = GenerateAutoPaySiFailure(onResult)
    }
}
