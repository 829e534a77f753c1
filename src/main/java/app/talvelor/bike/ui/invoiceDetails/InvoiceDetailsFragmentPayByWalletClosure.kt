/*
 * Builds a wallet payment payload from the fragment's current booking, order, plan, coupon and
 * loyalty state plus the device location, then collects the payment flow from the fragment's view
 * model. It runs as a suspend block that is given a CoroutineScope. Each emitted result is handed
 * to InvoiceDetailsFragmentPayByWalletClosure1x1, and collect suspends this block until the flow
 * completes.
 */
package app.talvelor.bike.ui.invoiceDetails

import app.talvelor.bike.models.PayFromWalletPayload
import app.talvelor.bike.ui.invoiceDetails.viewmodels.SaverPackInvoiceDetailsViewModel
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the wallet payment payload from the fragment's state and collects the payment flow.
 */
internal class InvoiceDetailsFragmentPayByWalletClosure(
    private val fragment: InvoiceDetailsFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val payload = PayFromWalletPayload()
        payload.promo_plan_id = fragment.promoPlanId
        // A null saleOrderId stays null rather than becoming the text "null".
        payload.sale_order_id = fragment.saleOrderId?.toString()
        payload.booking_id = fragment.bookingId
        payload.asset_request_id = fragment.assetRequestId
        // Defaults to category 0 when the invoice details have not been loaded yet.
        payload.sd_bike_category = fragment.invoiceDetails?.sdBikeCategory ?: 0
        payload.latitude = LocationHelper.getInstance().latLng.latitude
        payload.longitude = LocationHelper.getInstance().latLng.longitude
        payload.loyaltyPointsSaverPackRequestPayment = fragment.loyaltyPointsSaverPackRequestPayment
        payload.appliedCouponDetailsModel = fragment.appliedCouponDetailsModel
        // Without loaded invoice details, expirable e-cash is treated as not applicable.
        payload.canApplyExpirableEcash = fragment.invoiceDetails?.canApplyExpirableEcash ?: false

        // The cast throws ClassCastException if the fragment is backed by any other view model
        // type.
        val flow = (fragment.viewModel as SaverPackInvoiceDetailsViewModel)
            .payUsingWalletBalanceCall(payload)
        flow.collect(InvoiceDetailsFragmentPayByWalletClosure1x1(fragment))
    }
}
