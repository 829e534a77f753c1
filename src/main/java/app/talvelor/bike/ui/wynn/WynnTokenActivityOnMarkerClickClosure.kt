/*
 * Handles a tap on a map marker as a suspend block run in a coroutine scope. It looks up the
 * marker's zone, waits 200 ms, and shows the info window again if the same marker was tapped
 * twice. For swap-station zones it opens the details on the main dispatcher, then records the
 * marker as selected.
 */
package app.talvelor.bike.ui.wynn

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class WynnTokenActivityOnMarkerClickClosure(
    private val activity: WynnTokenActivity,
    private val marker: Marker
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val zone = activity.mMapHelper.findZone(marker)
        delay(200)

        // Tapping the already selected marker shows its info window again
        activity.selectedMarker?.let {
            if (marker == it) {
                marker.showInfoWindow()
            }
        }

        zone?.let {
            // Only a value of exactly 1 opens the details. Any other value, or a null zone, skips
            // them.
            if (it.isSwapStation == 1) {
                activity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = WynnTokenActivityShowSwappingStationDetailsClosure(activity, marker)
                )
            }
        }
        // This is assigned last so the comparison above still sees the previous selection.
        activity.selectedMarker = marker
    }
}
