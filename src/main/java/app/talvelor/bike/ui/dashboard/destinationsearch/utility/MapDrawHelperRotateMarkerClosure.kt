/*
 * Turns a marker from startRotation to rotation over 500 ms, reposting itself every 4 ms and
 * holding the helper's isMapAnimated flag true until the fraction reaches 1.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import android.os.Handler
import android.os.SystemClock
import android.view.animation.LinearInterpolator

import com.google.android.gms.maps.model.Marker

class MapDrawHelperRotateMarkerClosure(
    val helper: MapDrawHelper,
    val startTime: Long,
    val interpolator: LinearInterpolator,
    val rotation: Float,
    val startRotation: Float,
    val marker: Marker,
    val handler: Handler,
) : Runnable {

    override fun run() {

        helper.isMapAnimated = true

        val elapsedTime: Long = SystemClock.uptimeMillis() - startTime
        val dt = 500

        val query = elapsedTime.toFloat() / dt
        val t = interpolator.getInterpolation(query)

        // With start 0 and target 90, t of 0.5 gives 45.
        var rotateAngle = rotation * t + (1 - t) * startRotation
        // Angles past -180 are halved: -200 becomes -100, while -150 and positive angles pass
        // unchanged.
        if (-rotateAngle > 180)
            rotateAngle = rotateAngle / 2


        marker.rotation = rotateAngle

        if (t < 1.0) {
            handler.postDelayed(this, 4)
        } else {
            helper.isMapAnimated = false

        }
    }

}
