/*
 * Acts as a click handler that clears the fragment's pending payment, opens a newly created dialog
 * and returns the coupon section to its unapplied look.
 */
package app.talvelor.bike.ui.invoiceDetails

import android.view.View
import androidx.core.content.ContextCompat
import app.talvelor.bike.R

internal class InvoiceDetailsFragmentSetClickListenersClosure3(private val fragment: InvoiceDetailsFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.apply {
            pendingPayment = null
            // The dialog is stored on the fragment before showing, so the fragment holds the
            // on-screen instance.
            dialog = createDialog("", dialogTitle, null, null)
            showDialog(dialog)
            // Hides the applied badge and message, empties the input and restores the apply button
            // and grey border.
            binding.couponAppliedView.visibility = View.GONE
            binding.couponInput.text.clear()
            binding.couponMessage.visibility = View.GONE
            binding.applyButton.visibility = View.VISIBLE
            binding.couponContainer.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_light_grey_border_back
            )
        }
    }
}
