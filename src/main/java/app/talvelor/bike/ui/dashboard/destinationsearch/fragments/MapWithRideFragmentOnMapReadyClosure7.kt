/*
 * Receives a location result and feeds it into the fragment's map position. With a fix, it sets
 * myLocation from the device fix, or from the saved APP_LATITUDE and APP_LONGITUDE floats when the
 * LOCATION_FLAG device preference is true. In both cases it then calls updateLocation. Without a
 * fix, it falls back to getCurrentLatLng.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.location.Location

import app.talvelor.bike.util.LocalStorage

import com.google.android.gms.maps.model.LatLng

import timber.log.Timber

internal class MapWithRideFragmentOnMapReadyClosure7(
    private val fragment: MapWithRideFragment
) : (Location?) -> Unit {

    override fun invoke(location: Location?) {
        if (location != null) {
            val latLng: LatLng
            val isFakeLocation = LocalStorage.getInstance(fragment.requireContext())
                .devicePrefs
                .getBoolean("LOCATION_FLAG", false)

            if (isFakeLocation) {
                val localStorage =
                    LocalStorage.getInstance(fragment.requireContext())

                val defaultLatitude =
                    "12.930136".toFloat()
                val devicePrefs = localStorage.devicePrefs

                // Preferences store floats, so these coordinates keep only about seven significant
                // digits. The literal defaults apply when a key is missing.
                latLng = LatLng(
                    devicePrefs
                        .getFloat("APP_LATITUDE", defaultLatitude)
                        .toDouble(),
                    devicePrefs
                        .getFloat("APP_LONGITUDE", "77.687759".toFloat())
                        .toDouble()
                )
            } else {
                latLng = LatLng(location.latitude, location.longitude)
            }

            fragment.myLocation = latLng
            Timber.d("myLocation 5: ${fragment.myLocation}")
            // This call receives the device Location even when myLocation came from preferences.
            fragment.updateLocation(location)
        } else {
            val fakeLocation = fragment.getCurrentLatLng()
            if (fakeLocation != null) {
                // Only latitude and longitude are set on this synthetic Location. myLocation is
                // left unchanged on this path, and nothing happens when getCurrentLatLng returns
                // null.
                val simulatedLocation = Location("gps").apply {
                    latitude = fakeLocation.latitude
                    longitude = fakeLocation.longitude
                }
                fragment.updateLocation(simulatedLocation)
            }
        }
    }
}
