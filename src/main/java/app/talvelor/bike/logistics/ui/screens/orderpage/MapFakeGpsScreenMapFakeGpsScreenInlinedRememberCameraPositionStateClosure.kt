/*
 * Builds the map's initial camera state, centred on latitude 0, longitude 0 at zoom 2, giving a
 * wide world view before any location is chosen.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class MapFakeGpsScreenMapFakeGpsScreenInlinedRememberCameraPositionStateClosure : Function0<CameraPositionState> {
    override fun invoke(): CameraPositionState {
        return CameraPositionState().apply {
            position = CameraPosition.fromLatLngZoom(LatLng(0.0,0.0),2f)
        }
    }
}
