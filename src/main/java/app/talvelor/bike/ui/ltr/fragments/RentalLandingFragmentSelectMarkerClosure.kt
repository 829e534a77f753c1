/*
 * Selects a tapped map marker, then fetches a walking route to it from the rider's current
 * location. When the route arrives, it draws the path and zooms the camera to the marker. The
 * route request answers through a callback, which launches the map work in the fragment's
 * lifecycle scope. If selection yields nothing or the location is unknown, the method stops before
 * any request.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RentalLandingFragmentSelectMarkerClosure(
    private val fragment: RentalLandingFragment,
    private val marker: Marker,
    private val filter: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null result ends the method; otherwise its latitude and longitude serve as both route
        // end and camera target.
        val selectedMarker = fragment.rentalMapHelper.selectMarker(marker, filter)
        if(selectedMarker == null) return
        val origin = fragment.currentLocation ?: return
        fragment.viewModel.getWalkingDirection(origin, LatLng(selectedMarker.latitude, selectedMarker.longitude), "walking", onResult = { response->
            fragment.lifecycleScope.launch {

                if(response.isSuccess) {
                    val data = response.getOrThrow()
                    // The walking route from the rider to the marker.
                    fragment.rentalMapHelper.drawPathToMarker(origin, data)
                    // Padding is left, top, right, bottom, so the larger bottom inset of 170
                    // shifts the framed centre upward.
                    fragment.googleMap?.setPadding(
                        30, 50, 30, 170
                    )
                    fragment.googleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                selectedMarker.latitude, selectedMarker.longitude
                            ), 16f
                        )
                    )
                }

                // On failure no route is drawn.
                if(response.exceptionOrNull() != null){
                    // Without a route the camera still centres on the picked marker.
                    withContext(Dispatchers.Main) {
                        fragment.googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(marker.position, 16f)
                        )
                    }
                }
            }

        })
    }
}
