/*
 * Animates the camera to the given location at zoom level 15, suspending the caller until the
 * animation finishes or is cancelled.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

internal suspend fun mapFakeGpsMoveCamera(
    cameraPositionState: CameraPositionState,
    location: LatLng
) {
    cameraPositionState.animate(
        CameraUpdateFactory.newLatLngZoom(location, 15f)
    )
}
