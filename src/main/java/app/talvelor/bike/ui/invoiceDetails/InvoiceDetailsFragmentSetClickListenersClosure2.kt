/*
 * Click handler for the coupon apply button. It hides the keyboard, builds a coupon request from
 * the typed text and the fragment's bookingId, and launches the apply step on Dispatchers.IO in
 * the fragment's lifecycleScope, so that step is cancelled when the fragment is destroyed.
 */
package app.talvelor.bike.ui.invoiceDetails

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.CouponOnCheckoutRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hides the keyboard and applies the entered coupon to the current booking.
 */
internal class InvoiceDetailsFragmentSetClickListenersClosure2(
    private val fragment: InvoiceDetailsFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Both inputMethodManager and binding must be non-null here, or the !! throws.
        fragment.inputMethodManager!!.hideSoftInputFromWindow(
            fragment.binding!!.couponInput.windowToken, 0,
        )
        val request = CouponOnCheckoutRequest()
        // The text is sent exactly as typed, with no trimming.
        request.couponName = fragment.binding!!.couponInput.text.toString()
        request.orderId = fragment.bookingId
        fragment.lifecycleScope.launch(
            Dispatchers.IO,
            block = InvoiceDetailsFragmentApplyCouponClosure(fragment, request),
        )
    }
}
