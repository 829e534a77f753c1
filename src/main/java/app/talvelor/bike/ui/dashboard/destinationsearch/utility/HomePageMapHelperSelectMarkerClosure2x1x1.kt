/*
 * Runs on the main thread from the marker selection closure. It redraws selectM with the zone
 * bitmap, then stores marker as the helper's zoneMarker and redraws it too, but only when its
 * snippet is 1. For any other snippet, zoneMarker is cleared.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class HomePageMapHelperSelectMarkerClosure2x1x1(val selectM: Marker, val helper: HomePageMapHelper, val filter : String, val marker: Marker) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        selectM.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                        helper.getBitmap(HomePageMapHelper.MarkerType.Zone, filter)
                )
        )
        Timber.d("Zone | Bike ${marker.title}")
        // A null snippet is not equal to 1, so zoneMarker is cleared. A non-numeric snippet throws
        // from toInt.
        if (marker.snippet?.toInt() == 1) {
            helper.zoneMarker = marker
            marker.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                            helper.getBitmap(HomePageMapHelper.MarkerType.Zone, filter)
                    )
            )
        } else {
            helper.zoneMarker = null
        }
    }
}
