package app.talvelor.bike.ui.ltr.builders

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.interfaces.LtrJourneyMapFragmentCallback
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.models.ltrjouneyModel.MapElement
import app.talvelor.bike.models.ltrjouneyModel.Zone
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.CameraAnimator
import app.talvelor.bike.ui.dashboard.qrCode.DispatchRunnable
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import app.talvelor.bike.util.MapAnimator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Draws the long-term rental journey map: zones, ymax stations and stray bikes as markers, the
 * swapping stations of a token, the out-of-zone marker and the walking or driving route to the
 * selected marker.
 */
class MapHelper(
    @JvmField val googleMap: GoogleMap?,
    val bikeCategory: Int,
    val activity: Activity?,
    owner: Any?
) {
    val context: Context = activity!!.applicationContext
    val map: GoogleMap
        get() = googleMap!!

    // Told when the elements are drawn; only a map owner that implements it hears of it.
    val callback: LtrJourneyMapFragmentCallback? = owner as? LtrJourneyMapFragmentCallback

    // What the owner keeps on the map (set from its view model).
    @JvmField
    var mapState: Any? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Icons: the bundled ones, replaced by the configured ones once loaded.
    var yuluZoneMarker: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_yulu_marker_v3)
    var emptyYuluZoneMarker: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_yulu_marker_no_vehicle)
    var maxStationMarker: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_yulu_max_point)
    var emptyMaxStationMarker: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_yulu_max_point_grey)
    var miracleV1StrayMarker: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_marker_stray_v1)
    var miracleV2StrayMarker: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_marker_miracle_v2_stray)
    var dexStrayMarker: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_marker_dex_stray)
    var moveStrayMarker: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_marker_move_stray)
    val zonePlusIcon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_zone_plus_marker)
    val expressIcon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_express_16_16_placeholder)

    val zoneIcon: Drawable? get() = yuluZoneMarker
    val zoneDefaultIcon: Drawable? get() = emptyYuluZoneMarker
    val ymaxActiveIcon: Drawable? get() = maxStationMarker
    val ymaxIcon: Drawable? get() = emptyMaxStationMarker
    val miracleIcon: Drawable? get() = miracleV1StrayMarker
    val miracle25Icon: Drawable? get() = miracleV2StrayMarker
    val dexIcon: Drawable? get() = dexStrayMarker
    val moveIcon: Drawable? get() = moveStrayMarker

    val iconWidth: Int = context.resources.getDimension(R.dimen._32sdp).toInt()
    val iconHeight: Int = context.resources.getDimension(R.dimen._22sdp).toInt()

    // Markers of the drawn elements, in the order they were added.
    val markers = ArrayList<Marker>()
    val markerElements = ArrayList<MapElement>()
    val pendingElements = ArrayList<MapElement>()
    var elementList: ArrayList<MapElement>? = ArrayList()
    var elementMarkers: ArrayList<Marker>? = null
    var elementOverlays: ArrayList<Circle>? = null
    var ymaxElements: ArrayList<MapElement>? = ArrayList()
    var hasYmax = false
    var hasActiveYmax = false
    var mapElements: List<MapElement>? = null
    val elements: List<MapElement>?
        get() = mapElements

    var selectedMarker: Marker? = null
    var lastMarker: Marker? = null

    // Out-of-zone marker.
    var blackMarkerOptions: MarkerOptions? = null
    val blackMarkerPositions = ArrayList<LatLng>()
    var blackMarkerList: ArrayList<Marker>? = ArrayList()

    // Swapping stations (wynn token).
    var swapStationZones: ArrayList<Zone>? = ArrayList()
    val stationMarkers = ArrayList<Marker>()
    val stationZones = ArrayList<Zone>()
    var hasNearbyStation = false
    var hasBatteryStation = false
    val nearbyRadius: Double = 500.0
    val maxRadius: Double = 5000.0

    // Distance in metres beyond which the owner reloads the ymax and zones around the rider.
    val radius: Float = 1000f

    init {
        val config = YuluConsumerApplication.getInstance().appResourceConfig
        if (config?.showNewResources == true) {
            scope.launch(Dispatchers.IO, block = MapHelperClosure(this, config, iconWidth, iconHeight))
            scope.launch(Dispatchers.IO, block = MapHelperClosure2x1(this, config, iconWidth, iconHeight))
            scope.launch(Dispatchers.IO, block = MapHelperClosure3(this, config, iconWidth, iconHeight))
            scope.launch(Dispatchers.IO, block = MapHelperClosure4(this, config, iconWidth, iconHeight))
            scope.launch(Dispatchers.IO, block = MapHelperClosure5(this, config, iconWidth, iconHeight))
            scope.launch(Dispatchers.IO, block = MapHelperClosure6(this, config, iconWidth, iconHeight))
            scope.launch(Dispatchers.IO, block = MapHelperClosure7(this, config, iconWidth, iconHeight))
            scope.launch(Dispatchers.IO, block = MapHelperClosure8(this, config, iconWidth, iconHeight))
        }
    }

    /** Draws one marker per element, replacing the markers drawn before. */
    fun drawMapElements(mapData: List<MapElement>?, scope: CoroutineScope, showZones: Boolean, firstTimeLoad: Boolean) {
        mapElements = mapData
        hasYmax = false
        hasActiveYmax = false
        ymaxElements?.clear()
        markerElements.clear()
        scope.launch(Dispatchers.Default, block = MapHelperDrawMapElementsClosure(mapData, showZones, this, firstTimeLoad))
    }

    /** Places the black marker at the rider's out-of-zone position. */
    fun showOozLocation(scope: CoroutineScope, latLng: LatLng?) {
        scope.launch(Dispatchers.Default, block = MapHelperDrawBlackMarkerClosure(this, latLng))
    }

    /** Removes the path drawn to the out-of-zone position. */
    fun clearOozLocation(scope: CoroutineScope) {
        scope.launch(block = MapHelperRemoveOozPathClosure())
    }

    fun moveCamera(latLng: LatLng) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    fun moveCameraTo(latLng: LatLng) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    /** Fits the camera to the points once the view has its size. */
    fun fitBounds(view: View, latLngs: List<LatLng>) {
        if (latLngs.isEmpty()) return
        val builder = LatLngBounds.Builder()
        latLngs.forEach { builder.include(it) }
        view.post(CameraAnimator(view.width, view.height, this, builder.build(), 200, 1))
    }

    /** Fits the camera to the path and animates it on the map. */
    fun drawPath(view: View, path: List<LatLng>) {
        fitBounds(view, path)
        view.post(DispatchRunnable(3, this, ArrayList(path)))
    }

    /** Draws the route of the directions answer from the rider to the marker. */
    fun drawRoute(response: GmapsDirectionsApiResponse?, marker: Marker?, viewModel: LtrJourneyViewModel?) {
        if (response == null || response.routes.isEmpty() || googleMap == null) return
        val points = ArrayList<LatLng>()
        points.addAll(PolyUtil.decode(response.routes[0].overviewPolyline.points))
        if (marker != null) {
            points.add(marker.position)
            lastMarker = marker
        }
        MapAnimator.getInstance().animateRoute(googleMap, points, true)
    }

    fun clearRoute() {
        MapAnimator.getInstance().removeAnimator()
    }

    fun isMarkerSelected(marker: Marker?): Boolean =
        marker != null && selectedMarker != null && marker.tag == selectedMarker?.tag

    /** The marker drawn for the element: by title for title bikes, by id for the others. */
    fun findMarker(element: MapElement?): Marker? {
        if (element == null) return null
        val tag = if (isTitleBike(element)) element.title else element.id?.toString()
        return markers.findLast { it.tag == tag }
    }

    /**
     * Finds the marker nearest to the rider among the drawn ones (swapping stations first) and,
     * when asked, selects it and fetches the walking directions to it.
     */
    fun findMarker(currentLatLng: LatLng, select: Boolean, model: LtrJourneyViewModel): Marker? {
        val candidates = if (stationMarkers.isNotEmpty()) stationMarkers else markers
        val nearest = candidates.minByOrNull { getDistanceMeter(currentLatLng, it.position) } ?: return null
        if (select) updateMarker(nearest, model, currentLatLng)
        return nearest
    }

    /** Gives the marker its selected icon and asks for the walking route to it. */
    fun updateMarker(marker: Marker, model: LtrJourneyViewModel, currentLatLng: LatLng) {
        if (selectedMarker != null && selectedMarker != marker) {
            selectedMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(createIconBitmap(this, getMarkerIconSource(selectedMarker))))
        }
        getMarkerBitmap(marker, true)?.let { marker.setIcon(BitmapDescriptorFactory.fromBitmap(it)) }
        selectedMarker = marker
        lastMarker = marker
        model.getDirectionsForWalking(currentLatLng, marker.position)
    }

    fun selectMarker(marker: Marker) {
        if (selectedMarker != null && selectedMarker != marker) {
            selectedMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(createIconBitmap(this, getMarkerIconSource(selectedMarker))))
        }
        getMarkerBitmap(marker, true)?.let { marker.setIcon(BitmapDescriptorFactory.fromBitmap(it)) }
        selectedMarker = marker
        lastMarker = marker
    }

    /** Selects the marker and, when asked, fits the camera to the rider and the marker. */
    fun selectMarker(marker: Marker, viewModel: LtrJourneyViewModel, userLatLng: LatLng?, parentLayout: View, fitCamera: Boolean) {
        selectMarker(marker)
        if (userLatLng != null) {
            viewModel.getDirectionsForWalking(userLatLng, marker.position)
            if (fitCamera) fitBounds(parentLayout, listOf(userLatLng, marker.position))
        }
    }

    /** The icon a marker shows when not selected. */
    fun getMarkerIconSource(marker: Marker?): Drawable? {
        if (marker == null) return zoneIcon
        if (marker.snippet == "swapping_station") {
            val station = getZoneForMarker(marker)
            return if (station != null && station.is_active == 1 && station.battery_count > 0) maxStationMarker else emptyMaxStationMarker
        }
        val element = markerElements.findLast { it.id?.toString() == marker.tag || it.title == marker.tag }
        return when {
            element == null -> zoneIcon
            isYmaxBike(element) -> if (element.ymax_battery_count > 0 && element.ymax_is_active == 1) ymaxActiveIcon else ymaxIcon
            element.is_zone_plus == 1 -> zonePlusIcon
            (element.zone_bike_count ?: 0) > 0 -> zoneIcon
            else -> zoneDefaultIcon
        }
    }

    /** The marker's icon, half as large again when selected. */
    fun getMarkerBitmap(marker: Marker, selected: Boolean): Bitmap? {
        val source = getMarkerIconSource(marker) ?: return null
        val scale = if (selected) 1.5f else 1f
        return drawableToBitmap(source, (iconWidth * scale).toInt(), (iconHeight * scale).toInt())
    }

    fun createSwappingStationIcon(station: Zone): Bitmap {
        val source = if (station.is_active == 1 && station.battery_count > 0) maxStationMarker else emptyMaxStationMarker
        return createIconBitmap(this, source)
    }

    /** Draws the swapping stations of the token, then runs onDone. */
    fun showChargingStations(viewModel: WynnViewModel, stations: List<Zone>?, scope: CoroutineScope, onDone: () -> Unit) {
        stationMarkers.forEach { it.remove() }
        stationMarkers.clear()
        stationZones.clear()
        swapStationZones?.clear()
        hasNearbyStation = false
        hasBatteryStation = false
        scope.launch(Dispatchers.Default, block = MapHelperDrawMarkersForSwappingStationWynnClosure1x1(stations ?: emptyList(), this, onDone, viewModel))
    }

    fun getSwappingStation(marker: Marker?): Zone? = getZoneForMarker(marker)

    fun findZone(marker: Marker?): Zone? = getZoneForMarker(marker)

    fun getZoneForMarker(marker: Marker?): Zone? {
        if (marker == null) return null
        return stationZones.find { it.id.toString() == marker.tag }
    }

    /** The marker of the nearest active station with batteries, else of the nearest station. */
    fun findMarkerToDrawPathOnMapByDefault(): Marker? {
        val sorted = stationZones.sortedWith(MapHelperFindMarkerToDrawPathOnMapByDefaultInlinedSortByClosure())
        val station = sorted.firstOrNull { it.is_active == 1 && it.battery_count > 0 } ?: sorted.firstOrNull() ?: return null
        return stationMarkers.find { it.tag == station.id.toString() }
    }

    fun getDistanceMeter(from: LatLng, to: LatLng): Float {
        val result = FloatArray(1)
        android.location.Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[0]
    }

    companion object {
        /** Elements whose marker carries their title rather than their id: the stray bikes. */
        @JvmStatic
        fun isNamedElement(element: MapElement?): Boolean = isTitleBike(element)

        /** Stray bikes are drawn with their bike's icon and tagged with their title. */
        @JvmStatic
        fun isTitleBike(element: MapElement?): Boolean = element?.type == "stray_bike"

        @JvmStatic
        fun isYmaxBike(element: MapElement?): Boolean = element?.type == "ymax"

        @JvmStatic
        fun batteryCountText(count: Int): String = if (count > 99) "99+" else count.toString()

        @JvmStatic
        fun zoneCountText(count: Int): String = if (count > 99) "99+" else count.toString()

        @JvmStatic
        fun createIconBitmap(helper: MapHelper, source: Drawable?): Bitmap =
            drawableToBitmap(source, helper.iconWidth, helper.iconHeight)

        private fun drawableToBitmap(source: Drawable?, width: Int, height: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            source?.let {
                val canvas = Canvas(bitmap)
                val copy = it.constantState?.newDrawable()?.mutate() ?: it
                copy.setBounds(0, 0, canvas.width, canvas.height)
                copy.draw(canvas)
            }
            return bitmap
        }

        /**
         * Selects the marker, draws the path from the rider to it and, when asked, centres the
         * camera on it, shifted down by the vertical offset in pixels.
         */
        @JvmStatic
        fun focusMarker(
            helper: MapHelper,
            marker: Marker?,
            model: LtrJourneyViewModel,
            currentLatLng: LatLng,
            view: View,
            shouldCenterMarker: Boolean,
            applySelectedIcon: Boolean,
            isTokenStation: Boolean,
            verticalOffset: Int
        ) {
            if (marker == null) return
            helper.scope.launch(
                block = MapHelperSetSelectedMarkerClosure6(
                    marker, helper, false, model, currentLatLng, view,
                    isTokenStation, helper.getZoneForMarker(marker), applySelectedIcon, true
                )
            )
            if (shouldCenterMarker) {
                helper.googleMap?.let { map ->
                    val point = map.projection.toScreenLocation(marker.position)
                    point.y += verticalOffset
                    map.animateCamera(CameraUpdateFactory.newLatLng(map.projection.fromScreenLocation(point)))
                }
            }
        }
    }
}
