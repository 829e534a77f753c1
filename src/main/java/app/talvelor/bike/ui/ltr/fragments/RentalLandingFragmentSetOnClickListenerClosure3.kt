/*
 * On click, marks a marker as selected, may reset the search bar, and moves the camera to the
 * rider's current location. Zoom below 17 is replaced by 16, while zoom 17 or more is kept. Any
 * exception is logged and reported to Crashlytics instead of being thrown.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import app.talvelor.bike.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

internal class RentalLandingFragmentSetOnClickListenerClosure3(
    private val fragment: RentalLandingFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        try {
            fragment.isMarkerSelected = true
            if (!fragment.isFirstLoad) {
                fragment.binding.layoutSearch.clearSearchIcon.visibility = View.INVISIBLE
                fragment.binding.layoutSearch.searchText.text = fragment.getString(R.string.search_for_location)
                fragment.isFirstLoad = false
            }

            // With no map, the camera position is null and the camera does not move.
            val cameraPosition = fragment.googleMap?.cameraPosition
            if (cameraPosition != null) {
                val currentZoom = cameraPosition.zoom

                // For example, zoom 14.5 moves to 16, and zoom 18 stays at 18, so a closer view is
                // not pulled back out.
                if (currentZoom < 17f) {
                    fragment.currentLocation?.let { location ->
                        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                            LatLng(location.latitude, location.longitude), 16f
                        )
                        fragment.googleMap?.moveCamera(cameraUpdate)
                    }
                } else {
                    // Without a known location, neither branch moves the camera.
                    fragment.currentLocation?.let { location ->
                        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                            LatLng(location.latitude, location.longitude), currentZoom
                        )
                        fragment.googleMap?.moveCamera(cameraUpdate)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
