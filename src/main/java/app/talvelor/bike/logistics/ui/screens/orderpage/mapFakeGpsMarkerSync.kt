/*
 * Writes a marker state's position into the view model's list at the given index, but only when it
 * differs from the list value, so unchanged markers cause no write.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState

internal suspend fun mapFakeGpsMarkerSync(
    markerState: MarkerState,
    loc: LatLng,
    viewModel: LogisticsSharedViewModel,
    index: Int
) {
    if (markerState.position != loc) {
        viewModel.mapMarkers[index] = markerState.position
    }
}
