/*
 * Shows or dismisses the fragment's SD refund process dialog based on a Boolean flag. It keeps one
 * dialog instance in the fragment's sdRefundDialog field, so a later false can dismiss it.
 */
package app.talvelor.bike.ui.wallet.fragments

import androidx.fragment.app.DialogFragment

import app.talvelor.bike.R
import app.talvelor.bike.dialogs.sdRefund.SDRefundProcessDialog

internal class YuluMoneyDetailsFragmentInitObserversClosure2(
    private val fragment: YuluMoneyDetailsFragment
) : (Boolean) -> Unit {

    override fun invoke(showProcess: Boolean) {
        if (showProcess) {
            // The dialog is created once and reused, so the same instance is later shown and
            // dismissed.
            if (fragment.sdRefundDialog == null) {
                fragment.sdRefundDialog = SDRefundProcessDialog()
            }
            // When the dialog is not cancelable, back presses and outside touches do not close it;
            // only a false value closes it.
            fragment.sdRefundDialog?.isCancelable = false
            fragment.sdRefundDialog?.setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.dialog_frament_theme
            )
            fragment.sdRefundDialog?.show(
                fragment.childFragmentManager,
                SDRefundProcessDialog::class.java.name
            )
        } else {
            // If no dialog was ever created, the ?. call makes this a no-op.
            fragment.sdRefundDialog?.dismiss()
        }
    }
}
