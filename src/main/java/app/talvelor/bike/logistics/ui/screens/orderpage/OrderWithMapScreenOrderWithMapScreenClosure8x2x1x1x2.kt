package app.talvelor.bike.logistics.ui.screens.orderpage

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.OffsetKt
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.ui.theme.AppColors
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.PolylineKt

/**
 * Map content: a pickup marker at the reach location and the route polyline, drawn only after the
 * map reports it has loaded.
 */
class OrderWithMapScreenOrderWithMapScreenClosure8x2x1x1x2(
    isMapLoaded: MutableState<Boolean>,
    reachLocation: MutableState<LatLng?>,
    pickupMarkerBitmap: MutableState<Bitmap?>,
    directionApiResponse: State<GmapsDirectionsApiResponse?>
) : (Composer, Int) -> Unit {
    private val isMapLoaded = isMapLoaded
    
    private val reachLocation = reachLocation
    
    private val pickupMarkerBitmap = pickupMarkerBitmap
    
    private val directionApiResponse = directionApiResponse
    
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !(composer as ComposerImpl).A()) {
            if (isMapLoaded.value) {
                val location = reachLocation.value
                val composerImpl = composer as ComposerImpl
                // Group start keyed by the constant; the matching end comes after the optional
                // marker, so the group exists whether or not a location is set.
                composerImpl.X(237526855)
                if (location != null) {
                    val markerState = MarkerState(location)
                    // With no custom bitmap the descriptor is null and the marker uses its default
                    // icon.
                    val descriptor = pickupMarkerBitmap.value?.let { BitmapDescriptorFactory.fromBitmap(it) }
                    MarkerKt.a(
                        markerState,
                        0.0f,
                        OffsetKt.a(0.1f, 0.9f),
                        false,
                        false,
                        descriptor,
                        0L,
                        0.0f,
                        null,
                        null,
                        "Location B",
                        false,
                        0.0f,
                        null,
                        null,
                        null,
                        null,
                        composerImpl,
                        287104,
                        6,
                        129994
                    )
                }
                composerImpl.r(false)
                val value = directionApiResponse.value
                if (value != null) {
                    composerImpl.X(237550392)
                    // Only the first route is drawn; a response with an empty routes list throws
                    // here.
                    val decodedPoints = PolyUtil.decode(value.routes.get(0).overviewPolyline.points)
                    PolylineKt.a(
                        decodedPoints,
                        false,
                        AppColors.routeColor,
                        null,
                        false,
                        0,
                        null,
                        null,
                        null,
                        false,
                        8.0f,
                        0.0f,
                        null,
                        composerImpl,
                        392,
                        6,
                        7162
                    )
                    // Ends the polyline group, which is started only when a directions response
                    // exists, keeping the starts and ends paired.
                    composerImpl.r(false)
                }
            }
        } else {
            (composer as ComposerImpl).Q()
        }
    }
}
