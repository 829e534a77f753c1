/*
 * Passes a success on to the wrapped payment-option callback, so a success here ends in
 * confirmPayment on the wallet fragment.
 */
package app.talvelor.bike.ui.wallet

import app.talvelor.bike.base.commonRepo.ResponseCallback

class WalletMoneyFragmentShowProfileFormProfileFormFragmentClosure(
    callback: WalletMoneyFragmentShowPaymentOptionDialogClosure
) : ResponseCallback {

    private val callback: ResponseCallback = callback

    override fun onSuccess() {
        callback.onSuccess()
    }

    override fun onFailure() {
    }
}
