package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Draws the directions that came back for the ride's zone search: each response (keyed by its end
 * point, latitude + longitude) is drawn from the overview polyline of its first route.
 */
internal class MapWithRideFragmentInitObserversClosure21x1(
    private val fragment: MapWithRideFragment,
    private val directions: Map<Double, GmapsDirectionsApiResponse>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        directions.values.forEach { response ->
            val route = response.routes.firstOrNull() ?: return@forEach
            fragment.destinationConfirmationUtility?.drawPath(PolyUtil.decode(route.overviewPolyline.points))
        }
    }
}
