/*
 * Applies an address search result to the landing screen: it shows the place in the search bar
 * and, given a usable coordinate, centres the map there and fetches map data for it. A null result
 * only clears the first-load flag.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import app.talvelor.bike.models.DestinationAddressAndSourceZoneModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

internal class RentalLandingFragmentHandleAddressSearchResultClosure(
    private val model: DestinationAddressAndSourceZoneModel?,
    private val fragment: RentalLandingFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model?.let {
            fragment.isFirstLoad = true

            // orEmpty stops missing parts from printing as "null", so a result with no place name
            // shows as ", address".
            val placeDetails = "${it.destinationPlaceName.orEmpty()}, ${it.destinationAddress.orEmpty()}"
            fragment.binding.layoutSearch.searchText.text = placeDetails
            fragment.binding.layoutSearch.clearSearchIcon.visibility = View.VISIBLE

            // A zero latitude or longitude counts as having no coordinate, so only the search bar
            // changes.
            if (it.destinationLatitude != 0.0 && it.destinationLongitude != 0.0) {
                fragment.selectedMarkerPosition = LatLng(it.destinationLatitude, it.destinationLongitude)

                val location = LatLng(it.destinationLatitude, it.destinationLongitude)
                fragment.bottomSheetFragment?.startLoader()
                fragment.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16f))
                fragment.fetchMapData(location)
            }
        } ?: run {
            fragment.isFirstLoad = false
        }
    }
}
