/*
 * Closes the transaction status dialog from either button. OK and retry behave the same, and
 * neither starts a new attempt.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.interfaces.TransactionDialogDismissListener
import app.talvelor.bike.ui.dialog.TransactionStatusDialog

class WynnHomePageFragmentShowTransactionStatusDialogClosure(private val dialog: TransactionStatusDialog) :
    TransactionDialogDismissListener {

    override fun onOkClick() {
        dialog.dismiss()
    }

    override fun onRetryClick() {
        dialog.dismiss()
    }
}
