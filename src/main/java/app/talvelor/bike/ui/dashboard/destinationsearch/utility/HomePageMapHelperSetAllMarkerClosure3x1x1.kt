/*
 * Adds the prepared marker options to the helper's map and discards the returned marker; it does
 * nothing while the map is null.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.CoroutineScope

internal class HomePageMapHelperSetAllMarkerClosure3x1x1(val helper: HomePageMapHelper, val markerOptions: MarkerOptions) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        helper.mMap?.addMarker(markerOptions)
    }
}
