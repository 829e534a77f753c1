/*
 * Handles a chosen location by adding it to the view model's marker list, then animating the
 * camera to it in a coroutine on the given scope.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MapFakeGpsOnLocationSelected(
    private val viewModel: LogisticsSharedViewModel,
    private val scope: CoroutineScope,
    private val cameraPositionState: CameraPositionState
) : Function1<LatLng, Unit> {
    override fun invoke(lng: LatLng) {
        viewModel.mapMarkers.add(lng)
        // The marker is added before the launch, so it stays in the list even if the camera
        // animation is cancelled.
        scope.launch {
            mapFakeGpsMoveCamera(cameraPositionState, lng)
        }
    }
}
