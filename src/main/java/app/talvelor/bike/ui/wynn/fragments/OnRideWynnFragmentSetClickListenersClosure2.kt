/*
 * Click handler that opens support chat with source "Wynn", no reservation id, and the fragment's
 * current location.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager

internal class OnRideWynnFragmentSetClickListenersClosure2(val fragment: OnRideWynnFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // The coordinates are read when the click happens, so the chat gets whatever position
        // locationHelper holds at that moment.
        val longitude = fragment.locationHelper.latLng.longitude
        val latitude = fragment.locationHelper.latLng.latitude
        FreshChatServiceManager.redirectToSupportChatRaw(
            source = "Wynn",
            reservationId = null,
            lat = latitude,
            long = longitude,
            context = fragment.requireContext()
        )
    }
}
