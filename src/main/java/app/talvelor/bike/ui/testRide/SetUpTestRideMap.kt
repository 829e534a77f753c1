/*
 * Moves the test-ride map camera to the journey's recorded start point and then checks the last
 * location against the stored test-ride zone. A missing start coordinate or a camera failure ends
 * the setup early.
 */
package app.talvelor.bike.ui.testRide

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

internal suspend fun TestRideFragment.setUpTestRideMap() {
    // Any null in this chain throws from !! and is caught, so a missing start point skips the
    // whole setup.
    val position: LatLng = try {
        val bikeLat = journeyViewModel.hasOpenAndKeepResponse!!.hasOpenJourneyResponse!!.testRideStartLatitude!!
        val bikeLng = journeyViewModel.hasOpenAndKeepResponse!!.hasOpenJourneyResponse!!.testRideStartLongitude
        LatLng(bikeLat.toDouble(), bikeLng!!.toDouble())
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }

    try {
        // The map helper is created asynchronously; poll until it is available.
        while (true) {
            val helper = mapHelper
            if (helper == null) {
                delay(200)
                continue
            } else {
                helper.moveCameraTo(position)
            }
            break
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }

    // The zone check is optional: with no saved zone nothing is toggled, and errors here are only
    // logged.
    try {
        val zone = localStorage.testRideZone
        zone?.let {
            toggleOutOfRangeWarning(
                lastLocation,
                it.latitude,
                it.longitude,
                it.geo_zone_radius
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
