/*
 * Animates the order map camera with the given update, then shifts it by a fixed scroll; if either
 * animation throws, it centres the camera on the reach location instead.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

suspend fun animateOrderCamera(
    cameraPositionState: CameraPositionState,
    cameraUpdate: CameraUpdate,
    reachLocation: MutableState<LatLng?>
) {
    try {
        cameraPositionState.animate(cameraUpdate)
        // scrollBy takes pixel offsets: this moves the view 100 px on x and -100 px on y, and it
        // runs only after the first animate call, which suspends until that animation ends.
        val scrollUpdate = CameraUpdateFactory.scrollBy(100f, -100f)
        cameraPositionState.animate(scrollUpdate)
    } catch (ex: Exception) {
        // On failure, centre the camera on the reach location instead
        ex.message
        val newLocation = reachLocation.value
        // A null reach location becomes LatLng(0.0, 0.0) here.
        val factory = CameraUpdateFactory.newLatLng(newLocation ?: LatLng(0.0, 0.0))
        cameraPositionState.animate(factory)
    }
}
