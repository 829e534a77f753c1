/*
 * Handles a click on the auto-pay setup screen by choosing one of two paths from the fragment's
 * state. If the fragment came from the mobility pack flow (null counts as no) and the auto-pay
 * switch is off, it requests a duration for the current location, selected plan, vehicle and
 * reservation. Otherwise the hosting activity runs its due check.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.wynn.requests.CreateBassDurationRequest
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.wynn.AutoPayPaymentActivity
import kotlinx.coroutines.launch

internal class AutoPaySetupFragmentSetOnClickListenerClosure(private val fragment: AutoPaySetupFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // In the mobility pack flow with auto-pay unchecked, create the BaaS duration directly
        if (fragment.fromMobilityPackFlow == true && !fragment.binding!!.swAutoPay.isChecked) {
            // Collecting inside the fragment's lifecycle scope ties the request to that lifecycle,
            // so it is cancelled when the lifecycle ends.
            fragment.lifecycleScope.launch {
                fragment.viewModel.createBassDuration(
                    CreateBassDurationRequest(
                        latitude = LocationHelper.getInstance().latLng.latitude,
                        longitude = LocationHelper.getInstance().latLng.longitude,
                        planId = fragment.selectedPlan?.planId.toString(),
                        distance = fragment.selectedPlan?.distance,
                        bikeCategory = fragment.selectedVehicle?.bikeCategory.toString(),
                        reservationId = fragment.reservationDetails?.reservationDetails?.reservationID
                    )
                ).collect(AutoPaySetupFragmentCreateBaasDurationRequestClosure1x1(fragment))
            }
        } else (fragment.requireActivity() as AutoPayPaymentActivity).checkForDueBeforeSetUp()
    }
}
