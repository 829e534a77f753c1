/*
 * Places markers, route lines and camera moves on a GoogleMap, building marker icons with
 * ToolTipMarkerCreator and the held activity. The marker methods add their MarkerOptions through
 * runOnUiThread, and only while the activity is not finishing. showDestinationMarkers stores the
 * DestinationDetails and asks the draw helper for a route between destination and source. It then
 * animates the camera to the destination. drawPath sends a point list to a MapAnimator on the main
 * looper, drawCurvedPolyline and animatePoints draw Bezier arcs between consecutive points, and
 * openNavigation hands a destination to the Google Maps app.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.customView.tooltip.MarkerStyleType
import app.talvelor.bike.customView.tooltip.ToolTipMarkerCreator
import app.talvelor.bike.customView.tooltip.ToolTipType
import app.talvelor.bike.models.DestinationDetails
import app.talvelor.bike.util.MapAnimator
import app.talvelor.bike.util.Util

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.maps.android.SphericalUtil

import kotlinx.coroutines.launch

/**
 * All constructor values are nullable; each method quietly does nothing, or skips that part of its
 * work, when the activity, map, anchor view or draw helper it needs is null.
 */
class MapDestinationConfirmationUtility(
    val activity: FragmentActivity?,
    val anchorView: View?,
    var currentLocation: LatLng?,
    @JvmField val map: GoogleMap?,
    val drawHelper: MapDrawHelper?
) {
    @JvmField
    var selectedMarker: Marker? = null
    /**
     * Drives the delayed camera move to the destination in showDestinationMarkers.
     */
    @JvmField
    val animator = MapAnimator()
    @JvmField
    val routeAnimator = MapAnimator()
    /**
     * Assigned by showDestinationMarkers, which reads the zone name and time to reach from it for
     * the destination tooltip.
     */
    var destinationDetails: DestinationDetails? = null

    /**
     * Adds up to three markers: the source with a tooltip, the vehicle marker styled by
     * bikecategory2, and a small red dot at the zone location. The source marker's title carries
     * mapId and its snippet the battery level.
     */
    fun addMarkers(
        bikecategory: Int, bikecategory2: Int, mapId: Long, source: LatLng, distance: Double,
        batteryLevel: Long, instructions: String?, ebikeLatLng: LatLng, yuluZoneLatLng: LatLng,
        yuluZoneId: Long?
    ) {
        activity?.run {
            val sourceMarker = MarkerOptions()
                .position(source)
                .title("$mapId")
                .snippet("$batteryLevel")
            // The source MarkerOptions is always built, but it reaches the map only inside this
            // branch, so a null instructions value leaves the source off the map entirely.
            if (instructions != null) {
                val toolTip =
                    ToolTipMarkerCreator().apply {
                        setData2(source,
                            instructions,
                            "$distance",
                            "$batteryLevel")
                        this.bikeCategory = bikecategory
                        initialize(
                            this@run,
                            ToolTipType.ADDRESS_TO_NAVIGATION.value,
                            MarkerStyleType.YULU_MARKER.value
                        )
                    }.createMarkerBitmap()
                // When no bitmap is produced, the marker keeps the map's default icon.
                toolTip?.let {
                    sourceMarker.icon(it)
                }
                // runOnUiThread runs the block at once when already on the main thread and posts
                // it otherwise, so the marker may appear after this method returns.
                if (!isFinishing) {
                    runOnUiThread {
                        this@MapDestinationConfirmationUtility.map?.addMarker(sourceMarker)
                    }
                }
            }

            // Title is the zone id, or an empty string when yuluZoneId is null.
            val ebikeMarker = MarkerOptions()
                .position(ebikeLatLng)
                .title(yuluZoneId?.toString() ?: "")
                .snippet("0")
            // The first apply sets category, style and activity, and only then does the second
            // call buildView, so the view is built from those values.
            ToolTipMarkerCreator().apply {
                this.bikeCategory = bikecategory2
                markerStyle = MarkerStyleType.YULU_MARKER.value
                activity = this@run
            }.apply {
                buildView()
            }.createMarkerBitmap()?.let {
                ebikeMarker.icon(it)
            }
            if (!isFinishing) {
                runOnUiThread {
                    this@MapDestinationConfirmationUtility.map?.addMarker(ebikeMarker)
                }
            }

            val yuluZoneLocationMarker = MarkerOptions()
                .position(yuluZoneLatLng)
                .title("")
                .snippet("")
            ToolTipMarkerCreator().apply {
                isSmall = true
                markerStyle = MarkerStyleType.RED_DOT.value
                activity = this@run
            }.apply {
                buildView()
            }.createMarkerBitmap()?.let {
                yuluZoneLocationMarker.icon(it)
            }
            if (!isFinishing) {
                runOnUiThread {
                    this@MapDestinationConfirmationUtility.map?.addMarker(yuluZoneLocationMarker)
                }
            }
        }
    }

    /**
     * Must be called on a thread with a Looper, because the no-argument Handler below binds to the
     * calling thread's looper and throws without one.
     */
    fun showDestinationMarkers(
        vehicle_type: Int,
        source: LatLng,
        destination: LatLng,
        destinationDetails: DestinationDetails?
    ) {
        this.destinationDetails = destinationDetails
        // This writes into the caller's DestinationDetails object, not a copy.
        destinationDetails?.vehicle_type = vehicle_type
        activity?.run {
            val destMarkerOptions = MarkerOptions()
                .position(destination)
                .title("${destinationDetails?.destination_zone_id ?: ""}")
                .snippet("0")

            // With no zone name, no tooltip is built and the destination keeps the default marker
            // icon.
            this@MapDestinationConfirmationUtility.destinationDetails?.destination_zone_name?.let { destName ->
                ToolTipMarkerCreator().apply {
                    // A null is_private falls back to category 0.
                    bikeCategory = destinationDetails?.is_private ?: 0
                    setData2(destination,
                        destName,
                        "${this@MapDestinationConfirmationUtility.destinationDetails?.destination_time_to_reach}",
                        "0")
                    initialize(this@run,
                        ToolTipType.NEAREST_ZONE.value,
                        MarkerStyleType.YULU_MARKER.value)
                }.createMarkerBitmap()?.let {
                    destMarkerOptions.icon(it)
                }
            }
            if (!isFinishing) {
                runOnUiThread {
                    this@MapDestinationConfirmationUtility.map?.addMarker(destMarkerOptions)
                }
            }

            val yuluZoneLocationMarker = MarkerOptions()
                .position(source)
                .title("")
                .snippet("")
            ToolTipMarkerCreator().apply {
                isSmall = true
                markerStyle = MarkerStyleType.RED_DOT.value
                activity = this@run
            }.apply {
                buildView()
            }.createMarkerBitmap()?.let {
                yuluZoneLocationMarker.icon(it)
            }
            if (!isFinishing) {
                runOnUiThread {
                    this@MapDestinationConfirmationUtility.map?.addMarker(yuluZoneLocationMarker)
                }
            }

            // The remote-config flag IS_DEFAULT_MAP picks the route source. When it is true, a
            // DownloadTask fetches the URL from getRouteUrl; when it is false, the view model is
            // asked for directions. Both are given destination first and source second.
            drawHelper?.apply {
                val mapStyle =
                    YuluConsumerApplication.getInstance().remoteConfig.getBoolean("IS_DEFAULT_MAP")
                if (mapStyle) {
                    val url = getRouteUrl(
                        rootView, destination, source
                    )
                    var downloadTask = DownloadTask()
                    downloadTask.execute(url)
                } else {
                    if (modeLiveData.value == true) {
                        viewModel?.getDirectionsWithId(
                            destination, source, true, "DEFAULT"
                        )
                    } else {
                        viewModel?.getDirectionsWithId(
                            destination, source, true, "DEFAULT"
                        )
                    }
                }
            }

            // After 200 ms the camera moves to the destination at zoom 14, animated over 1200 ms.
            // This only happens when the map is non-null at that moment.
            Handler().postDelayed({
                map?.let {
                    animator.animateTo(
                        it,
                        destination.latitude,
                        destination.longitude,
                        14f,
                        1200L
                    )
                }
            }, 200)
        }
    }

    /**
     * Points 5 metres or less apart (SphericalUtil distance) draw nothing. Otherwise a wider
     * straight line is drawn first, and then a curved line with zIndex 2, which places it above
     * the straight one.
     */
    fun drawCurvedPolyline(organizer: LatLng, assignee: LatLng) {
        val distance2Point = SphericalUtil.computeDistanceBetween(organizer, assignee)
        if (distance2Point > 5) {
            val polylineOptions =
                PolylineOptions().clickable(false).add(organizer, assignee).startCap(RoundCap())
                    .width(13f).color(Color.parseColor("#567B7B7B")).jointType(JointType.ROUND)
            map?.addPolyline(polylineOptions)
            val polylineRegularOptions = PolylineOptions()
            polylineRegularOptions.startCap(RoundCap())
                .width(10f)
                .color(Color.parseColor("#6b6b6b"))
                .jointType(JointType.ROUND)
                .endCap(RoundCap())
                .zIndex(2f)
            polylineRegularOptions.geodesic(true)
            // The returned array's first two entries are used as the two inner control points of a
            // cubic Bezier between organizer and assignee.
            val curves = BezierCurveUtils.Companion.bezierArcPoints(
                0.15,
                organizer,
                assignee,
            )
            // Samples t from 0.0 to 1.0 in steps of 0.005
            for (step in 0 until 1005 step 5) {
                // The counter is an integer, so t lands exactly on 1000/1000.0 = 1.0 at the end.
                // That gives 201 samples: 0.0, 0.005, and so on up to 1.0.
                val t = step / 1000.0
                // If either control point is null, no point is added in any iteration, and the
                // polyline below is added with no points.
                if (!(curves[0] == null || curves[1] == null)) {
                    val point = curves[0] as LatLng
                    val point2 = curves[1] as LatLng
                    polylineRegularOptions.add(
                        BezierCurveUtils.Companion.cubicBezierPoint(
                            organizer, point, point2, assignee, t
                        )
                    )
                }
            }
            map?.addPolyline(polylineRegularOptions)
        }
    }

    /**
     * A null or empty list becomes an empty route, which is still passed to the animator with
     * fitCamera true.
     */
    fun drawPath(list: List<LatLng>?) {
        activity?.run {
            // The coroutine belongs to the activity's lifecycle, so it is cancelled if the
            // activity is destroyed before it starts. The Handler then posts the animation to the
            // main looper.
            lifecycleScope.launch {
                val route = ArrayList<LatLng>()
                if (!list.isNullOrEmpty()) {
                    route.addAll(list)
                }
                Handler(Looper.getMainLooper()).post {
                    animateRouteOnMain(this@MapDestinationConfirmationUtility, route,true)
                }
            }
        }
    }

    /**
     * Uses the map of the instance passed in, not necessarily this one's. Each call builds a fresh
     * MapAnimator, and any exception is recorded in Crashlytics and not rethrown.
     */
    fun animateRouteOnMain(mapDestinationConfirmationUtility: MapDestinationConfirmationUtility, route: ArrayList<LatLng>,fitCamera: Boolean) {
        try {
            val routeAnimator = MapAnimator()
            routeAnimator.animateRoute(mapDestinationConfirmationUtility.map,route,fitCamera)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * A null destination does nothing. Otherwise the URI uses mode=w when walking and mode=l when
     * not, followed by the key from R.string.secureMapApiKey.
     */
    fun openNavigation(destinationLatLng: LatLng?, isWalking: Boolean) {
        var gmmIntentUri: Uri? = null
        if (destinationLatLng != null) {
            gmmIntentUri = when (!isWalking) {
                true -> {
                    Uri.parse(
                        "google.navigation:q=" + destinationLatLng.latitude + "," + destinationLatLng.longitude + "&mode=l&key=" + YuluConsumerApplication.getInstance()
                            .getString(
                                R.string.secureMapApiKey
                            )
                    )
                }
                else -> {
                    Uri.parse(
                        "google.navigation:q=" + destinationLatLng.latitude + "," + destinationLatLng.longitude + "&mode=w&key=" + YuluConsumerApplication.getInstance()
                            .getString(
                                R.string.secureMapApiKey
                            )
                    )
                }
            }
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            activity?.let {
                if (it.packageManager != null && Util.isGoogleMapsInstalled(
                        it
                    )
                ) {
                    // Pinning the package makes the intent open the Google Maps app directly. When
                    // Maps is not installed, or the package manager is null, no activity is
                    // started.
                    mapIntent.setPackage("com.google.android.apps.maps")
                    activity?.startActivity(mapIntent)
                }
            }
        }
    }

    /**
     * Draws one arc per consecutive pair. For example, a known current location plus a zone and a
     * destination gives three points and two arcs. With no current location and a single argument,
     * nothing is drawn.
     */
    fun animatePoints(vararg latLngList: LatLng) {
        val points: ArrayList<LatLng> = ArrayList()
        if (currentLocation != null) {
            points.add(currentLocation!!)
        }
        points.addAll(latLngList)
        // Without an anchor view nothing is drawn. The view's post runs the drawing on its UI
        // thread, which is required for the map calls in drawCurvedPolyline.
        anchorView?.let { currentActivity ->
            Thread {
                // Each leg (location -> zone -> destination) is drawn as a Bezier arc on the main
                // thread.
                currentActivity.post {
                    points.zipWithNext { from, to -> drawCurvedPolyline(from, to) }
                }
            }.start()
        }
    }
}
