/*
 * Collects coupon-on-checkout results from the saver pack view model. For each non-null response,
 * it switches the coupon area to its applied state, stores the response on the fragment and
 * recomputes the payable total from the coupon input text, wallet amount, coupon details and
 * discount. The fragment's view model must be a SaverPackInvoiceDetailsViewModel, or the cast
 * throws.
 */
package app.talvelor.bike.ui.invoiceDetails

import android.view.View
import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import app.talvelor.bike.models.CouponOnCheckoutRequest
import app.talvelor.bike.ui.invoiceDetails.viewmodels.SaverPackInvoiceDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Applies a coupon at checkout and recalculates the payable amount
internal class InvoiceDetailsFragmentApplyCouponClosure(
    private val fragment: InvoiceDetailsFragment,
    private val couponOnCheckoutRequest: CouponOnCheckoutRequest?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.getViewModel() as SaverPackInvoiceDetailsViewModel).applyCouponOnCheckoutCall(
            couponOnCheckoutRequest
        ).collect { couponOnCheckoutResponse ->
            if (couponOnCheckoutResponse == null) return@collect
            // withContext(Dispatchers.Main) keeps these view updates on the UI thread, whatever
            // dispatcher the collection runs on.
            withContext(Dispatchers.Main) {
                fragment.binding!!.loadingView.visibility = View.VISIBLE
                fragment.binding!!.couponContainer.background = ContextCompat.getDrawable(
                    fragment.requireContext(), R.drawable.ic_light_grey_border_back
                )
                fragment.binding!!.applyButton.visibility = View.INVISIBLE
                fragment.binding!!.couponAppliedView.visibility = View.VISIBLE
            }
            // This is set before calculateTotal because that call reads appliedCouponDetails back
            // from the fragment.
            fragment.appliedCouponDetails = couponOnCheckoutResponse
            fragment.totalAmount = fragment.calculateTotal(
                fragment.binding!!.couponInput.text.toString(),
                fragment.walletAmount,
                fragment.appliedCouponDetails,
                fragment.discountAmount
            )
            fragment.updatePayableAmount(fragment.totalAmount)
        }
    }

}
