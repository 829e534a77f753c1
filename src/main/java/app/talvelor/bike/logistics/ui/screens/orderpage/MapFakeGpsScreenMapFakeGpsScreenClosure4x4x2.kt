/*
 * Adds the currently selected marker's coordinate to the view model's routePoints list and tells
 * the user the result with a short toast. It skips the add if that coordinate is already in the
 * list.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import com.google.android.gms.maps.model.LatLng

internal class MapFakeGpsScreenMapFakeGpsScreenClosure4x4x2(
    private val fakeGpsMarkers: List<LatLng>,
    private val viewModel: LogisticsSharedViewModel,
    private val context: Context,
    private val selectedMarkerIndex: MutableState<Int>,
) : () -> Unit {
    override operator fun invoke() {
        // Any value other than -1 is used directly as an index into fakeGpsMarkers, so it must be
        // within that list's bounds.
        if (selectedMarkerIndex.value != -1) {
            val fakeLocation = fakeGpsMarkers[selectedMarkerIndex.value]
            val favorites = viewModel.routePoints
            // Only add if not already present
            if (!favorites.contains(fakeLocation)) {
                favorites.add(fakeLocation)
            }
            // The same confirmation appears even when the location was already in the list and
            // nothing was added.
            Toast.makeText(context, "Location added to favorites", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "No marker selected", Toast.LENGTH_SHORT).show()
        }
    }
}
