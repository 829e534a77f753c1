/*
 * Handles each location update for the test-ride map. The first stored fix moves the camera there
 * at zoom 15, and later fixes redraw the map on an IO coroutine instead. Each fix then becomes the
 * fragment's lastLocation, drives a 500 ms speed animation and, when local storage holds a
 * test-ride zone, is checked against that zone's centre and radius for the out-of-range warning. A
 * null location, or an update that arrives before googleMap is set, changes nothing.
 */
package app.talvelor.bike.ui.testRide

import android.animation.ValueAnimator
import android.location.Location

import androidx.lifecycle.lifecycleScope

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

import kotlin.math.roundToLong

class TestRideFragmentInitMapViewClosure1x3(val fragment: TestRideFragment) : (Location?) -> Unit {
    override fun invoke(newLocation: Location?) {
        if (newLocation != null) {
            Timber.d(
                "Location accuracy%s",
                newLocation.accuracy.toString()
            )
            if (fragment.googleMap != null) {
                // A null lastLocation means no fix has been stored yet, so only that first fix
                // moves the camera; later fixes leave the camera where it is.
                if (fragment.lastLocation == null) {
                    fragment.googleMap!!.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                newLocation.latitude,
                                newLocation.longitude
                            ), 15f
                        )
                    )
                } else {

                    fragment.lifecycleScope.launch(
                        Dispatchers.IO
                    ) {
                        fragment.mapHelper?.updateMap(
                            fragment.lastLocation,
                            fragment.binding.mapContainer
                        )
                    }
                }
                fragment.lastLocation = newLocation
                // Rounds speed to two decimals: 3.456 becomes 345.6, which rounds to 346, then
                // 3.46; toInt() below truncates this to 3.
                val speed =
                    (newLocation.speed * 100.0).roundToLong() / 100.0
                val speedAnimator =
                    ValueAnimator.ofInt(fragment.bleRetryCount, speed.toInt())
                speedAnimator.duration = 500
                speedAnimator.addUpdateListener(
                    SpeedUpdateListener(
                        fragment,
                        speed.toInt()
                    )
                )
                speedAnimator.start()

                val enteredTestRideZone = fragment.localStorage.testRideZone
                if (enteredTestRideZone != null) {
                    fragment.toggleOutOfRangeWarning(
                        fragment.lastLocation, enteredTestRideZone.latitude,
                        enteredTestRideZone.longitude, enteredTestRideZone.geo_zone_radius
                    )
                }
            }
        }
    }



}
