/*
 * Runs after a directions response has arrived: it installs the info window adapter, tags the
 * marker with the trip duration and opens its window, then rebuilds the helper's pathPoints. Only
 * when the route distance is at most 3000 does it fill those points and replace the animator's
 * polyline with a new dotted one on the helper's map.
 */
package app.talvelor.bike.ui.ltr.builders

import android.graphics.Color
import app.talvelor.bike.models.gmapsresponse.Distance
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.HomeInfoWindowAdapter
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.YuluMapAnimator
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.SquareCap
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/** Shows the marker's info window and, for routes up to 3000, draws an animated dotted path to it. */
internal class RentalMapHelperDrawPathToMarkerClosure2x1(
    private val helper: RentalMapHelper,
    private val adapter: HomeInfoWindowAdapter,
    private val cabMarker: Marker?,
    private val duration: Double,
    private val distance: Distance,
    private val currentLatLng: LatLng,
    private val gmapsDirectionsApiResponse: GmapsDirectionsApiResponse,
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // The adapter is set before showInfoWindow so the window it opens uses this adapter.
        helper.map.setInfoWindowAdapter(adapter)
        // The duration travels as the marker's tag string, for example 4.5 becomes "4.5".
        cabMarker?.tag = duration.toString()
        if (cabMarker != null && !cabMarker.isInfoWindowShown) {
            cabMarker.showInfoWindow()
        }
        // Cleared before the distance check, so long routes leave the path empty.
        helper.pathPoints.clear()
        Timber.d("Distance value => ${distance.value}")
        // Distance 2500 takes this branch and draws the path; 3200 skips it, leaving pathPoints
        // empty and only logging.
        return if (distance.value <= 3000) {
            helper.pathPoints.add(currentLatLng)
            // Starts at the user's position, then appends the decoded overview polyline of the
            // first route; routes must not be empty, or indexing fails.
            helper.pathPoints.addAll(PolyUtil.decode(gmapsDirectionsApiResponse.routes[0].overviewPolyline.points))
            helper.map.run {
                val animator = helper.mapAnimator
                animator.color = Color.parseColor("#37C692")
                animator.polyType = YuluMapAnimator.PolyType.DOTTED
                val polyLineOptions = PolylineOptions().apply {
                    width(10f)
                    color(animator.color)
                    startCap(SquareCap())
                    endCap(SquareCap())
                    jointType(JointType.ROUND)
                }
                // Removing the previous polyline first keeps only one path on the map across
                // repeated calls.
                animator.polyline?.remove()
                animator.polyline = addPolyline(polyLineOptions)
                // The dotted pattern, then the route's points (drawn at once, not animated).
                animator.polyline?.pattern = animator.pattern
                // A copy of pathPoints is handed over, so later changes to the helper's list do
                // not reach the drawn line.
                animator.polyline?.points = ArrayList(helper.pathPoints)
            }
            // Both branches return null; the nullable Unit result carries no information.
            null
        } else {
            Timber.d("Animate camera => ${distance.value}")
            null
        }
    }
}
