/*
 * Drives a blocking refund-progress dialog from a boolean. On true, the dialog is created once and
 * then reused. It is made non-cancelable, styled, and shown in the child fragment manager under
 * its class name as tag. On false, any existing dialog is dismissed.
 */
package app.talvelor.bike.ui.securityDeposit.fragments

import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.dialogs.sdRefund.SDRefundProcessDialog

internal class SDRefundDetailsFragmentInitObserversClosure3(
    private val fragment: SDRefundDetailsFragment,
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        if (b) {
            if (fragment.processDialog == null) fragment.processDialog = SDRefundProcessDialog()
            fragment.processDialog?.isCancelable = false
            fragment.processDialog?.setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.dialog_frament_theme,
            )
            fragment.processDialog?.show(
                fragment.childFragmentManager,
                SDRefundProcessDialog::class.java.name,
            )
        } else {
            fragment.processDialog?.dismiss()
        }
    }
}
