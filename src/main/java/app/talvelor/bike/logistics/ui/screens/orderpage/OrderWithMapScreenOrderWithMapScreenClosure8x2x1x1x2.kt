/*
 * Supplies the map's contents: once the map has loaded, it draws a marker at the reach location
 * and a line along the first route of the directions response. Each piece is drawn only when its
 * data is present. Because it reads State values during composition, it recomposes when the loaded
 * flag, location, bitmap or response changes. The marker and route therefore appear as soon as
 * their data arrives.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.ui.theme.AppColors
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline

class OrderWithMapScreenOrderWithMapScreenClosure8x2x1x1x2(
    private val isMapLoaded: MutableState<Boolean>,
    private val reachLocation: MutableState<LatLng?>,
    private val pickupMarkerBitmap: MutableState<Bitmap?>,
    private val directionApiResponse: State<GmapsDirectionsApiResponse?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is drawn on the map until it has loaded.
        if (isMapLoaded.value) {
            val location = reachLocation.value
            if (location != null) {
                // An anchor of (0.1, 0.9) places the marker's point near the bitmap's lower left
                // corner, not at the default bottom centre.
                Marker(
                    state = MarkerState(location),
                    anchor = Offset(0.1f, 0.9f),
                    flat = false,
                    icon = pickupMarkerBitmap.value?.let { BitmapDescriptorFactory.fromBitmap(it) },
                    title = "Location B"
                )
            }
            val value = directionApiResponse.value
            // The isNotEmpty check keeps get(0) from failing on an empty route list.
            if (value != null && value.routes.isNotEmpty()) {
                // The route is the first route's overview polyline.
                val decodedPoints = PolyUtil.decode(value.routes.get(0).overviewPolyline.points)
                Polyline(
                    points = decodedPoints,
                    color = AppColors.routeColor,
                    width = 8.0f
                )
            }
        }
    }
}
