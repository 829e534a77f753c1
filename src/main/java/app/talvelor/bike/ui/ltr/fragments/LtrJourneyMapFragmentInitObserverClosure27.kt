/*
 * Reacts to a selected bike by finding its marker, storing it as the fragment's selected marker
 * and selecting it on the map. A bike inside a zone is matched by zone id, and the camera is
 * fitted to the user and that zone. A bike outside a zone is matched by its name. A null bike does
 * nothing.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.ltrjouneyModel.Bike
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

class LtrJourneyMapFragmentInitObserverClosure27(
    private val fragment: LtrJourneyMapFragment
) : (Bike?) -> Unit {

    override fun invoke(bike: Bike?) {
        bike?.apply {
            Timber.e(bike.bikeName)
            fragment.mapHelper!!.apply {
                // markers of zones are tagged with the zone id, bike markers with the bike name
                val marker = if (bike.insideZone) {
                    // findLast returns the most recently added marker with that tag, or null.
                    markers.findLast { it.tag == "${bike.zoneId}" }
                } else {
                    markers.findLast { it.tag == bike.bikeName }
                }
                marker?.let {
                    // With no matching marker, the previous selected marker is kept.
                    fragment.selectedMarker = it
                }

                if (bike.insideZone) {
                    markers.findLast { it.tag == "${bike.zoneId}" }?.let {
                        selectMarker(
                            it,
                            viewModel = fragment.viewModel(),
                            userLatLng = fragment.userLatLng,
                            parentLayout = fragment.binding!!.rootLayout, true
                        )
                        val polyLine = ArrayList<LatLng>()
                        // The user position must be known here. A null userLatLng throws and is
                        // not caught.
                        polyLine.add(fragment.userLatLng!!)
                        polyLine.add(it.position)
                        fitBounds(fragment.binding!!.rootLayout, polyLine)
                    }
                } else {
                    // Here only the marker is selected. The bounds are not fitted.
                    markers.findLast { it.tag == bike.bikeName }?.let {
                        selectMarker(
                            it,
                            viewModel = fragment.viewModel(),
                            userLatLng = fragment.userLatLng,
                            parentLayout = fragment.binding!!.rootLayout, true
                        )
                    }
                }
            }
        }
    }
}
