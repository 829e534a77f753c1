/*
 * Opens WynnBaaSPurchaseActivity on the ride history fragment and passes the odometer reading from
 * the BLE helper's vehicle info as odo_reading, or 0 when there is no helper or no reading.
 */
package app.talvelor.bike.ui.wynn

import android.content.Intent
import android.os.Bundle
import app.talvelor.bike.appConstants.FragmentConstants

internal class WynnBaseActivityOpenMenuClosure(private val activity: WynnBaseActivity) : () -> Unit {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putFloat("odo_reading",activity.bleHelper?.vehicleInfoResponse?.mcuVehicleOdometerReadingVal ?: 0f)

        Intent(activity, WynnBaaSPurchaseActivity::class.java).apply {
            putExtra("OPEN_FRAG", FragmentConstants.wynnRideHistoryFragmentName)
            putExtras(bundle)
            activity.startActivity(this)
        }
    }
}
