/*
 * Hooks the wallet checkbox so that each later change of its checked state rebuilds or edits the
 * fragment's invoice request. It also swaps the wallet container's border drawable and refreshes
 * the invoice summary from the updated request. Invoking the closure only registers the listener.
 */
package app.talvelor.bike.ui.invoiceDetails

import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import app.talvelor.bike.util.Util
import kotlinx.coroutines.CoroutineScope

class InvoiceDetailsFragmentCheckBoxForWalletPaymentClosure(private val fragment: InvoiceDetailsFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding!!.walletCheckBox.setOnCheckedChangeListener { _, isChecked ->
            onWalletCheckChanged(isChecked)
        }
    }

    /**
     * Both branches set useWallet and the request's use_wallet flag to the new state before the
     * summary is refreshed with that request.
     */
    private fun onWalletCheckChanged(isChecked: Boolean) {
        if (isChecked) {
            fragment.binding!!.walletContainer.background = ContextCompat.getDrawable(
                fragment.requireContext(), R.drawable.ic_green_border_back
            )
            fragment.useWallet = true
            fragment.invoiceRequest.use_wallet = fragment.useWallet
            // Rebuilding uses the text in binding.couponInput plus the wallet and payable amounts, replacing
            // the whole request object.
            fragment.invoiceRequest = fragment.buildInvoiceRequest(
                fragment.binding!!.couponInput.text.toString(), true, fragment.walletAmount, fragment.payableAmount
            )
            InvoiceDetailsFragment.updateInvoiceSummary(fragment, fragment.invoiceRequest, false)
        } else {
            fragment.binding!!.walletContainer.background = ContextCompat.getDrawable(
                fragment.requireContext(), R.drawable.ic_light_grey_border_back
            )
            // When unchecked, the existing request is kept, its wallet flag cleared and the coupon
            // applied since it was built put in.
            fragment.useWallet = false
            fragment.invoiceRequest.use_wallet = fragment.useWallet
            fragment.invoiceRequest.couponData = fragment.appliedCouponDetails
            InvoiceDetailsFragment.updateInvoiceSummary(fragment, fragment.invoiceRequest, false)
        }
        // Padding is set after the background swap in both branches, as 4, 6, 8 and 6 dp for left,
        // top, right and bottom, converted to pixels for the fragment's context.
        fragment.binding!!.walletContainer.setPadding(
            Util.dpToPixels(4, fragment.requireContext()),
            Util.dpToPixels(6, fragment.requireContext()),
            Util.dpToPixels(8, fragment.requireContext()),
            Util.dpToPixels(6, fragment.requireContext())
        )
    }
}
