/*
 * Calls confirmPayment on the wallet fragment once the preceding step reports success.
 */
package app.talvelor.bike.ui.wallet

import app.talvelor.bike.base.commonRepo.ResponseCallback

class WalletMoneyFragmentShowPaymentOptionDialogClosure(val fragment: WalletMoneyFragment) : ResponseCallback {

    override fun onSuccess() {
        fragment.confirmPayment()
    }

    override fun onFailure() {
    }
}
