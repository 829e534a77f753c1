/*
 * Draws and updates the ride map on a GoogleMap: zone and vehicle markers rendered from inflated
 * layouts into bitmaps, zone circles, a destination marker, the route to a chosen zone and the
 * rider's pause-location marker. Zone lists come in through drawZones, which clears the map first,
 * or through drawZoneMarkers. Both add markers to markerList and, for the first zone that has
 * vehicles, request a route through handleZoneSelected or handleItemSelected. Routes come either
 * from the directions web API, through DownloadTask and then ParserTask, or from the view model,
 * depending on the IS_DEFAULT_MAP remote flag; MapAnimator draws them. Selecting a marker goes
 * through updateScaledMarker, which restores the previously scaled marker and posts a
 * ScaleUpMarkerTask 600 ms later, while map calls are pushed to the main thread.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.Config
import app.talvelor.bike.models.LastPauseLocation
import app.talvelor.bike.models.appConfig.AppResourceConfig
import app.talvelor.bike.models.newbikelocationresponse.ZoneDistanceV2
import app.talvelor.bike.models.zonesAndBikesResponse.OperatingZone
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2
import app.talvelor.bike.models.zonesandboundaries.ZonesAndBoundariesModel
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.dashboard.cluster.MyItem
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.JourneyWithDestinationSearchViewModel
import app.talvelor.bike.util.DirectionsJSONParser
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.MapAnimator
import app.talvelor.bike.util.Util

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import timber.log.Timber

/**
 * The constructor wires the camera, move and click listeners onto googleMap and starts the
 * 10-second animation hold-off. It also creates Handler() instances bound to the current thread's
 * looper, so it must be constructed on the main thread.
 */
class MapDrawHelper(
    val activity: MapWithJourneyActivity,
    val rootView: View,
    @JvmField var currentLatLng: LatLng,
    @JvmField val googleMap: GoogleMap,
    @JvmField var bikeCategory: Int,
    val modeLiveData: SingleLiveEvent<Boolean>,
    val viewModel: JourneyWithDestinationSearchViewModel?,
    val mainHandler: Handler,
) {
    /**
     * Stays false for the first 10 seconds after scheduleRefresh, then refreshTask sets it to
     * true. zoomToCurrentLocation only animates the camera while it is true.
     */
    @JvmField
    var shouldAnimate = false
    var zonesAndBoundaries: ZonesAndBoundariesModel? = null
    var selectedMarker: Marker? = null
    var lastLocation: Location? = null
    var previousLocation: Location? = null
    @JvmField
    var locationMarker: Marker? = null
    var isMarkerRemoved: Boolean = false
    var isMapAnimated: Boolean = false
    /**
     * The ScaleUpMarkerTask most recently posted on updateHandler. updateScaledMarker cancels it
     * before posting a new one, so only the latest selection gets scaled up.
     */
    private var pendingMarkerUpdate: ScaleUpMarkerTask? = null
    var selectedZone: ZoneDetailV2? = null
    /**
     * The marker currently shown in its enlarged form, together with scaledZone, its zone data.
     * updateScaledMarker reads both to redraw that marker at normal size, and clearMap removes the
     * marker and resets both to null.
     */
    var scaledMarker: Marker? = null
    var scaledZone: ZoneDetailV2? = null
    private var routePolyline: Polyline? = null
    @JvmField
    var isRouteDrawn: Boolean = false
    private var lastPosition: LatLng? = null
    @JvmField
    var motionHelper: Runnable? = null
    @JvmField
    var pendingLatLng: LatLng? = null
    @JvmField
    var isRouteActive = false
    /**
     * When true, updateScaledMarker returns at once: no restore, no cancel and no new scale-up.
     */
    var isUpdatesPaused = false
    private var refreshHandler : Handler? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds this helper, so that
     * thread must have a looper, as the main thread does.
     */
    @JvmField
    val uiHandler = Handler()
    @JvmField
    var isAutoRefresh = true
    /**
     * Starts at 1000 and only changes when updateMapRefreshRadius finds a "mapRefreshRadius" entry
     * in the stored app config.
     */
    @JvmField
    var mapRefreshRadius = 1000f
    var isRouteAnimated = true
    @JvmField
    val markerList = ArrayList<Marker>()
    /**
     * Only printed in the zoomToCurrentLocation log; the camera zoom used there is a fixed 18.
     */
    private val maxZoom = 20f
    @JvmField
    var isFirstCameraMove = true

    /**
     * Posted by scheduleRefresh with a 10000 ms delay; running it is what lets camera animations
     * start.
     */
    private val refreshTask = Runnable { shouldAnimate = true }

    val appResourceConfig: AppResourceConfig? by lazy(MapDrawHelperAppResourceConfigClosure2)

    /**
     * These drawables are shared by every marker bitmap builder. getDrawable can return null, in
     * which case the image view shows nothing for that case.
     */
    var availableMarkerIcon: Drawable? = activity.getDrawable(R.drawable.ic_yulu_marker_v3)
    var noVehicleMarkerIcon: Drawable? = activity.getDrawable(R.drawable.ic_yulu_marker_no_vehicle)
    var privateMarkerIcon: Drawable? = activity.getDrawable(R.drawable.ic_yulu_marker_private_v5)
    var privateNoVehicleMarkerIcon: Drawable? = activity.getDrawable(R.drawable.ic_yulu_marker_privat_no_vehicle_v5)
    var miracle1Icon: Drawable? = activity.getDrawable(R.drawable.ic_miracle_marker_v2)
    var miracle25Icon: Drawable? = activity.getDrawable(R.drawable.ic_miracle_2_5_marker)
    var dex25Icon: Drawable? = activity.getDrawable(R.drawable.ic_dex_2_5_marker)
    var moveIcon: Drawable? = activity.getDrawable(R.drawable.ic_move_marker_v2)
    /**
     * The sizes are read from dimension resources in pixels, with fixed pixel fallbacks when
     * resources is null.
     */
    val iconWidth: Int = activity.resources?.getDimension(R.dimen._22sdp)?.toInt() ?: 79
    val iconHeight: Int = activity.resources?.getDimension(R.dimen._32sdp)?.toInt() ?: 115
    /**
     * Assigned once in the init block from a remote-config boolean.
     */
    val isChristmasMode: Boolean

    init {
        // Only when showNewResources is true, each URL field of urlResources that is non-empty
        // gets its own coroutine on Dispatchers.IO, with this helper passed to the block. The
        // coroutines run independently, so their finishing order is not fixed.
        if (appResourceConfig?.showNewResources == true) {
            if (appResourceConfig?.urlResources?.yuluZoneIcon?.isNotEmpty() == true) {
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO, block = MapDrawHelperClosure(this))
            }
            if (appResourceConfig?.urlResources?.emptyYuluZoneIcon?.isNotEmpty() == true) {
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO, block = MapDrawHelperClosure2x1(this))
            }
            if (appResourceConfig?.urlResources?.privateYuluZoneIcon?.isNotEmpty() == true) {
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO, block = MapDrawHelperClosure3(this))
            }
            if (appResourceConfig?.urlResources?.miracleV1StrayBikeIcon?.isNotEmpty() == true) {
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO, block = MapDrawHelperClosure4(this))
            }
            if (appResourceConfig?.urlResources?.miracleV2StrayBikeIcon?.isNotEmpty() == true) {
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO, block = MapDrawHelperClosure5(this))
            }
            if (appResourceConfig?.urlResources?.dexStrayBikeIcon?.isNotEmpty() == true) {
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO, block = MapDrawHelperClosure6(this))
            }
            if (appResourceConfig?.urlResources?.moveStrayBikeIcon?.isNotEmpty() == true) {
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO, block = MapDrawHelperClosure7(this))
            }
            if (appResourceConfig?.urlResources?.emptyPrivateYuluZoneIcon?.isNotEmpty() == true) {
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO, block = MapDrawHelperClosure8(this))
            }

        }
        YuluConsumerApplication.getInstance().remoteConfig.getBoolean("IPL_MARKER_SET")
        // The remote-config read happens during construction, so a flag change takes effect only
        // for a helper built later.
        isChristmasMode = YuluConsumerApplication.getInstance().remoteConfig.getBoolean("CHRISTMAS_APP_ICON_CHANGES")
        // Starts the hold-off right away: camera animations in zoomToCurrentLocation are skipped
        // until 10 seconds after construction.
        scheduleRefresh()
        // The camera listener refreshes the map once the camera settles away from the last point.
        val cameraListener = MapCameraListener(this)
        // One MapCameraListener instance receives camera-idle, camera-move and map-click events,
        // so all three share that listener's state.
        googleMap.setOnCameraIdleListener(cameraListener)
        googleMap.setOnCameraMoveListener(cameraListener)
        googleMap.setOnMapClickListener(cameraListener)
    }

    /**
     * Kotlin initializes properties in declaration order, so everything from here down is set only
     * after the init block has run; the init block cannot rely on these properties. The two ride
     * icons are exposed as Lazy objects and also delegated to below, so callers and the delegates
     * share one computed value, and callers can check isInitialized().
     */
    @JvmField
    val miracleRideIconLazy: Lazy<BitmapDescriptor?> = lazy(MapDrawHelperMiracleOnRideClosure2(this))
    @JvmField
    val moveRideIconLazy: Lazy<BitmapDescriptor?> = lazy(MapDrawHelperMoveOnRideClosure2(this))
    private val miracleOnRide: BitmapDescriptor? by miracleRideIconLazy
    private val moveOnRide: BitmapDescriptor? by moveRideIconLazy
    private val miracleOnPause: BitmapDescriptor? by lazy(MapDrawHelperMiracleOnPauseClosure2(this))
    private val moveOnPause: BitmapDescriptor? by lazy(MapDrawHelperMoveOnPauseClosure2(this))
    private var isFirstZoom: Boolean = true
    private val updateHandler = Handler()


    /**
     * Restarts the hold-off: shouldAnimate goes back to false, any pending refreshTask is
     * cancelled, and a fresh main-looper handler posts it again after 10000 ms. For example,
     * calling this at 0 s and again at 4 s makes animations start at 14 s, not 10 s.
     */
    fun scheduleRefresh() {
        shouldAnimate = false
        refreshHandler?.removeCallbacks(refreshTask)
        refreshHandler = Handler(Looper.getMainLooper()).apply {
            postDelayed(refreshTask, 10000)
        }

    }


    fun setBikeCategory(bikeCategory: Int) {
        this.bikeCategory = bikeCategory
    }

    /**
     * Centers the camera on latLng at zoom 18, but only once shouldAnimate is true. isFirstZoom is
     * cleared only when that first animation actually runs, so calls during the hold-off leave it
     * set. Apart from this, both branches behave the same.
     */
    fun zoomToCurrentLocation(latLng: LatLng) {
        Timber.d("ZOOM DATA${16f + 2} ,max zoom${maxZoom}")
        if (isFirstZoom) {
            if (shouldAnimate) {
                googleMap.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder().target(latLng).zoom(18f).build()
                    )
                )
                isFirstZoom = false
            }
            Timber.d("firstTime ${"zoomInToCurrentLocInRideProgress"}")
        } else {
            if (shouldAnimate) {
                googleMap.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder().target(latLng).zoom(18f).build()
                    )
                )
            }
            Timber.d("${"zoomInToCurrentLocInRideProgress"}")
        }
    }

    /**
     * Wipes everything from the map, including circles, polylines and markers added elsewhere, and
     * then redraws the zone boundaries from zonesAndBoundaries when they are set. The
     * scaled-marker state is reset so that updateScaledMarker will not try to restore a marker
     * that no longer exists.
     */
    fun clearMap() {
        markerList.clear()
        locationMarker?.remove()
        isMarkerRemoved = false
        // Removing scaledMarker is wrapped in try so that a failure there still lets the map be
        // cleared and the fields reset.
        try {
            scaledMarker?.remove()
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }

        scaledMarker = null
        scaledZone = null
        googleMap.clear()
        zonesAndBoundaries?.let { safeZones ->
            GoogleMapUtil.drawZones(googleMap, safeZones)
        }
    }


    /**
     * Redraws the map with the zones of one vehicle category.
     */
    fun drawZones(bikeType: Int, zones: ArrayList<ZoneDetailV2>) {
        clearMap()
        drawZoneMarkers(bikeType, zones)
    }

    /**
     * Adds one marker per zone without clearing the map. A zone with a description becomes a zone
     * marker showing its vehicle count for bikeType; a zone without one becomes a vehicle marker.
     * bikeCategory is overwritten so that later bitmap builds count the same vehicle type.
     */
    fun drawZoneMarkers(
        bikeType: Int,
        zones: ArrayList<ZoneDetailV2>
    ) {
        bikeCategory = bikeType
        for (zone in zones) {
            // getCountForType gives, for example, move_count for bikeType 1, and 0 for an unmapped
            // type such as 2.
            val count = getCountForType(bikeType, zone)

            zone.description?.let { desc ->
                addZoneMarker(
                    title = desc,
                    position = LatLng(zone.latitude, zone.longitude),
                    count = count,
                    bikeId = zone.id.toString(),
                    isPrivate = zone.is_private,
                    showCount = true,
                    isDex = false
                )
            } ?: run {
                // Vehicle marker
                val position = LatLng(zone.latitude, zone.longitude)
                // Vehicle markers are tagged with the bike id; the title also carries it, which
                // updateScaledMarker later uses to tell vehicle markers apart from zone markers.
                val id = zone.bike_id ?: ""

                val markerOptions = MarkerOptions()
                    .position(position)
                    .title(zone.bike_id)
                    .snippet(0.toString())
                    .icon(
                        createVehicleIconBitmap(zone)?.let {
                            BitmapDescriptorFactory.fromBitmap(it)
                        }
                    )

                // Each marker is added on the main thread, and only while the activity is alive,
                // because addMarker must run on the main thread and a finishing activity would
                // leave it unused.
                if (!activity.isFinishing) {
                    activity.runOnUiThread {
                        val marker = googleMap.addMarker(markerOptions)
                        marker?.tag = id
                        marker?.let { markerList.add(it) }
                    }
                }
            }

            // Draw Route (only once)
            if (!isRouteDrawn && count > 0) {
                // The flag is set before the work is posted, so only the first zone with count > 0
                // requests a route, even when several are processed in one loop. In the
                // walking-and-riding toggle's true state the route goes through
                // handleItemSelected; otherwise it goes through handleZoneSelected, and both are
                // tagged "DEFAULT".
                isRouteDrawn = true
                try {
                    activity.runOnUiThread {
                        if (modeLiveData.value == true) {
                            handleItemSelected(
                                MyItem(zone.latitude, zone.longitude, 0),
                                true,
                                "DEFAULT"
                            )
                        } else {
                            handleZoneSelected(zone, "DEFAULT")
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Renders the destination layout, with label as its address text, into a bitmap marker titled
     * "DESTINATION_LOCATION". It returns null for a null position. It calls addMarker directly, so
     * it must be called on the main thread, and the marker is not tracked in markerList.
     */
    fun addDestinationMarker(position: LatLng?, label: String?): Marker? {
        if (position == null) return null

        val markerOptions = MarkerOptions()
            .position(position)
            .title("DESTINATION_LOCATION")
            .snippet("")

        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val markerView = inflater.inflate(R.layout.item_marker_destination_location, null)

        // set address
        val tvAddress = markerView.findViewById<TextView>(R.id.tooltip_address)!!
        if (label != null) tvAddress.text = label

        // UNSPECIFIED specs let the layout take its natural size; that measured size then sets the
        // bitmap's size, and draw() paints the view into it.
        markerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        markerView.layout(
            0,
            0,
            markerView.measuredWidth,
            markerView.measuredHeight
        )

        markerView.buildDrawingCache()

        val bitmap = Bitmap.createBitmap(
            markerView.measuredWidth, markerView.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // draw intrinsic background
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        val background: Drawable? = markerView.background
        if (background != null) {
            background.draw(canvas)
        }
        markerView.draw(canvas)

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))

        val marker: Marker? = googleMap.addMarker(markerOptions)
        return marker
    }


    /**
     * Builds the marker icon and adds the marker on the main thread, tagged with bikeId and
     * recorded in markerList. isPrivate is passed on as the size type, so a value of 1 selects the
     * private icons in createTooltipMarkerBitmap.
     */
    fun addZoneMarker(
        title: String,
        position: LatLng,
        count: Int,
        bikeId: String,
        isPrivate: Int,
        showCount: Boolean,
        isDex: Boolean
    ) {
        val markerOptions = MarkerOptions()
            .position(position)
            .title(title)
            .snippet(count.toString())

        // The dex marker is a fixed 50×50 px bitmap: a black disc of radius 25 filling it, with a
        // white dot of radius 8 at its center.
        if (isDex) {
            markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(
                    Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).apply {
                        Canvas(this).apply {
                            drawCircle(25f, 25f, 25f, Paint().apply {
                                color = Color.BLACK
                                isAntiAlias = true
                            })
                            drawCircle(25f, 25f, 8f, Paint().apply {
                                color = Color.WHITE
                                isAntiAlias = true
                            })
                        }
                    }
                )
            )
        } else {
            markerOptions.icon(
                createTooltipMarkerBitmap(
                    bikeDistance = null,
                    count = count,
                    showDistance = false,
                    sizeType = isPrivate,
                    showCount = showCount,
                    isDex = false
                )?.let { BitmapDescriptorFactory.fromBitmap(it) }
            )
        }

        if (!activity.isFinishing) {
            activity.runOnUiThread {
                val markerZone = googleMap.addMarker(markerOptions)
                markerZone?.tag = bikeId
                markerZone?.let {
                    markerList.add(it)
                }
            }
        }
    }

    /**
     * Adds one filled circle per operating zone, centered on its centroid, with its radius in
     * meters. Unlike the marker methods it is not posted to the main thread, so the caller must
     * already be on it.
     */
    fun drawZoneCircles(zones: List<OperatingZone>) {
        for (zone in zones) {
            googleMap.addCircle(
                CircleOptions()
                    .center(
                        LatLng(
                            zone.centroid_latitude,
                            zone.centroid_longitude
                        )
                    )
                    .radius(zone.radius_in_meters.toDouble())
                    .fillColor(Color.parseColor("#0D2fcdfd"))
                    .strokeColor(Color.parseColor("#2EACFC"))
                    .strokeWidth(4f)
            )
        }
    }

    /**
     * The caller's list is changed in place: currentLatLng is inserted first and itemLatLng
     * appended. For example, [A, B] becomes [current, A, B, item] before MapAnimator animates it
     * on the main thread.
     */
    fun fetchDirections(
        pointsList: ArrayList<LatLng>,
        currentLatLng: LatLng,
        itemLatLng: LatLng,
    ) {
        Thread {
            pointsList.add(0, currentLatLng)
            pointsList.add(itemLatLng)
            activity.runOnUiThread {
                MapAnimator.getInstance().animateRoute(googleMap, pointsList, isRouteAnimated)
            }
        }.start()
    }

    /**
     * With isFetchingAvailable the current route is cleared first. When the IS_DEFAULT_MAP flag is
     * on, the route is fetched from the directions API through DownloadTask; otherwise the view
     * model fetches it, and the third argument is false while modeLiveData is true and true
     * otherwise.
     */
    fun handleItemSelected(item: MyItem, isFetchingAvailable: Boolean, routeSource: String) {
        if (isFetchingAvailable) clearRoute()

        if (YuluConsumerApplication.getInstance().remoteConfig.getBoolean("IS_DEFAULT_MAP")) {
            DownloadTask().execute(getRouteUrl(rootView, currentLatLng, item.position))
        } else {
            if (modeLiveData.value == true) {
                viewModel?.getDirectionsWithId(currentLatLng, item.position, false, routeSource)
            } else {
                viewModel?.getDirectionsWithId(currentLatLng, item.position, true, routeSource)
            }
        }
    }

    /**
     * The route is always cleared, even for a null zone; a null zone then requests nothing.
     * Otherwise the zone's coordinates go through the same two routing paths as
     * handleItemSelected.
     */
    fun handleZoneSelected(item: ZoneDetailV2?, routeSource: String) {
        clearRoute()
        item?.let {
            val myItem = MyItem(
                it.latitude,
                it.longitude,
                0,
            )

            if (YuluConsumerApplication.getInstance().remoteConfig.getBoolean("IS_DEFAULT_MAP")) {
                DownloadTask().execute(getRouteUrl(rootView, currentLatLng, myItem.position))
            } else {
                if (modeLiveData.value == true) {
                    viewModel?.getDirectionsWithId(currentLatLng, myItem.position, false, routeSource)
                } else {
                    viewModel?.getDirectionsWithId(currentLatLng, myItem.position, true, routeSource)
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun downloadUrl(s: String): String {
        var data = ""
        val urlConnection = FirebasePerfUrlConnection.instrument(URL(s).openConnection()) as HttpURLConnection
        urlConnection.connect()
        try {
            urlConnection.inputStream.use { iStream ->
                val br = BufferedReader(InputStreamReader(iStream))
                val sb = StringBuilder()
                var line: String?
                while (br.readLine().also { line = it } != null) sb.append(line)
                data = sb.toString()
                br.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            urlConnection.disconnect()
        }
        return data
    }

    companion object {
        /**
         * Converts degrees to radians: 180 gives π, and 90 gives π/2.
         */
        fun toRadians(degrees: Double): Double = degrees * Math.PI / 180.0

        /**
         * Maps a bikeType code to that zone's count field: 1 to move_count, 3 to miracle_count and
         * 5 to dex_count. Any other code, or a null count, gives 0.
         */
        fun getCountForType(bikeType: Int, zone: ZoneDetailV2): Int {
            return when (bikeType) {
                1 -> zone.move_count
                3 -> zone.miracle_count
                5 -> zone.dex_count
                else -> null
            } ?: 0
        }

        /**
         * Builds the directions query, for example
         * origin=1.5,2.5&destination=1.6,2.6&sensor=false&mode=walking&key=… with the key read
         * from a string resource. While IS_DEFAULT_MAP is off it returns an empty string, because
         * in that case the route comes from the view model instead.
         */
        fun buildDirectionsUrl(origin: LatLng, dest: LatLng, isWalking: Boolean): String {
            val originStr = origin.run { "origin=${latitude},${longitude}" }
            val destStr = dest.run { "destination=${latitude},${longitude}" }
            val mode =
                if (isWalking) "mode=walking" else "mode=driving"
            val key =
                "key=" + YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey)
            val params = "$originStr&$destStr&sensor=false&$mode&$key"

            return if (YuluConsumerApplication.getInstance().remoteConfig.getBoolean("IS_DEFAULT_MAP")) {
                "https://maps.googleapis.com/maps/api/directions/json?$params"
            } else {
                ""
            }
        }


        /**
         * A static entry point that forwards to updateScaledMarker on the given helper, always
         * with isDex set to true.
         */
        fun updateMarkerIcon(
            context: MapDrawHelper,
            marker: Marker,
            zone: ZoneDetailV2,
            value: Boolean,
            count: Int,
            showCount: Boolean
        ) {
            context.updateScaledMarker(marker, zone, value, count, showCount, true)
        }
    }

    @SuppressLint("StaticFieldLeak")
    inner class DownloadTask : AsyncTask<String, Void, String>() {
        override fun doInBackground(vararg url: String): String {
            return try {
                downloadUrl(url[0])
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            ParserTask().execute(result)
        }
    }

    @SuppressLint("StaticFieldLeak")
    inner class ParserTask : AsyncTask<String, Int, List<*>?>() {
        override fun doInBackground(vararg jsonData: String): List<*>? {
            return try {
                val jObject = JSONObject(jsonData[0])
                DirectionsJSONParser()
                DirectionsJSONParser.parseDirections(jObject)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun onPostExecute(result: List<*>?) {
            val routesList = result ?: return
            var points: ArrayList<LatLng>? = null
            var lineOptions: PolylineOptions? = null

            // Each route is animated separately by MapAnimator. points and lineOptions are
            // replaced on each pass, so after the loop they refer to the last route only.
            for (path in routesList) {
                points = ArrayList()
                lineOptions = PolylineOptions()

                @Suppress("UNCHECKED_CAST")
                for ((i, point) in (path as List<HashMap<String, String>>).withIndex()) {
                    // Index 0 is skipped and index 1 is only read, so only entries from index 2
                    // onward become route points. Each of those must hold "lat" and "lng", since
                    // !! throws otherwise and the exception escapes this method.
                    when (i) {
                        1 -> point["duration"]
                        0 -> {}
                        else -> {
                            val lat = point["lat"]!!.toDouble()
                            val lng = point["lng"]!!.toDouble()
                            points.add(LatLng(lat, lng))
                        }
                    }
                }

                // A MapAnimator failure is reported to Crashlytics and does not stop the other
                // routes.
                try {
                    MapAnimator.getInstance()
                        .animateRoute(googleMap, points, isRouteAnimated)
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }

            // routePolyline is stored only when the last route had at least one point, so that
            // clearRoute has a polyline to remove.
            if (points != null && points.size != 0) {
                routePolyline = lineOptions?.let { googleMap.addPolyline(it) }
            }
        }
    }

    /**
     * Returns the value of the last config entry whose attribute is "mapRefreshRadius". It returns
     * 0 when there is no stored config or no such entry, and a non-numeric value throws from
     * toFloat().
     */
    fun getMapRefreshRadius(): Float {
        var radius = 0f
        if (LocalStorage.getInstance(activity).appConfig != null) {
            val configArr: ArrayList<Config>? = LocalStorage.getInstance(activity).appConfig!!.getAllConfig
            if (configArr != null) {
                repeat(configArr.size) {
                    for (config1 in configArr) {
                        if (config1.attribute == "mapRefreshRadius") {
                            radius = config1.value.toString().toFloat()
                        }
                    }
                }
            }
        }
        return radius
    }

    /**
     * Applies the same lookup as getMapRefreshRadius but writes to mapRefreshRadius. When the
     * entry is missing, the field keeps its earlier value (1000 at first) rather than becoming 0.
     */
    fun updateMapRefreshRadius() {
        if (LocalStorage.getInstance(activity).appConfig != null) {
            val configArr: ArrayList<Config>? = LocalStorage.getInstance(activity).appConfig!!.getAllConfig
            if (configArr != null) {
                repeat(configArr.size) {
                    for (config1 in configArr) {
                        if (config1.attribute == "mapRefreshRadius") {
                            mapRefreshRadius = config1.value.toString().toFloat()
                        }
                    }
                }
            }
        }
    }

    /**
     * Renders the plain zone marker. The count is recomputed from bikeCategory, not passed in. The
     * helper returns null when any step throws, including when modeLiveData has no value, since !!
     * is used below, so callers must be ready to set a null icon.
     */
    fun createZoneMarkerBitmap(
        zone: ZoneDetailV2?,
        isPrivate: Boolean,
        showCount: Boolean
    ): Bitmap? {
        return try {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val markerView = inflater.inflate(R.layout.item_marker_icon, null)
            val bikeNoTxt = markerView.findViewById<AppCompatTextView>(R.id.tvBikeNo)!!

            val imgIcon = markerView.findViewById<ImageView>(R.id.ivZone)!!

            val count = zone?.let { getCountForType(bikeCategory, it) } ?: 0


            // The "available" artwork is used when the zone has vehicles, or always while
            // modeLiveData is true; otherwise the no-vehicle artwork is used. Private zones use
            // the private variants of both.
            if (count > 0 || modeLiveData.value == true) {
                if (isPrivate) {
                    imgIcon.setImageDrawable(privateMarkerIcon)
                } else {
                    imgIcon.setImageDrawable(availableMarkerIcon)
                }
            } else {
                if (isPrivate) {
                    imgIcon.setImageDrawable(privateNoVehicleMarkerIcon)
                } else {
                    imgIcon.setImageDrawable(noVehicleMarkerIcon)
                }
            }

            if (count == 0) {
                if (modeLiveData.value == true || !showCount) {
                    bikeNoTxt.visibility = View.INVISIBLE
                } else {
                    bikeNoTxt.visibility = View.VISIBLE
                }
            } else {
                bikeNoTxt.visibility = View.VISIBLE
            }

            // The count label is hidden completely for private zones and while modeLiveData is
            // true, overriding the visibility set just above. Otherwise counts above 5 are capped,
            // so 3 shows "3" and 7 shows "5+".
            if (isPrivate || modeLiveData.value!!) {
                bikeNoTxt.visibility = View.GONE
            } else {
                bikeNoTxt.text = count.toString().trim { it <= ' ' }
                if (count.toString().trim { it <= ' ' }.toInt() > 5) {
                    bikeNoTxt.text = "5+"
                }
            }

            markerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            markerView.layout(
                0,
                0,
                markerView.measuredWidth,
                markerView.measuredHeight
            )

            markerView.buildDrawingCache()

            val bitmap = Bitmap.createBitmap(
                markerView.measuredWidth, markerView.measuredHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // draw intrinsic background
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
            val background: Drawable? = markerView.background
            if (background != null) {
                background.draw(canvas)
            }
            markerView.draw(canvas)

            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * While modeLiveData is true, a straight two-point line from latLng to the destination is
     * animated at once, posted through the view, and the URL asks for driving; otherwise only a
     * walking URL is built. modeLiveData must hold a value, because !! throws on null.
     */
    fun getRouteUrl(
        view: View,
        latLng: LatLng,
        destinationLatlng: LatLng
    ): String {
        var url: String
        if (modeLiveData.value!!) {
            val points = ArrayList<LatLng>()
            points.add(latLng)
            points.add(destinationLatlng)
            Thread {
                view.post {
                    MapAnimator.getInstance().animateRoute(googleMap, points, isRouteAnimated)
                }
            }.start()
            url = buildDirectionsUrl(latLng, destinationLatlng, false)
        } else {
            url = buildDirectionsUrl(latLng, destinationLatlng, true)
        }
        return url
    }

    /**
     * Renders the marker with a tooltip. isDex picks the scaled layout, showDistance controls the
     * walking-time bubble and sizeType 1 picks the private icons. Any exception gives null.
     */
    fun createTooltipMarkerBitmap(
        bikeDistance: ZoneDistanceV2?,
        count: Int,
        showDistance: Boolean,
        sizeType: Int,
        showCount: Boolean,
        isDex: Boolean
    ): Bitmap? {
        return try {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val markerView = inflater.inflate(
                if (isDex) R.layout.item_marker_with_tooltip_scaled else R.layout.item_marker_with_tooltip,
                null
            )

            val walkingView = markerView.findViewById<View>(R.id.view_walking_path)!!
            val bikeNoTxt = markerView.findViewById<AppCompatTextView>(R.id.tvBikeNo)!!

            if (showCount) {
                bikeNoTxt.visibility = View.VISIBLE
            } else {
                bikeNoTxt.visibility = View.INVISIBLE
            }

            if (showDistance) {
                walkingView.visibility = View.VISIBLE
            } else {
                walkingView.visibility = View.INVISIBLE
            }

            // Durations of 60 or more are shown in hours: 120 gives "2 hrs" and 60 gives "1 hr".
            // Values above 1 and below 60 show as minutes, such as 30 giving "30 mins", and 1 or
            // less shows "min". With no distance object the bubble stays hidden.
            bikeDistance?.let { vehicle ->
                val text = when {
                    vehicle.duration >= 60 -> {
                        val res = vehicle.duration / 60
                        if (res > 1) {
                            "<b>${DecimalFormat("#.##").format(res)}</b>" + " "+"hrs"
                        } else {
                            "<b>${DecimalFormat("#.##").format(res)}</b>" + " "+"hr"
                        }
                    }
                    vehicle.duration > 1 -> {
                        "<b>${DecimalFormat("#.##").format(vehicle.duration)}</b>" + " "+"mins"
                    }
                    else -> {
                        "<b>${DecimalFormat("#.##").format(vehicle.duration)}</b>" + " "+"min"
                    }
                }
                walkingView.findViewById<TextView>(R.id.tv_distance)?.text = Util.fromHtml(text)
            } ?: run {
                walkingView.visibility = View.INVISIBLE
            }

            val imgIcon = markerView.findViewById<ImageView>(R.id.iv_zone)!!

            // Set marker icon based on availability and status
            val shouldShowAvailable = when {
                count > 0 || modeLiveData.value == true -> true
                count <= 0 && showCount -> false
                else -> true
            }

            if (sizeType == 1) {
                if (shouldShowAvailable) {
                    imgIcon.setImageDrawable(privateMarkerIcon)
                } else {
                    imgIcon.setImageDrawable(privateNoVehicleMarkerIcon)
                }
            } else {
                if (shouldShowAvailable) {
                    imgIcon.setImageDrawable(availableMarkerIcon)
                } else {
                    imgIcon.setImageDrawable(noVehicleMarkerIcon)
                }
            }

            // Handle count text
            if (sizeType == 0 && showCount && modeLiveData.value == false) {
                bikeNoTxt.text = count.toString().trim { it <= ' ' }
                if (count.toString().trim { it <= ' ' }.toInt() > 5) {
                    bikeNoTxt.text = "5+"
                }
            } else {
                bikeNoTxt.visibility = View.GONE
            }

            markerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            markerView.layout(
                0,
                0,
                markerView.measuredWidth,
                markerView.measuredHeight
            )

            markerView.buildDrawingCache()

            val bitmap = Bitmap.createBitmap(
                markerView.measuredWidth, markerView.measuredHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // draw intrinsic background
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
            val background: Drawable? = markerView.background
            if (background != null) {
                background.draw(canvas)
            }
            markerView.draw(canvas)

            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Renders the enlarged vehicle marker with a walking-time bubble taken from the zone's
     * zone_distance, using the same hour and minute wording as createTooltipMarkerBitmap. Any
     * exception gives null.
     */
    fun createScaledVehicleBitmap(bikeDistance: ZoneDetailV2): Bitmap? {
        return try {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val markerView = inflater.inflate(R.layout.item_vehicle_marker_scaled, null)

            val walkingView = markerView.findViewById<View>(R.id.view_walking_path)!!

            // Set walking path with duration
            bikeDistance.zone_distance?.let { vehicle ->
                val text = when {
                    vehicle.duration >= 60 -> {
                        val res = vehicle.duration / 60
                        if (res > 1) {
                            "<b>${DecimalFormat("#.##").format(res)}</b>" + " "+"hrs"
                        } else {
                            "<b>${DecimalFormat("#.##").format(res)}</b>" + " "+"hr"
                        }
                    }
                    vehicle.duration > 1 -> {
                        "<b>${DecimalFormat("#.##").format(vehicle.duration)}</b>" + " "+"mins"
                    }
                    else -> {
                        "<b>${DecimalFormat("#.##").format(vehicle.duration)}</b>" + " "+"min"
                    }
                }
                walkingView.findViewById<TextView>(R.id.tv_distance)?.text = Util.fromHtml(text)
            } ?: run {
                walkingView.visibility = View.INVISIBLE
            }

            val vehicleImg = markerView.findViewById<AppCompatImageView>(R.id.iv_vehicle)!!

            // Miracle_1 and Miracle_2 share one icon, and any group not listed, including null,
            // falls back to moveIcon.
            when (bikeDistance.bike_group) {
                AppConstants.BikeGroup.Miracle_2.id, AppConstants.BikeGroup.Miracle_1.id -> {

                    vehicleImg.setImageDrawable(miracle1Icon)
                }

                AppConstants.BikeGroup.Miracle_2_5.id ->{
                    vehicleImg.setImageDrawable(miracle25Icon)
                }
                AppConstants.BikeGroup.Dex_2_5.id -> {
                    vehicleImg.setImageDrawable(dex25Icon)

                }
                else ->{
                    vehicleImg.setImageDrawable(moveIcon)
                }
            }

            markerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            markerView.layout(
                0,
                0,
                markerView.measuredWidth,
                markerView.measuredHeight
            )

            markerView.buildDrawingCache()

            val bitmap = Bitmap.createBitmap(
                markerView.measuredWidth, markerView.measuredHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // draw intrinsic background
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
            val background: Drawable? = markerView.background
            if (background != null) {
                background.draw(canvas)
            }
            markerView.draw(canvas)

            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Renders the small vehicle marker, choosing the icon by bike_group as
     * createScaledVehicleBitmap does. A null vehicle gets moveIcon, and any exception gives null.
     */
    fun createVehicleIconBitmap(vehicle: ZoneDetailV2?): Bitmap? {
        return try {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val markerView = inflater.inflate(R.layout.item_vehicle_marker_icon, null)
            val vehicleImg = markerView.findViewById<AppCompatImageView>(R.id.iv_vehicle)!!
            when (vehicle?.bike_group) {
                AppConstants.BikeGroup.Miracle_2.id, AppConstants.BikeGroup.Miracle_1.id -> {

                    vehicleImg.setImageDrawable(miracle1Icon)
                }

                AppConstants.BikeGroup.Miracle_2_5.id ->{
                    vehicleImg.setImageDrawable(miracle25Icon)
                }
                AppConstants.BikeGroup.Dex_2_5.id -> {
                    vehicleImg.setImageDrawable(dex25Icon)

                }
                else ->{
                    vehicleImg.setImageDrawable(moveIcon)
                }
            }

            markerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            markerView.layout(
                0,
                0,
                markerView.measuredWidth,
                markerView.measuredHeight
            )

            markerView.buildDrawingCache()

            val bitmap = Bitmap.createBitmap(
                markerView.measuredWidth, markerView.measuredHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // draw intrinsic background
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
            val background: Drawable? = markerView.background
            background?.draw(canvas)
            markerView.draw(canvas)

            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Looks up the marker's tag among the confirm-zone screen's zones by comparing it with each
     * zone id as a string, and reports is_private == 1 for the first match. It returns false
     * whenever isSelected is false, the activity is finishing, that screen is absent or no id
     * matches.
     */
    fun isPrivateZone(tag: String?, isSelected: Boolean): Boolean {
        if (!activity.isFinishing) {
            if (isSelected) {
                activity.confirmZoneFragment?.let { fragment ->
                    for (item in fragment.zones) {
                        if (item.id.toString() == tag) {
                            return item.is_private == 1
                        }
                    }
                }
            }
        }
        return false
    }

    /** Set by the confirm-zone screen when the zones it draws come straight from the zones API. */
    var fromApi: Boolean = false

    /**
     * Draws a marker for each zone (ZoneOverlayTask on a worker thread, which then tells the
     * screen through mainHandler); with clearOld the markers drawn before are removed first.
     */
    fun configMarkers(zones: List<ZoneDetailV2>, clearOld: Boolean) {
        // Old markers are removed on the main thread, while the new ones are built by
        // ZoneOverlayTask on a separate worker thread.
        if (clearOld) {
            activity.runOnUiThread {
                markerList.forEach { it.remove() }
                markerList.clear()
            }
        }
        Thread(ZoneOverlayTask(zones, this, 1)).start()
    }

    /** Moves the camera (on the main thread) so that every point of the list is in view. */
    fun zoomOnMapList(latLngList: List<LatLng>) {
        // LatLngBounds.Builder.build() throws when no point was included, hence the early return.
        // The padding is the _32sdp dimension in pixels.
        if (latLngList.isEmpty()) return
        val builder = LatLngBounds.Builder()
        latLngList.forEach { builder.include(it) }
        val bounds = builder.build()
        val padding = activity.resources.getDimension(R.dimen._32sdp).toInt()
        activity.runOnUiThread {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
        }
    }

    /** Adds a marker with the given tag and keeps it in markerList (call on the main thread). */
    fun addMarker(markerOptions: MarkerOptions, tag: Any?): Marker? {
        val marker = googleMap.addMarker(markerOptions)
        marker?.tag = tag
        marker?.let { markerList.add(it) }
        return marker
    }

    /**
     * The route polyline and MapAnimator's animation are removed only while the network is
     * reported as available; otherwise both stay on the map.
     */
    fun clearRoute() {
        if (Util.isNetworkAvailable(activity)) {
            routePolyline?.remove()
            MapAnimator.getInstance().removeAnimator()
            routePolyline = null
        }
    }

    /**
     * Handles a marker selection in two steps. First it cancels any pending scale-up and redraws
     * the previously scaled marker at normal size. Then it posts a ScaleUpMarkerTask for the new
     * marker 600 ms later, so rapid taps only enlarge the last one. Call it on the main thread,
     * since it sets marker icons directly.
     */
    fun updateScaledMarker(
        marker: Marker,
        zone: ZoneDetailV2?,
        isSelected: Boolean,
        count: Int,
        showCount: Boolean,
        isDex: Boolean
    ) {
        if (isUpdatesPaused) return

        pendingMarkerUpdate?.let { updateHandler.removeCallbacks(it) }

        if (!isUpdatesPaused) {
            scaledMarker?.let { previous ->
                if (previous.isVisible) {
                    Timber.e("previousScaledMarker ${previous.tag}")
                    // That tag marks a nearby-zone selection; it is swapped for the zone's id so
                    // that isPrivateZone can match the marker against zone ids.
                    if (previous.tag == "SELECTED_NEARBY_ZONE_MARKER") {
                        previous.tag = scaledZone?.id
                    }

                    // A null or digits-only title marks the previous marker as a numeric-id
                    // marker. While modeLiveData is true it gets a zone icon without a count;
                    // otherwise it gets the vehicle icon. Other markers get a zone icon whose
                    // count shows only when showCount is false and isDex is true.
                    if (previous.title?.let { TextUtils.isDigitsOnly(it) } ?: true) {
                        if (modeLiveData.value == true) {
                            previous.setIcon(
                                createZoneMarkerBitmap(scaledZone, isPrivateZone(previous.tag?.toString(), showCount), false)
                                    ?.let { BitmapDescriptorFactory.fromBitmap(it) }
                            )
                        } else {
                            previous.setIcon(
                                createVehicleIconBitmap(scaledZone)
                                    ?.let { BitmapDescriptorFactory.fromBitmap(it) }
                            )
                        }
                    } else {
                        previous.setIcon(
                            createZoneMarkerBitmap(
                                scaledZone,
                                isPrivateZone(previous.tag?.toString(), showCount),
                                if (!showCount) isDex else false
                            )?.let { BitmapDescriptorFactory.fromBitmap(it) }
                        )
                    }
                } else {
                    Timber.e("previousScaledMarker is null")
                }
            } ?: run {
                Timber.e("previousScaledMarker is null")
            }
        }

        // A task is created only for a visible marker; if the marker is hidden,
        // pendingMarkerUpdate keeps its earlier task, and that task is the one posted.
        if (marker.isVisible) {
            pendingMarkerUpdate = ScaleUpMarkerTask(zone, showCount, isDex, this, marker, isSelected, count)
        }
        pendingMarkerUpdate?.let { updateHandler.postDelayed(it, 600) }
    }

    /**
     * With isFirstLaunch false, it shows the my-location dot and zooms to currentLatLng at zoom
     * 15, provided a location permission is granted, then hides the dot again after 2000 ms. With
     * isFirstLaunch true, it places the pause marker at the saved pause location and lets the
     * camera follow it.
     */
    fun updateMyLocation(isFirstLaunch: Boolean) {
        isFirstCameraMove = false
        if (!isFirstLaunch) {
            if (!googleMap.isMyLocationEnabled) {
                // Either fine or coarse location permission is enough; with neither, the method
                // returns before touching the map.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                googleMap.isMyLocationEnabled = true
                googleMap.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder().target(currentLatLng).zoom(15f).build()
                    )
                )
            }
            // The dot is turned off 2 seconds later even when it was already on before this call.
            Handler(Looper.getMainLooper()).postDelayed({
                googleMap.isMyLocationEnabled = false
            }, 2000)
        } else {
            if (!googleMap.isMyLocationEnabled) {
                // This branch has no permission check, and the Maps SDK throws a SecurityException
                // without one, so the caller must hold location permission first.
                googleMap.isMyLocationEnabled = true
            }

            val gson = Gson()
            val devicePrefs = LocalStorage.getInstance(activity).devicePrefs
            var json: String? = null
            if (devicePrefs.contains("LastPauseLocation")) {
                json = devicePrefs.getString("LastPauseLocation", null)
            }
            var latLng: LatLng
            // Gson returns null for a null JSON string, so a missing "LastPauseLocation" entry
            // falls back to currentLatLng.
            val lastPauseLocation = gson.fromJson(json, LastPauseLocation::class.java)
            val location: LastPauseLocation? = lastPauseLocation
            latLng = if (location != null) {
                LatLng(
                    location.latitude,
                    location.longitude
                )
            } else {
                LatLng(currentLatLng.latitude, currentLatLng.longitude)
            }

            // The old marker is removed here and again in the let block; both branches then add
            // the same pause marker, using the Miracle icon for the Miracle category and the Move
            // icon otherwise.
            locationMarker?.remove()
            isMarkerRemoved = false
            locationMarker?.let {
                it.remove()
                if (bikeCategory == AppConstants.BikeCategory.Miracle.id) {
                    locationMarker = googleMap.addMarker(
                        MarkerOptions()
                            .position(latLng)
                            .flat(true)
                            .anchor(0.5f, 0.3f)
                            .icon(miracleOnPause)
                    )
                } else {
                    locationMarker = googleMap.addMarker(
                        MarkerOptions()
                            .position(latLng)
                            .flat(true)
                            .anchor(0.5f, 0.3f)
                            .icon(moveOnPause)
                    )
                }
            } ?: run {
                if (bikeCategory == AppConstants.BikeCategory.Miracle.id) {
                    locationMarker = googleMap.addMarker(
                        MarkerOptions()
                            .position(latLng)
                            .flat(true)
                            .anchor(0.5f, 0.3f)
                            .icon(miracleOnPause)
                    )
                } else {
                    locationMarker = googleMap.addMarker(
                        MarkerOptions()
                            .position(latLng)
                            .flat(true)
                            .anchor(0.5f, 0.3f)
                            .icon(moveOnPause)
                    )
                }
            }

            // On the first call lastPosition equals latLng, so the distance is 0 and the camera
            // does not move.
            if (lastPosition == null) {
                lastPosition = latLng
            }

            // Angular distance in degrees, scaled by 69.09 miles per degree and by 1000
            val previous = lastPosition!!
            val distance = acos(
                cos(toRadians(previous.longitude - latLng.longitude)) *
                        (cos(toRadians(latLng.latitude)) * cos(toRadians(previous.latitude))) +
                        sin(toRadians(latLng.latitude)) * sin(toRadians(previous.latitude))
            ) * 180.0 / Math.PI * 69.09 * 1000
            // The threshold 5 is in the units of the formula above. A latitude step of 0.0001°
            // gives about 6.9 and moves the camera, while 0.00005° gives about 3.5 and does not.
            // lastPosition only advances when the camera moves, and the current zoom is kept.
            if (distance > 5) {
                lastPosition = latLng
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        googleMap.cameraPosition.zoom
                    )
                )
            }
        }
    }
}
