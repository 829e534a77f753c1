/*
 * Handles a pair of vehicle info response and string: when a response is present it shows the
 * parsed remaining mileage, and while the fragment is loading it sets the activity status message
 * to the stored active bike name and asks the view model to get status and check faults, passing a
 * follow-up callback.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.parseDistanceKm
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import kotlin.Pair

class WynnHomePageFragmentInitObserversClosure4(private val fragment: WynnHomePageFragment) : (Pair<VehicleInfoCommandResponse?, String?>) -> Unit {

    override fun invoke(params: Pair<VehicleInfoCommandResponse?, String?>) {
        // A null response skips only the mileage update; the loading branch below still runs.
        params.first?.let {
            fragment.binding?.tvRemainingMileage?.text =
                parseDistanceKm(it.mcuRemainingMileage).toString()
        }

        if (fragment.isLoading) {
            (fragment.requireActivity() as WynnBaseActivity).statusMessage =
                LocalStorage.getInstance(fragment.requireContext()).activeBikeName

            (fragment.wynnViewModel).sendGetStatusPacketAndCheckBikeFault(
                fragment.homePageDetails?.bikeName ?: "",
                params.second,
                WynnHomePageFragmentInitObserversClosure4x2(fragment)
            )
        }
    }
}
