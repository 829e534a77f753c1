/*
 * Draws the route to the currently selected map marker when a new map of directions responses
 * arrives. The marker's latitude plus longitude is the lookup key; on a hit the activity's map
 * state is reset and the response, the marker and the journey view model go to the map helper's
 * drawRoute. Failures are recorded to Crashlytics instead of escaping.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.ui.wynn.fragments.WynnSwapStationDetailsFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Draws the route to the selected marker once its directions data is available.
 */
internal class WynnTokenActivityInitObserversClosure4(private val activity: WynnTokenActivity) : (Map<Double, GmapsDirectionsApiResponse>?) -> Unit {


    override fun invoke(directionsMap: Map<Double, GmapsDirectionsApiResponse>?) {
        // With no selected marker there is nothing to route to, so the update is ignored.
        val selectedMarker = activity.mapHelper.selectedMarker ?: return

        try {
            Timber.d("mapDirectionDataMappingLiveData ${selectedMarker.tag}")
            // directions are keyed by the sum of the marker's latitude and longitude
            val positionDouble = (selectedMarker.position.latitude) + (selectedMarker.position.longitude)
            // For a marker at 12.5, 77.5 the key is 90.0, and it must equal the stored Double
            // exactly. A null map makes the !! throw, which the catch records.
            val directionsApiResponse = directionsMap!![positionDouble]
            if (directionsApiResponse != null) {
                activity.supportFragmentManager.findFragmentByTag(WynnSwapStationDetailsFragment::class.java.name)
                val mapHelper = activity.mapHelper
                activity.locationHelper.getLatLng()
                val routeMarker = activity.mapHelper.selectedMarker
                activity.resetMapState()
                mapHelper.drawRoute(
                    directionsApiResponse,
                    routeMarker,
                    activity.getLtrJourneyViewModel()
                )
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(e)
        }
    }
}
