/*
 * Builds a duration request from the current location, the fragment's selected plan duration, its
 * current bike and the reservation id argument. It sends the request through the view model, and
 * each returned order id opens invoice details inside the purchase activity.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.os.Bundle
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.models.wynn.requests.CreateBassDurationRequest
import app.talvelor.bike.ui.invoiceDetails.InvoiceDetailsFragment
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity
import app.talvelor.bike.ui.wynn.WynnBaaSPurchaseActivity
import kotlinx.coroutines.CoroutineScope

internal class WynnPlanSelectionFragmentCreateBaasDurationRequestClosure(
    private val fragment: WynnPlanSelectionFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = CreateBassDurationRequest().apply {
            latitude = LocationHelper.getInstance().latLng.latitude
            longitude = LocationHelper.getInstance().latLng.longitude
            // These values are read from the fragment when the closure runs, not when it is
            // created.
            planId = fragment.selectedPlanDuration?.planId.toString()
            distance  = fragment.selectedPlanDuration?.distance
            bikeCategory = fragment.availableBike?.bikeCategory.toString()
            reservationId = fragment.arguments?.getString("reservation_id")
        }

        // collect suspends until the flow completes. Each emission that carries an order id opens
        // one more invoice screen, and null emissions or ones without an order id are skipped.
        fragment.viewModel.createBassDuration(request).collect {

            it?.orderId?.toInt()?.let { orderId ->
                val invoiceFragment = InvoiceDetailsFragment()
                val bundle = Bundle().apply {
                    putInt("PRIVE_ORDER_ID", orderId)
                    putBoolean("IS_FOR_WYNN", true)
                    putString("PAYMENT_TYPE","baas_extension_payment")
                    putString("FALLBACK_TO_ACTIVITY", SaverPacksActivity::class.java.name)
                }

                // The host activity must be WynnBaaSPurchaseActivity, because it is cast to that
                // type to add the fragment.
                invoiceFragment.arguments = bundle

                (fragment.requireActivity() as WynnBaaSPurchaseActivity).addFragment(invoiceFragment,
                    FragmentConstants.invoiceDetailsFragmentName,true)
            }
        }

    }
}
