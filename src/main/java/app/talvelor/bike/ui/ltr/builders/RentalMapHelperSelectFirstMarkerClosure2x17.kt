/*
 * Marks the marker held in markerRef as the selected one on the RentalMapHelper, giving it the
 * ScaledZone bitmap for the filter string. If another marker was already selected, that marker
 * goes back to the plain Zone bitmap. The helper's currentMarker decides which branch runs.
 */
package app.talvelor.bike.ui.ltr.builders

import app.talvelor.bike.ui.dashboard.destinationsearch.utility.HomePageMapHelper
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * markerRef is read only when this runs, so a marker stored after construction is still used.
 */
internal class RentalMapHelperSelectFirstMarkerClosure2x17(
    private val helper: RentalMapHelper,
    private val filter: String,
    private val markerRef: AtomicReference<Marker?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val current = helper.currentMarker
        if (current != null){
            // A marker is already selected: update it on the main thread
            // The previous selection goes back to the plain zone icon and the captured marker (if
            // any) becomes the scaled, current one.
            withContext(Dispatchers.Main) {
                val marker = markerRef.get()
                // An empty reference, or the marker that is already selected, leaves the icons and
                // currentMarker unchanged.
                if (marker != null && marker != current) {
                    current.setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                            helper.getBitmap(HomePageMapHelper.MarkerType.Zone, filter)
                        )
                    )
                    helper.currentMarker = marker
                    marker.setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                            helper.getBitmap(HomePageMapHelper.MarkerType.ScaledZone, filter)
                        )
                    )
                }
            }
        }else{
            // With no current and no captured marker, nothing becomes selected. Unlike the branch
            // above, this path does not switch to Main and runs on the caller's dispatcher.
            val marker = markerRef.get() ?: return
            helper.currentMarker = marker
            val bitmap = helper.getBitmap(HomePageMapHelper.MarkerType.ScaledZone, filter)
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }
    }
}
