/*
 * Captures a HomePageMapHelper, a HomeInfoWindowAdapter, a map Marker, a Double duration, a
 * Distance and a directions API response, and exposes them as a suspending function of a
 * CoroutineScope that returns Unit, so it can be passed where a coroutine block is expected.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import app.talvelor.bike.models.gmapsresponse.Distance
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.HomeInfoWindowAdapter

import com.google.android.gms.maps.model.Marker

import kotlinx.coroutines.CoroutineScope

internal class HomePageMapHelperDrawPathToMarkerClosure2x1(
    private val helper: HomePageMapHelper,
    private val adapter: HomeInfoWindowAdapter,
    private val marker: Marker,
    private val duration: Double,
    private val distance: Distance,
    private val galviVioRoutingResponse: GmapsDirectionsApiResponse
) : suspend (CoroutineScope) -> Unit {
    /**
     * invoke throws a NullPointerException straight away, without reading any captured field, so
     * callers see an exception and never a normal return.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
