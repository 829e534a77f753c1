/*
 * Builds the PayU auto-payment step from onResult and payment, passes it to the SI-generation step
 * built from generateSiRequest, and runs that step through executeRx. The scope argument is not
 * read.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.baseFactory.executeRx
import app.talvelor.bike.models.autoPay.GenerateSiRequest
import kotlinx.coroutines.CoroutineScope

internal class YuluPaymentStartPayUAutoPaymentClosure(
    private val payment: YuluPayment,
    private val generateSiRequest: GenerateSiRequest,
    private val onResult: (Result<Boolean>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val startPayuAutoPayment = YuluPaymentStartPayUAutoPaymentClosure1x1(onResult, payment)
        YuluPaymentGenerateAutoPaySiClosure(
            generateSiRequest,
            startPayuAutoPayment
        ).executeRx()
    }
}
