/*
 * Draws one draggable azure marker per location in the list and keeps two position sources in
 * step: list changes are pushed into each cached MarkerState, and drags are written back to the
 * view model's list by index. States are cached per index and reused across recompositions.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

internal class MapFakeGpsScreenMapFakeGpsScreenClosure4x2(
    private val fakeGpsMarkers: List<LatLng>,
    private val markerStates: SnapshotStateMap<Int, MarkerState>,
    private val viewModel: LogisticsSharedViewModel,
    private val selectedMarkerIndex: MutableState<Int>
) {
    @Composable
    operator fun invoke() {
        fakeGpsMarkers.forEachIndexed { index, loc ->
            val state = markerStates.getOrPut(index) {
                MarkerState(position = loc)
            }
            // Restarts whenever the list value at this index changes, copying it into the state so
            // edits to the list move the marker.
            LaunchedEffect(key1 = loc) {
                if (state.position != loc) {
                    state.position = loc
                }
            }

            // Update view model
            LaunchedEffect(key1 = state.position) {
                // Keyed on state.position, this reruns after each drag update; the sync writes
                // back only when the dragged position differs from the list value.
                mapFakeGpsMarkerSync(markerState = state, loc = loc, viewModel = viewModel, index = index)
            }

            // Show marker location info in snippet
            val lat = state.position.latitude
            val lng = state.position.longitude
            // Example: a position of 52.5, 13.4 yields the snippet "Lat: 52.5, Lng: 13.4".
            val snippet = buildString {
                append("Lat: $lat, Lng: ")

                append(lng)
            }

            val icon = BitmapDescriptorFactory.defaultMarker(
                BitmapDescriptorFactory.HUE_AZURE
            )

            // Remembered per index, so the same click handler object is reused on recomposition
            // instead of being rebuilt each time.
            val onInfoWindowClick = remember(index) {
                MapFakeGpsMarkerClick(
                    index = index,
                    selectedMarkerIndex = selectedMarkerIndex
                )
            }

            Marker(
                state = state,
                draggable = true,
                title = "Fake GPS Location",
                snippet = snippet,
                icon = icon,
                onInfoWindowClick = onInfoWindowClick
            )
        }
    }
}
