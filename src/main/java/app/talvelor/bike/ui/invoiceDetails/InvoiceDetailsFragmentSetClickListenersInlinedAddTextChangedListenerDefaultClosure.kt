/*
 * Watches the coupon field and, after every edit, enables the apply button while the field has any
 * text and disables it when the field is empty. Only afterTextChanged acts, and the other two
 * callbacks do nothing.
 */
package app.talvelor.bike.ui.invoiceDetails

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import app.talvelor.bike.R

/**
 * Enables the apply button only while the coupon field has text.
 */
class InvoiceDetailsFragmentSetClickListenersInlinedAddTextChangedListenerDefaultClosure(
    val fragment: InvoiceDetailsFragment,
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, n: Int, n2: Int, n3: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, n: Int, n2: Int, n3: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        val binding = fragment.binding!!
        // The length is read from the binding rather than from the editable argument. Whitespace
        // counts, so a single space enables the button.
        if (binding.couponInput.text.toString().length > 0) {
            binding.applyButton.setTextColor(Color.parseColor("#277df1"))
            binding.applyButton.isEnabled = true
            // Any edit hides the applied-coupon view and restores the plain border, so an earlier
            // applied state disappears as soon as the user types.
            binding.couponAppliedView.visibility = View.GONE
            binding.couponContainer.background = ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.ic_light_grey_border_back,
            )
        } else {
            // When the field is cleared, the button is greyed out and disabled so an empty coupon
            // cannot be submitted from it.
            binding.applyButton.setTextColor(Color.GRAY)
            binding.applyButton.isEnabled = false
            binding.couponAppliedView.visibility = View.GONE
            binding.couponContainer.background = ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.ic_light_grey_border_back,
            )
        }
    }
}
