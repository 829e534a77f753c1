/*
 * Draws the map overlay for an order: a marker at each end once its location state is set, and,
 * when both ends are known, a circular arc between them drawn as a polyline. The four states are
 * read during composition, so Compose redraws the overlay whenever a location or bitmap changes.
 * The arc is built from spherical offsets, so the distances used are metres on the globe, not
 * screen pixels.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.talvelor.bike.ui.theme.AppColors
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline

/**
 * Marker & polyline content for the Google Map.
 * Shows pick-up marker, drop-off marker and a curved polyline between A → B.
 */
internal class AcceptOrderScreenAcceptOrderScreenClosure14x1x1x3(
    private val pickUpLocation: MutableState<LatLng?>,
    private val pickupMarkerBitmap: MutableState<Bitmap?>,
    private val dropOffLocation: MutableState<LatLng?>,
    private val dropOffMarkerBitmap: MutableState<Bitmap?>
) : @Composable () -> Unit {

    /**
     * Each marker is independent, so one end can be shown before the other location is known.
     */
    @Composable
    override fun invoke() {
        // Both positions are read from their states when the map is drawn.
        val pickUpPosition = pickUpLocation.value
        if (pickUpPosition != null) {
            // A null icon falls back to the default map pin until the bitmap loads. The anchor
            // puts the icon's lower-right area on the point.
            Marker(
                state = MarkerState(position = pickUpPosition),
                title = "Location A",
                icon = if (pickupMarkerBitmap.value != null) BitmapDescriptorFactory.fromBitmap(
                    pickupMarkerBitmap.value!!
                ) else null,
                anchor = Offset(0.9f, 0.89f),
            )
        }

        val dropOffPosition = dropOffLocation.value
        if (dropOffPosition != null) {
            // This anchor is mirrored from the pick-up marker and puts the icon's lower-left area
            // on the point.
            Marker(
                state = MarkerState(position = dropOffPosition),
                title = "Location B",
                icon = if (dropOffMarkerBitmap.value != null) BitmapDescriptorFactory.fromBitmap(
                    dropOffMarkerBitmap.value!!
                ) else null,
                anchor = Offset(0.1f, 0.9f)
            )
        }

        // Draw a circular arc between the two markers
        if (pickUpLocation.value != null && dropOffLocation.value != null) {
            val pickUp = pickUpLocation.value!!
            val dropOff = dropOffLocation.value!!

            // Heading is in degrees from -180 to 180. A negative value means the direction points
            // west, so the endpoints are swapped to keep the perpendicular, and so the arc's
            // centre, on the same side of the chord whichever point is further east.
            var heading = SphericalUtil.computeHeading(pickUp, dropOff)
            val distance: Double
            val midPoint: LatLng
            if (heading < 0) {
                distance = SphericalUtil.computeDistanceBetween(dropOff, pickUp)
                heading = SphericalUtil.computeHeading(dropOff, pickUp)
                midPoint = SphericalUtil.computeOffset(dropOff, distance * 0.5, heading)
            } else {
                distance = SphericalUtil.computeDistanceBetween(pickUp, dropOff)
                midPoint = SphericalUtil.computeOffset(pickUp, distance * 0.5, heading)
            }

            // With ratio 0.5 and a chord of 1000 m, the radius is 1.25·1000·0.5/1 = 625 m and the
            // centre offset is 0.75·1000·0.5/1 = 375 m. Since 375² + 500² = 625², the circle
            // passes through both endpoints.
            val ratio = 0.5
            val arcRadius = (1 + ratio * ratio) * distance * 0.5 / (2 * ratio)
            val centerOffset = (1 - ratio * ratio) * distance * 0.5 / (2 * ratio)

            // Centre of the arc, offset perpendicular to the line between the markers
            val perpendicularPoint = SphericalUtil.computeOffset(midPoint, centerOffset, heading + 90)

            // Both angles are measured from the centre, so the loop below sweeps around the circle
            // from the pick-up point towards the drop-off point.
            val startAngle = SphericalUtil.computeHeading(perpendicularPoint, pickUp)
            val endAngle = SphericalUtil.computeHeading(perpendicularPoint, dropOff)

            val numberOfPoints = 1000
            val angleStep = (endAngle - startAngle) / numberOfPoints

            val bezierPoints = mutableListOf<LatLng>()
            // The sweep uses i from 0 to 999, so it stops one step short of endAngle. The exact
            // drop-off point is appended afterwards.
            for (i in 0 until numberOfPoints) {
                val currentAngle = startAngle + angleStep * i
                val point = SphericalUtil.computeOffset(perpendicularPoint, arcRadius, currentAngle)
                bezierPoints.add(point)
            }
            bezierPoints.add(dropOff)

            // Add reversed points for perfect closure with main curve
            for (i in bezierPoints.size - 2 downTo 1) {
                // After the forward pass the list holds 1001 points. This adds indices 999 down to
                // 1 in reverse, giving 2000 points that retrace the arc and end one step away from
                // pick-up.
                bezierPoints.add(bezierPoints[i])
            }

            Polyline(
                points = bezierPoints,
                color = AppColors.polylineColor,
                width = 8f
            )
        }
    }
}
