package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.util.MapAnimator
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Draws the directions that came back for the ride's zone search: each response (keyed by its end
 * point, latitude + longitude) is drawn on the ride map from the overview polyline of its first
 * route, as the map's helper draws a route (MapAnimator).
 */
internal class MapWithRideFragmentInitObserversClosure21x1(
    private val fragment: MapWithRideFragment,
    private val directions: Map<Double, GmapsDirectionsApiResponse>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The route to the zone whose marker the rider picked, else each one that came back.
        val picked = fragment.selectedMarker?.position?.let { directions[it.latitude + it.longitude] }
        (picked?.let { listOf(it) } ?: directions.values).forEach { response ->
            val route = response.routes.firstOrNull() ?: return@forEach
            MapAnimator.getInstance().animateRoute(fragment.map, PolyUtil.decode(route.overviewPolyline.points), true)
        }
    }
}
