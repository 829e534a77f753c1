/*
 * Redraws the given marker's icon with the helper's zone bitmap for the filter. It switches no
 * dispatcher, so it runs wherever the caller runs it.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope

internal class HomePageMapHelperSelectFirstMarkerClosure2x12x1(val marker: Marker, val helper: HomePageMapHelper, val filter :String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        marker.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                        helper.getBitmap(HomePageMapHelper.MarkerType.Zone, filter)
                )
        )
    }
}
