/*
 * Passes a payment outcome to the wallet fragment on the main thread. The work runs in the
 * fragment's lifecycle scope, so it is cancelled along with the fragment.
 */
package app.talvelor.bike.ui.wallet

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.payment.YuluPayment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WalletMoneyFragmentInitClosure2(private val fragment: WalletMoneyFragment) : Function1<YuluPayment.PaymentResponse, Unit> {

    override fun invoke(paymentResponse: YuluPayment.PaymentResponse) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            when (paymentResponse) {
                is YuluPayment.PaymentResponse.Success -> {
                    fragment.onPaymentResult(
                        paymentResponse.updatePaymentTransaction,
                        paymentResponse.paymentPayURequestModelLocal
                    )
                }
                is YuluPayment.PaymentResponse.Failed -> {
                    fragment.dismissProgress()
                    // On failure, progress is dismissed and any non-empty error message is
                    // toasted. The result is then passed on with null as the second argument,
                    // which happens only on this branch.
                    paymentResponse.errorMessage?.let {
                        if (it.isNotEmpty()) fragment.showToast(it)
                    }
                    fragment.onPaymentResult(
                        paymentResponse.updatePaymentTransaction, null
                    )
                }
            }
        }
    }
}
