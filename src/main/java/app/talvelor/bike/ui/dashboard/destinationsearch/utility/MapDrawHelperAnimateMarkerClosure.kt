/*
 * Animates a marker between two positions over 500 ms by reposting itself on the handler every 16
 * ms until the linear fraction reaches 1, then sets the marker's visibility from hideOnEnd.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import android.os.Handler
import android.os.SystemClock
import android.view.animation.LinearInterpolator

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class MapDrawHelperAnimateMarkerClosure(
    val startTime: Long,
    val interpolator: LinearInterpolator,
    val startPosition: LatLng,
    val endPosition: LatLng,
    val marker: Marker,
    val handler: Handler,
    val helper: MapDrawHelper,
) : Runnable {

    val hideOnEnd = false

    override fun run() {
        val elapsedTime: Long = SystemClock.uptimeMillis() - startTime
        val dt = 500

        // Elapsed share of 500 ms: at 250 ms it is 0.5, placing the marker midway between the two
        // positions.
        val query = elapsedTime.toFloat() / dt
        val t = interpolator.getInterpolation(query)



        val lng = t * startPosition.longitude + (1 - t) * endPosition.longitude
        val lat = t * startPosition.latitude + (1 - t) * endPosition.latitude

        val newPosition = LatLng(lat, lng)
        marker.position = newPosition

        if (t < 1.0) {
            handler.postDelayed(this, 16)
        } else {
            marker.isVisible = !hideOnEnd


        }

        // Cleared on every frame, not only the last one.
        helper.isMarkerRemoved = false

    }

}
