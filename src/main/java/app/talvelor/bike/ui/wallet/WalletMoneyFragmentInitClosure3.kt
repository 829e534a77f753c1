/*
 * When invoked, opens the payment method named by a fixed key.
 */
package app.talvelor.bike.ui.wallet

class WalletMoneyFragmentInitClosure3(private val fragment: WalletMoneyFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.openPaymentMethod("paytm")
    }
}
