/*
 * Draws a test ride on a Google Map: an anchor marker, a moving vehicle marker, the test-ride zone
 * circle and a preferred-route polyline. updateMap passes each location fix to drawVehicleMarker.
 * That method creates the vehicle marker once on the main thread, then animates its position and
 * bearing with Handler runnables over 500 ms in 16 ms steps, frames the camera around anchor and
 * vehicle, and draws the zone stored in LocalStorage. moveCameraTo and drawZoneMarker replace the
 * anchor and clear the circle, so the next fix redraws the circle. The markers, the circle, the
 * last location and two busy flags are shared between coroutines and main-thread runnables.
 */
package app.talvelor.bike.ui.testRide.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import androidx.appcompat.content.res.AppCompatResources
import android.widget.FrameLayout

import app.talvelor.bike.R
import app.talvelor.bike.util.LocalStorage

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TestRideMapHelper(val context: Context, val map: GoogleMap){

    val mapBounder: LatLngBounds.Builder = LatLngBounds.Builder()
    /**
     * A single instance reused by drawMarker, so every anchor marker is built from the same
     * options object with its position and title overwritten.
     */
    val markerOptions = MarkerOptions()
    val localStorage: LocalStorage = LocalStorage.getInstance(context)

    /**
     * Set only by drawZoneMarker; while non-null, each vehicle update frames the camera around
     * both this marker and the vehicle.
     */
    private var anchorMarker: Marker? = null
    /**
     * Added at most once while null; drawZoneMarker clears it so the following vehicle update adds
     * it again.
     */
    private var zoneCircle: Circle? = null

    private val testLabel = "TEST"
    /**
     * May be null, in which case getBitmap returns null.
     */
    private val testRideIcon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_location_test_ride)

    private var vehicleMarker: Marker? = null
    /**
     * The last fix handed to drawVehicleMarker, read by updateMapCamera.
     */
    private var vehicleLocation: Location? = null
    /**
     * Blocks overlapping drawVehicleMarker calls. The move animation clears it on its first frame,
     * not when the animation ends.
     */
    private var isVehicleDrawing = false
    /**
     * True while a rotation runnable is running, so a new bearing is ignored until the current
     * turn finishes.
     */
    private var isRotating = false

    suspend fun drawMarker(id: String, location:LatLng?): MarkerOptions {
        // location must be non-null; a null value throws here.
        val markerOptions = markerOptions.position(location!!).title(id)
        val markerBitmap = getBitmap(isAnchor = true)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap!!))
        return markerOptions
    }

    /**
     * Renders the vector drawable into a bitmap on the IO dispatcher. For example, a 96×96 icon
     * gives 96×96 for anchors and 48×48 otherwise.
     */
    private suspend fun getBitmap(isAnchor: Boolean): Bitmap? = withContext(Dispatchers.IO) {
        val drawable = testRideIcon ?: return@withContext null
        // anchor markers use the icon's full size, other markers half of it
        val scale = if (isAnchor) 1 else 2
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth / scale,
            drawable.intrinsicHeight / scale,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        bitmap
    }

    suspend fun drawVehicleMarker(currentLocation: Location, mapLayout: FrameLayout?) {
        if (isVehicleDrawing) return
        isVehicleDrawing = true

        // The marker bitmap is scaled to 20sdp wide by 40sdp tall, without filtering.
        val height =
            context.resources.getDimension(R.dimen._40sdp).toInt()
        val width =
            context.resources.getDimension(R.dimen._20sdp).toInt()
        val imageIcon = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.ic_wynn_girl
        )
        val resizedBitmap = Bitmap.createScaledBitmap(
            imageIcon,
            width, height, false
        )

        val icon = BitmapDescriptorFactory.fromBitmap(resizedBitmap)

        //vehicle marker
        if (null == vehicleLocation) {
            vehicleLocation = currentLocation
        }
        //This code is used to add current location marker
        withContext(Dispatchers.Main) {
            // The marker is created only on the first call; later calls move the existing marker.
            if (vehicleMarker == null) {
                vehicleMarker = map?.addMarker(
                    MarkerOptions()
                        .position(
                            LatLng(
                                currentLocation.latitude,
                                currentLocation.longitude
                            )
                        )
                        .flat(true)
                        .anchor(0.5f, 0.3f)
                        .icon(icon)
                )

            }
        }
        withContext(Dispatchers.Main) {
            vehicleMarker!!.let {
                val destination =
                    LatLng(currentLocation.latitude, currentLocation.longitude)
                val handler = Handler()
                val start = SystemClock.uptimeMillis()
                val proj = map?.projection
                // Converts the marker's position to a screen point and back to get the animation's
                // starting coordinate.
                val startPoint =
                    proj!!.toScreenLocation(it.position)
                val startLatLng: LatLng = proj.fromScreenLocation(startPoint)
                val duration: Long = 500

                val interpolator: Interpolator = LinearInterpolator()
                handler.post(object : Runnable {
                    override fun run() {
                        val elapsed = SystemClock.uptimeMillis() - start
                        // Linear blend over 500 ms. At 250 ms, v is 0.5 and the marker sits
                        // halfway between its old and new position.
                        val t = elapsed / duration.toFloat()
                        val v = interpolator.getInterpolation(t)
                        val lng        = v * destination.longitude + (1 - v) * startLatLng.longitude
                        val lat        = v * destination.latitude + (1 - v) * startLatLng.latitude
                        it.position    = LatLng(lat, lng)
                        // Reposts every 16 ms until v reaches 1, then makes the marker visible.
                        if (v < 1.0) {
                            // Post again 16ms later.
                            handler.postDelayed(this, 16)
                        } else {
                            it.isVisible = true
                        }
                        isVehicleDrawing = false
                    }
                })
                //Determine bearing
                val bearing: Float = currentLocation.bearing
                // A rotation starts only if none is running. It blends linearly from the marker's
                // current rotation to the fix's bearing over the same 500 ms.
                if (!isRotating) {
                    val handlerRoteate = Handler(Looper.getMainLooper())
                    handlerRoteate.post(rotateMarker(
                        start = SystemClock.uptimeMillis(),
                        interpolator = LinearInterpolator(),
                        toRotation = bearing,
                        startRotation = it.rotation,
                        marker = it,
                        handler = handlerRoteate
                    ))
                }
                if(null != anchorMarker) {
                    val builder = LatLngBounds.Builder()
                    builder.include(anchorMarker!!.position)
                    builder.include(it.position)

                    val centerBound = builder.build().center
                    // Adds two points 100 m from the centre, at headings 45° and 215°. This keeps
                    // the bounds from collapsing when the anchor and vehicle are close together,
                    // so the camera does not zoom in fully.
                    val east = SphericalUtil.computeOffset(centerBound,100.0,45.0)
                    val west = SphericalUtil.computeOffset(centerBound,100.0,215.0)
                    builder.include(east).include(west)

                    val padding = 120
                    // The bounds are fitted to the layout's measured size, reduced by 100 px in
                    // width and 180 px in height, with 120 px padding. mapLayout must be non-null
                    // here.
                    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                        builder.build(),
                        mapLayout!!.measuredWidth - 100,
                        mapLayout.measuredHeight - 180,
                        padding
                    )

                    map?.animateCamera(cameraUpdate)
                }
            }
        }

        // Recorded after the animation is posted, so updateMapCamera centres on the newest fix.
        vehicleLocation = currentLocation

        withContext(Dispatchers.Main) {
            val zoneRadiusWith = localStorage?.testRideZone
            if (zoneRadiusWith != null) {
                // A zone whose latitude or longitude is exactly 0.0 is treated as unset and
                // nothing is drawn.
                if(zoneRadiusWith.latitude != 0.0 && zoneRadiusWith.longitude != 0.0) {
                    val center = LatLng(zoneRadiusWith.latitude, zoneRadiusWith.longitude)
                    val radiusWith = zoneRadiusWith.geo_zone_radius
                    val latLngList = zoneRadiusWith.preferred_routes.map { LatLng(it.latitude,it.longitude)}

                    // A route polyline is added on every call where the stored zone has preferred
                    // routes.
                    if (!latLngList.isNullOrEmpty()) {
                        val polylineOptions = PolylineOptions()
                        polylineOptions.addAll(latLngList)
                        polylineOptions.color(Color.RED)
                        polylineOptions.width(5f)

                        map.addPolyline(polylineOptions)
                    }
                    // The radius comes from geo_zone_radius and is used as metres by
                    // CircleOptions. The outline and fill use the app's light-green colours.
                    val circleOptions = CircleOptions()
                        .center(center)
                        .radius(radiusWith.toDouble())
                        .strokeWidth(3f)
                        .strokeColor(androidx.core.content.ContextCompat.getColor(context, R.color.appLightGreenColor))
                        .fillColor(androidx.core.content.ContextCompat.getColor(context, R.color.appLightGreenColorTrans))
                    if (zoneCircle == null) {
                        zoneCircle = map?.addCircle(circleOptions)
                    }
                }
            }
        }
    }

    /**
     * Builds the runnable that turns the marker. It sets isRotating on each frame and clears it
     * once the interpolated fraction reaches 1.
     */
    private fun rotateMarker(
        start: Long,
        interpolator: Interpolator,
        toRotation: Float,
        startRotation: Float,
        marker: Marker,
        handler: Handler
    ): Runnable = object : Runnable {
        override fun run() {
            isRotating = true
            val elapsed = SystemClock.uptimeMillis() - start
            // Same 500 ms linear timing as the position animation, so the turn and the move finish
            // together.
            val t = interpolator.getInterpolation(elapsed / 500f)
            marker.rotation = t * toRotation + (1 - t) * startRotation
            if (t < 1.0) {
                handler.postDelayed(this, 16)
            } else {
                isRotating = false
            }
        }
    }

    /**
     * Locate-me: centres the camera on the vehicle's last drawn position at zoom 15; before the
     * first position nothing moves.
     */
    fun updateMapCamera() {
        vehicleLocation?.let {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 15f))
        }
    }

    /**
     * A new location fix: moves the vehicle marker (and frames it with the anchor); a null fix
     * draws nothing.
     */
    suspend fun updateMap(location: Location?, mapLayout: FrameLayout?) {
        // The marker is only redrawn when a fix exists.
        location?.let { drawVehicleMarker(it, mapLayout) }
    }

    /**
     * Places the test-ride anchor at the given point and moves the camera there at zoom 15.
     */
    suspend fun moveCameraTo(latLng: LatLng) {
        // Replaces the anchor before animating. drawZoneMarker includes a 300 ms delay, so the
        // camera moves after the new anchor is added.
        drawZoneMarker(latLng)
        withContext(Dispatchers.Main) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        }
    }

    /**
     * Removes the old anchor and circle on the main thread, waits 300 ms, and builds the new
     * marker's bitmap off the main thread. The marker is added back on the main thread with title
     * "1".
     */
    suspend fun drawZoneMarker(zoneCenter: LatLng) {
       withContext(Dispatchers.Main) {
                map?.let {
                    // The circle is cleared together with the anchor, so the zone is redrawn
                    // around the next vehicle fix.
                    anchorMarker?.remove()
                    anchorMarker = null
                    zoneCircle?.remove()
                    zoneCircle = null
                }
        }
        delay(300)
        val markerO = drawMarker("1", zoneCenter)
        withContext(Dispatchers.Main) {
            anchorMarker = map.addMarker(markerO)
        }
    }
}
