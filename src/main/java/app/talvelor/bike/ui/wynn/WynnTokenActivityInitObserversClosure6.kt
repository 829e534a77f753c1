/*
 * Passes each non-null vehicle info response to the swap station details fragment, if present;
 * null responses are dropped.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse

internal class WynnTokenActivityInitObserversClosure6(private val activity: WynnTokenActivity) : (VehicleInfoCommandResponse?) -> Unit {

    override fun invoke(response: VehicleInfoCommandResponse?) {
        if (response != null) {
            activity.swapStationDetailsFragment?.updateVehicleInfo(response)
        }
    }
}
