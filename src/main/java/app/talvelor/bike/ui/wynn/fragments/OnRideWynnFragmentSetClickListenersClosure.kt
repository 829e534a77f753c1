/*
 * Click handler that opens WynnTokenActivity for a ride in progress, passing the host activity's
 * reservation details and their bike details as extras, with the live-ride flag set to true.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.content.Intent
import android.view.View
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.ui.wynn.WynnTokenActivity

internal class OnRideWynnFragmentSetClickListenersClosure(val fragment: OnRideWynnFragment) : (View) -> Unit {
    override fun invoke(it: View) {

        val intent = Intent(fragment.requireContext(), WynnTokenActivity::class.java)
        // The host activity must be a WynnBaseActivity for these casts; when reservationDetails is
        // null, both extras are put as null.
        intent.putExtra("BIKE_BLE_DETAILS", (fragment.requireActivity() as WynnBaseActivity).reservationDetails?.bikeDetails)
        intent.putExtra("WYNN_RESERVATION_DETAILS", (fragment.requireActivity() as WynnBaseActivity).reservationDetails)
        intent.putExtra("WYNN_IS_LIVE_RIDE", true)
        fragment.startActivity(intent)
    }
}
