/*
 * Resets the map view: it empties the view model's marker list, clears the marker selection and
 * animates the camera back out to a world view.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MapFakeGpsScreenMapFakeGpsScreenClosure4x4x1(
    private val viewModel: LogisticsSharedViewModel,
    private val scope: CoroutineScope,
    private val selectedMarkerIndex: MutableState<Int>,
    private val cameraPositionState: CameraPositionState,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.mapMarkers.clear()
        // -1 is the "nothing selected" value that the add-to-favorites action checks before
        // indexing its marker list.
        selectedMarkerIndex.value = -1
        // animate is a suspend call, so it runs in a launched coroutine; the markers and selection
        // are already cleared before the camera starts moving.
        scope.launch {
            cameraPositionState.animate(CameraUpdateFactory.newLatLngZoom(LatLng(0.0, 0.0), 2f))
        }
    }
}
