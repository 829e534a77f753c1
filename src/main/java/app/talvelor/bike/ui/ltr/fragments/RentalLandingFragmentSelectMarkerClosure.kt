package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs when a map marker is picked: selects it, asks for a walking route from the current
 * location, then draws the route and zooms in.
 */
internal class RentalLandingFragmentSelectMarkerClosure(
    private val fragment: RentalLandingFragment,
    private val marker: Marker,
    private val filter: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val selectedMarker = fragment.rentalMapHelper.selectMarker(marker, filter)
        // Stops here when the helper returns null for this marker and filter, so no route is
        // requested.
        if(selectedMarker == null) return
        fragment.viewModel.getWalkingDirection(fragment.currentLocation, LatLng(selectedMarker.latitude, selectedMarker.longitude), "walking", callback = { response->
            fragment.lifecycleScope.launch {

                // Success and failure are checked separately; a Result never holds both, so only
                // one branch runs.
                if(response.isSuccess) {
                    val data = response.getOrThrow()
                    withContext(
                        Dispatchers.Main,
                        RentalLandingFragmentSelectMarkerClosure1x1x1x1x1x1(fragment, data)
                    )
                    // Padding is set before the camera move so the zoom-16 framing keeps the
                    // marker clear of the bottom sheet area.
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

                // On failure the marker is handed to the failure closure instead of drawing a
                // route.
                if(response.exceptionOrNull() != null){
                    withContext(
                        Dispatchers.Main,
                        RentalLandingFragmentSelectMarkerClosure1x1x1x1x2x1(marker, fragment)
                    )
                }
            }

        })
    }
}
