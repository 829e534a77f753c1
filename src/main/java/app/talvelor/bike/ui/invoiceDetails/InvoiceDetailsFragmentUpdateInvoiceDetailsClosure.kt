/*
 * Collects invoice details from the saver-pack view model's update call and writes each non-null
 * emission into the fragment: ids and amounts first, then, on the main thread, the visibility and
 * text of the wallet row, title, invoice list, auto-pay nudge and coupon sections. The invoice
 * list adapter is created on the first result and refilled in place on later ones. Only when
 * reloadInvoicePage is false does it then try a coupon: the stored referral code for "ltr_payment"
 * when none is applied yet, otherwise the fragment's auto-apply if the details allow it.
 */
package app.talvelor.bike.ui.invoiceDetails

import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.talvelor.bike.R
import app.talvelor.bike.models.NewCouponRequest
import app.talvelor.bike.models.pastRide.Invoice
import app.talvelor.bike.models.requestObjects.SaverPackInvoiceDetailsRequest
import app.talvelor.bike.ui.invoiceDetails.viewmodels.SaverPackInvoiceDetailsViewModel
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ridehistory.adapters.InvoiceDetailsAdapter
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Implements a suspend function type, so an instance can be passed wherever a suspend block taking
 * a CoroutineScope is expected; the scope argument itself is not used.
 */
class InvoiceDetailsFragmentUpdateInvoiceDetailsClosure(
   private val fragment: InvoiceDetailsFragment,
   private val saverPackInvoiceDetailsRequest: SaverPackInvoiceDetailsRequest,
   private val reloadInvoicePage: Boolean
) : suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
      (fragment.getViewModel() as SaverPackInvoiceDetailsViewModel)
         .fetchUpdateRequiredCall(saverPackInvoiceDetailsRequest)
         .collect { details ->
            if (details != null) {
               // The view model flag overrides the server's canAutoApply, so the autoApplyCoupon
               // branch near the end cannot run while auto-apply is disabled.
               if ((fragment.getViewModel() as SaverPackInvoiceDetailsViewModel).autoApplyDisabled) {
                  details.canAutoApply = false
               }
               // These fields are set on the collector's context, before the main-thread block
               // runs.
               fragment.invoiceDetails = details
               fragment.saleOrderId = details.saleOrderId
               fragment.sdAmountToPay = details.sdAmountToPay
               // Once the button shows an amount (a coupon applied), a reload (the wallet ticked or
               // not, the coupon removed) pays the server's amount: the price less the coupon still
               // sent (coupon_data) and the wallet's part chosen.
               if (fragment.totalAmount != null) {
                  // When totalAmount is still null, no amount is shown yet and both it and the
                  // payable amount are left untouched.
                  fragment.totalAmount = details.amount
                  fragment.updatePayableAmount(details.amount)
               }

               // The invoice views are updated on the main thread
               withContext(Dispatchers.Main) {
                  // All views are made visible first; the wallet, nudge and coupon checks below
                  // may then hide some of them again.
                  fragment.binding.actionButton.isEnabled = true
                  fragment.binding.walletLayout.visibility = View.VISIBLE
                  fragment.binding.titleView.visibility = View.VISIBLE
                  fragment.binding.actionButton.visibility = View.VISIBLE
                  fragment.binding.invoiceRecyclerView.visibility = View.VISIBLE

                  // If walletbalance is null, toString gives the text "null"; the listener is
                  // still attached, though the row is hidden below.
                  val walletBalanceJson = buildJsonObject {
                     put("walletBalance", details.walletbalance.toString())
                  }
                  KotlinUtility.setSafeOnClickListener(
                     fragment.binding.walletLayout,
                     InvoiceDetailsFragmentPrintInvoiceDetailClosure(fragment, walletBalanceJson)
                  )

                  // The wallet row stays visible only when a balance object is present.
                  details.walletbalance?.let { walletBalance ->
                     fragment.binding.walletLayout.visibility = View.VISIBLE
                     fragment.binding.walletTitle.text = walletBalance.title
                     fragment.binding.walletValue.text = walletBalance.value
                  } ?: run {
                     fragment.binding.walletLayout.visibility = View.GONE
                  }

                  details.title?.let { title ->
                     fragment.binding.titleView.text = title
                     val typeface = ResourcesCompat.getFont(fragment.requireActivity(), R.font.open_sans_semi_bold)
                     fragment.binding.titleView.typeface = typeface
                  }

                  // When the details carry no invoice list, the rows already shown are kept.
                  details.invoiceDetails?.let { invoiceDetails ->
                     val invoiceDetailsList = fragment.invoiceDetailsList
                     if (invoiceDetailsList == null) {
                        // The fragment and the adapter share this one list instance, so the clear
                        // and addAll in the else branch change what the adapter shows; copying
                        // keeps those changes off the server's list.
                        val adapterList = ArrayList<Invoice?>(invoiceDetails)
                        fragment.invoiceDetailsList = adapterList
                        val adapter = InvoiceDetailsAdapter(
                           adapterList,
                           onItemClick = InvoiceDetailsFragmentPrintInvoiceDetailClosure5x1(fragment)
                        )
                        fragment.invoiceDetailsAdapter = adapter
                        fragment.binding.invoiceRecyclerView.adapter = adapter
                     } else {
                        // Removal is signalled for the old size before clearing, then an insertion for
                        // the new size, so the adapter's count moves from the old list length to
                        // the new one.
                        fragment.invoiceDetailsAdapter?.notifyItemRangeRemoved(0, invoiceDetailsList.size)
                        // Clearing and refilling the same list object keeps the adapter pointing
                        // at it, so no new adapter is needed.
                        invoiceDetailsList.clear()
                        invoiceDetailsList.addAll(invoiceDetails)
                        fragment.invoiceDetailsAdapter?.notifyItemRangeInserted(0, invoiceDetailsList.size)
                     }
                  }

                  details.autoPayNudgeDetails?.let { autoPayNudgeDetails ->
                     fragment.binding.autoPayNudgeLayout.visibility = View.VISIBLE
                     fragment.binding.autoPayNudgeText.text = autoPayNudgeDetails.subtitle
                  } ?: run {
                     fragment.binding.autoPayNudgeLayout.visibility = View.GONE
                  }

                  // This only ever shows the coupon input; it never hides it.
                  if (details.showCouponInput == true) {
                     fragment.binding.couponLayout.visibility = View.VISIBLE
                     fragment.binding.couponInputLayout.visibility = View.VISIBLE
                  }

                  // Because this runs after the check above, the outer coupon layout's final
                  // visibility follows showCouponNewInput alone.
                  if (details.showCouponNewInput == true) {
                     fragment.binding.couponLayout.visibility = View.VISIBLE
                     fragment.binding.newCouponLayout.visibility = View.VISIBLE
                  } else {
                     fragment.binding.couponLayout.visibility = View.GONE
                     fragment.binding.newCouponLayout.visibility = View.GONE
                  }

                  // Reloads skip coupon handling, so it runs only on the first load of the page.
                  if (!reloadInvoicePage) {
                     val couponCode = LocalStorage.getInstance(fragment.requireActivity()).getReferralCode()
                     // The referral code is tried only when it is non-empty, the payment type is
                     // "ltr_payment" and no coupon is applied yet.
                     if (!couponCode.isNullOrEmpty() && fragment.paymentType == "ltr_payment" && !fragment.couponApplied) {
                        val request = NewCouponRequest()
                        // Latitude and longitude come from two separate getLatLng calls.
                        request.latitude = LocationHelper.getInstance().getLatLng().latitude
                        request.longitude = LocationHelper.getInstance().getLatLng().longitude
                        request.pageId = fragment.pageId
                        request.serviceTypeId = details.serviceTypeId
                        request.serviceTypeRequestId = details.serviceTypeRequestId
                        request.couponCode = couponCode
                        // A null pageId is sent as -1 in the view model call that follows.
                        request.billingTypeId = fragment.billingTypeId
                        (fragment.getViewModel() as SaverPackInvoiceDetailsViewModel)
                           .applyCouponForCheckOut(request, fragment.pageId ?: -1, true)
                     } else if (details.canAutoApply) {
                        // Reached only when the referral path above is not taken and canAutoApply
                        // is still true.
                        fragment.autoApplyCoupon()
                     }
                  }
               }
            }
         }
   }
}
