/*
 * Handles a marker tap as a suspend block. If the marker belongs to a swapping station, it is
 * selected and its details are shown through a main-thread launch. The marker is recorded as the
 * activity's selected marker in either case.
 */
package app.talvelor.bike.ui.wynn

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WynnTokenActivityDrawPathToNearestMarkerClosure(
    val activity: WynnTokenActivity,
    val marker: Marker,
    val identifier: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentSwappingStation = activity.mapHelper.getSwappingStation(marker)
        if (currentSwappingStation != null) {
            activity.mapHelper.selectMarker(marker)
            activity.lifecycleScope.launch(
                Dispatchers.Main,
                block = WynnTokenActivityShowSwappingStationDetailsClosure(activity, marker)
            )
        }
        activity.selectedMarker = marker
    }
}
