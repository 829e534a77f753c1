/*
 * Receives a location and a distance and, for a non-null location, asks the view model to fetch
 * OOZ nudges at that point; the distance is ignored.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

internal class MapWithRideFragmentInitLocationDistanceTrackerClosure(private val fragment: MapWithRideFragment) :
    Function2<Location?, Float?, Unit> {
    override fun invoke(location: Location?, distance: Float?) {
        if (location != null) {
            Timber.e("Calling OOZ Nudges API")
            fragment.viewModel.fetchOozNudges(
                LatLng(
                    location.latitude,
                    location.longitude
                )
            )
        }
    }
}
