/*
 * Fills in a RequestWrapper for starting a PayU payment. Its single becomes the API call built
 * from the model. The success and failure handlers both report to the same producer channel, each
 * sending one value and then closing it.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.PayuCheckSumResponse
import app.talvelor.bike.models.payu_payment.PaymentPayURequestModel
import app.talvelor.bike.retrofit.RestClient

import kotlinx.coroutines.channels.ProducerScope

class PayUPaymentPayUInitCallClosure2x1(
    private val model: PaymentPayURequestModel,
    private val scope: ProducerScope<PayuCheckSumResponse?>
) : (RequestWrapper<PayuCheckSumResponse?>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<PayuCheckSumResponse?>) {
        RestClient.getInstance()
        wrapper.single = RestClient.api.payUInitiatePayment(model)
        wrapper.onSuccess = PayUInitSuccessHandler(scope)
        wrapper.onFail = PayUInitErrorHandler(scope)
    }
}
