/*
 * Places and selects rental map markers on a GoogleMap for the landing page's zones and bikes. The
 * constructor loads local marker drawables. When the app resource config enables new resources, it
 * also replaces some of them with images fetched by Glide on IO coroutines. setAllMarkers and
 * setAllMarkersWithFilter store the landing response, widen the shared bounds builder with element
 * coordinates and then run their marker work on the main thread. markers and markerList are
 * parallel lists, so the two lookup methods depend on matching indices; selection and route
 * drawing read currentMarker, and the companion derives a camera centre and zoom from two points.
 */
package app.talvelor.bike.ui.ltr.builders

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.models.ltrjouneyModel.LtrLandingPageResponse
import app.talvelor.bike.models.ltrjouneyModel.LtrMapElement
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.HomeInfoWindowAdapter
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.HomePageMapHelper
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.YuluMapAnimator
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.ArrayList
import kotlin.math.ceil
import kotlin.math.ln

class RentalMapHelper(val context: Context, val map: GoogleMap) {

    /**
     * Set to null by selectMarker when no marker is current.
     */
    var selectedElement: LtrMapElement? = null
    var landingResponse: LtrLandingPageResponse? = null
    /**
     * One MarkerOptions instance is reused by every drawMarker call, which overwrites position,
     * title, snippet and icon and returns this same object, so a caller must add it to the map
     * before the next call.
     */
    private val markerOptions = MarkerOptions()
    val mapAnimator = YuluMapAnimator()

    // The walking path drawn to the selected marker: the rider's position, then the route's points.
    val pathPoints = ArrayList<LatLng>()
    /**
     * Kept index-aligned with markerList: the marker at index i is drawn for the element at index
     * i, and both lookup methods rely on that match.
     */
    val markers = ArrayList<Marker>()
    /**
     * Never reset in this class, so each setAllMarkers call adds to the points included by earlier
     * calls.
     */
    private val boundsBuilder = LatLngBounds.Builder()
    val markerList = ArrayList<LtrMapElement>()
    @JvmField
    var currentMarker: Marker? = null
    var secondaryMarker: Marker? = null

    /**
     * Starts as the local zone icon and may be replaced later from the IO coroutine below;
     * getBitmap uses whichever icon is set at the moment it runs.
     */
    private var yuluMarkerIcon: Drawable? = null
    var noVehicleMarkerIcon: Drawable? = null
    var emptyZoneIcon: Drawable? = null
    var privateZoneIcon: Drawable? = null
    private val defaultMarkerIcon: Drawable?
    private val maxPointIcon: Drawable?
    private val zonePlusIcon: Drawable?

    init {
        yuluMarkerIcon = AppCompatResources.getDrawable(context, R.drawable.ic_yulu_marker_v3)
        noVehicleMarkerIcon =
            AppCompatResources.getDrawable(context, R.drawable.ic_yulu_marker_no_vehicle)
        AppCompatResources.getDrawable(context, R.drawable.ic_yulu_marker_private_v5)
        AppCompatResources.getDrawable(context, R.drawable.ic_yulu_marker_privat_no_vehicle_v5)
        AppCompatResources.getDrawable(
            context,
            R.drawable.ic_miracle_marker_v1
        )
        emptyZoneIcon = AppCompatResources.getDrawable(
            context, R.drawable.ic_empty_yulu_zone_marker
        )
        privateZoneIcon = AppCompatResources.getDrawable(
            context, R.drawable.ic_yulu_zone_marker_private
        )
        defaultMarkerIcon =
            AppCompatResources.getDrawable(context, R.drawable.ic_map_marker_destination)
        maxPointIcon = AppCompatResources.getDrawable(context, R.drawable.ic_yulu_max_point)
        zonePlusIcon = AppCompatResources.getDrawable(context, R.drawable.ic_zone_plus_marker)

        val admsReportingResponse = YuluConsumerApplication.getInstance().appResourceConfig
        // Target pixel size for downloaded icons; the dimension resources are truncated to whole
        // pixels, and the literal fallbacks apply only when resources is null.
        val zoneIconWidth =
            context.resources?.getDimension(R.dimen._32sdp)?.toInt() ?: 11
        val zoneIconHeight =
            context.resources?.getDimension(R.dimen._22sdp)
                ?.toInt() ?: 79


        // Each download below runs only when the config exists and showNewResources is true, and
        // only when its own URL is non-empty.
        if (admsReportingResponse?.showNewResources == true) {
            if (admsReportingResponse.urlResources?.yuluZoneIcon?.isNotEmpty() == true) {
                // submit().get() blocks until Glide finishes, so the load runs on Dispatchers.IO;
                // placeholder and error keep the local marker, and any exception also falls back
                // to it.
                CoroutineScope(Dispatchers.Main).launch(Dispatchers.IO) {
                    yuluMarkerIcon = try {
                        Glide.with(context)
                            .load(admsReportingResponse.urlResources?.yuluZoneIcon)
                            .placeholder(R.drawable.ic_yulu_marker_v3)
                            .error(R.drawable.ic_yulu_marker_v3)
                            .submit(zoneIconWidth, zoneIconHeight).get()
                    } catch (e: Exception) {
                        AppCompatResources.getDrawable(context, R.drawable.ic_yulu_marker_v3)
                    }
                }
            }
            if (admsReportingResponse.urlResources?.emptyYuluZoneIcon?.isNotEmpty() == true) {
                // The remaining icons are loaded by separate blocks launched the same way, each
                // given this helper, the config and the target size.
                CoroutineScope(Dispatchers.Main).launch(
                    Dispatchers.IO,
                    block = RentalMapHelperClosure2(
                        this,
                        admsReportingResponse,
                        zoneIconWidth,
                        zoneIconHeight
                    )
                )
            }
            if (admsReportingResponse.urlResources?.privateYuluZoneIcon?.isNotEmpty() == true) {
                CoroutineScope(Dispatchers.Main).launch(
                    Dispatchers.IO,
                    block = RentalMapHelperClosure3(
                        this,
                        admsReportingResponse,
                        zoneIconWidth,
                        zoneIconHeight
                    )
                )
            }

            if (admsReportingResponse.urlResources?.miracleV1StrayBikeIcon?.isNotEmpty() == true) {
                CoroutineScope(Dispatchers.Main).launch(
                    Dispatchers.IO,
                    block = RentalMapHelperClosure4(
                        this,
                        admsReportingResponse,
                        zoneIconWidth,
                        zoneIconHeight
                    )
                )
            }

            if (admsReportingResponse.urlResources?.miracleV2StrayBikeIcon?.isNotEmpty() == true) {
                CoroutineScope(Dispatchers.IO).launch(
                    Dispatchers.IO,
                    block = RentalMapHelperClosure5(
                        this,
                        admsReportingResponse,
                        zoneIconWidth,
                        zoneIconHeight
                    )
                )
            }

            if (admsReportingResponse.urlResources?.dexStrayBikeIcon?.isNotEmpty() == true) {
                CoroutineScope(Dispatchers.Main).launch(
                    Dispatchers.IO,
                    block = RentalMapHelperClosure6(
                        this,
                        admsReportingResponse,
                        zoneIconWidth,
                        zoneIconHeight
                    )
                )
            }

            if (admsReportingResponse.urlResources?.emptyPrivateYuluZoneIcon?.isNotEmpty() == true) {
                CoroutineScope(Dispatchers.Main).launch(
                    Dispatchers.IO,
                    block = RentalMapHelperClosure7(
                        this,
                        admsReportingResponse,
                        zoneIconWidth,
                        zoneIconHeight
                    )
                )
            }
        }
    }

    /**
     * Every element is drawn with the Zone marker type, so only the filter changes its icon; for
     * example, a filter containing "private" selects the private-zone icon.
     */
    suspend fun drawMarker(latLng: LatLng, element: LtrMapElement, filter: String): MarkerOptions {
        // Zones are titled by their id, zone bikes by their zone id, stray bikes by their name
        val title = if (element.type == "yz" || element.is_yz == 1 || element.type == "ymax") {
            element.id.toString()
        } else if (element.type == "yz_bike") {
            element.zone_id.toString()
        } else if (element.type == "stray_bike") {
            element.bike_name
        } else {
            TODO()
        }
        markerOptions.position(latLng).title(title).snippet(element.type)
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(getBitmap(HomePageMapHelper.MarkerType.Zone, filter))
        )
        return markerOptions
    }

    suspend fun drawPathToMarker(latLng: LatLng, response: GmapsDirectionsApiResponse?) {
        if (response?.routes?.isNotEmpty() == true) {
            // currentMarker is read before switching to the main thread, so the block receives the
            // marker that was selected at this point.
            val marker = currentMarker
            // Only the first route's first leg is used; a null legs list makes the !! throw, and
            // nothing here catches it.
            val distance = response.routes!![0].legs!![0].distance
            // Seconds are rounded up to whole minutes: a 125-second leg gives 125 / 60 = 2.08,
            // which becomes 3.
            val durationMinutes =
                ceil(response.routes!![0].legs!![0].duration.value.toDouble() / 60)
            // context must be a FragmentActivity, otherwise the cast throws ClassCastException.
            val adapter =
                HomeInfoWindowAdapter(context as FragmentActivity, durationMinutes, "default")
            // Marker and map updates run on the main thread with the values computed above.
            withContext(
                Dispatchers.Main,
                RentalMapHelperDrawPathToMarkerClosure2x1(
                    this,
                    adapter,
                    marker,
                    durationMinutes,
                    distance,
                    latLng,
                    response
                )
            )
        }
    }

    suspend fun getBitmap(type: HomePageMapHelper.MarkerType, filter: String): Bitmap {
        Timber.d("Selected filter : $filter")
        return withContext(Dispatchers.IO) {
            // The zone icon is drawn at its own size; a selected (scaled) zone is drawn 1.3 times
            // larger. A "private" filter uses the private-zone icon.
            val icon = (if (filter.contains("private", ignoreCase = true)) privateZoneIcon else yuluMarkerIcon)
                ?: defaultMarkerIcon
            val scale = if (type == HomePageMapHelper.MarkerType.ScaledZone) 1.3f else 1f
            // A drawable with no intrinsic size reports -1, so a non-positive size falls back to
            // 48 px before scaling; a selected zone at 48 px becomes 62 px.
            val width = ((icon?.intrinsicWidth?.takeIf { it > 0 } ?: 48) * scale).toInt()
            val height = ((icon?.intrinsicHeight?.takeIf { it > 0 } ?: 48) * scale).toInt()
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // If no icon is available, the blank transparent bitmap is returned.
            icon?.let {
                val canvas = android.graphics.Canvas(bitmap)
                // Drawing a mutated copy keeps setBounds from changing the bounds of the shared
                // icon that later calls reuse.
                val drawable = it.constantState?.newDrawable()?.mutate() ?: it
                drawable.setBounds(0, 0, width, height)
                drawable.draw(canvas)
            }
            bitmap
        }
    }

    /** The map element drawn as the marker (markers and markerList are filled in step). */
    suspend fun getItemForSelectedMarker(marker: Marker): LtrMapElement? =
        withContext(Dispatchers.Main) { markerList.getOrNull(markers.indexOf(marker)) }

    /** The marker drawn for the map element. */
    suspend fun getMarkerForSelectedItem(element: LtrMapElement): Marker? =
        withContext(Dispatchers.Main) { markers.getOrNull(markerList.indexOf(element)) }

    /**
     * Runs the first-marker selection on the main thread with the filter and response.
     */
    suspend fun selectFirstMarker(response: LtrLandingPageResponse, filter: String) =
        withContext(
            Dispatchers.Main,
            RentalMapHelperSelectFirstMarkerClosure2(this, filter, response)
        )

    /** Camera centre and zoom showing both points (the companion's getCenterAndZoom). */
    fun computeCenterAndZoom(from: LatLng, to: LatLng): Pair<LatLng?, Double?> = getCenterAndZoom(from, to)

    /**
     * Returns null and clears selectedElement when nothing is currently selected; that early
     * return leaves the whole function, not just the try block.
     */
    suspend fun selectMarker(marker: Marker, filter: String): LtrMapElement? {
        return try {
            val selected = currentMarker
            if (selected == null) {
                selectedElement = null
                return null
            }
            withContext(
                Dispatchers.Main,
                RentalMapHelperSelectMarkerClosure2x1(this, marker, selected, filter)
            )
        } catch (e: Exception) {
            null
        }
    }

    suspend fun setAllMarkers(response: LtrLandingPageResponse) {
        landingResponse = response
        // Elements missing either coordinate are skipped, and only the remaining ones widen the
        // bounds before markers are placed on the main thread.
        response.ymax_zones_stray_bike?.forEach { element ->
            element.latitude?.let { latitude ->
                element.longitude?.let { longitude ->
                    boundsBuilder.include(LatLng(latitude.toDouble(), longitude.toDouble()))
                }
            }
        }
        withContext(Dispatchers.Main, RentalMapHelperSetAllMarkersClosure3(this, response))
    }

    /**
     * A null or empty element list still sets landingResponse but changes neither the bounds nor
     * the markers.
     */
    suspend fun setAllMarkersWithFilter(response: LtrLandingPageResponse, filter: String) {
        landingResponse = response
        if (response.ymax_zones_stray_bike?.isNotEmpty() == true) {
            // Coordinates are dereferenced with !!, so an element with a null latitude or
            // longitude throws NullPointerException before any markers are drawn.
            response.ymax_zones_stray_bike?.forEach { element ->
                boundsBuilder.include(LatLng(element.latitude!!, element.longitude!!))
            }
            response.ymax_zones_stray_bike?.forEach { element ->
                boundsBuilder.include(LatLng(element.latitude!!, element.longitude!!))
            }
            withContext(
                Dispatchers.Main,
                RentalMapHelperSetAllMarkersWithFilterClosure4(this, response, filter)
            )
        }
    }

    companion object {

        // Camera center and zoom level that show the first two points together
        fun getCenterAndZoom(vararg latLngs: LatLng): Pair<LatLng, Double> {
            // Every given point widens the bounds and so moves the centre, but heading and
            // distance use only the first two; fewer than two points throws
            // ArrayIndexOutOfBoundsException.
            val builder = LatLngBounds.Builder()
            for (latLng in latLngs) {
                builder.include(latLng)
            }
            val heading = SphericalUtil.computeHeading(latLngs[0], latLngs[1])
            // computeHeading returns degrees clockwise from north, from -180 to 180; headings in
            // the chosen ranges take the base zoom 15, and all others take 15.5.
            val isVertical = heading >= -45.0 && heading <= 45.0 || heading > 136.0 && heading <= 180.0
            val center = if (isVertical) builder.build().center else builder.build().center
            val distanceKm =
                (SphericalUtil.computeDistanceBetween(latLngs[0], latLngs[1]).toFloat() / 1000).toDouble()
            // The zoom drops by one for each doubling of distance: 2 km at heading 0 gives 15 -
            // log2(2) = 14. Identical points give a distance of 0, so ln yields negative infinity
            // and the zoom becomes infinite.
            val zoom = if (isVertical) {
                15 - ln(distanceKm) / ln(2.0)
            } else {
                15.5 - ln(distanceKm) / ln(2.0)
            }
            // Mostly east-west pairs need a wider view
            val adjustedZoom = if (heading >= -120.0 && heading <= -60.0 || heading >= 60.0 && heading <= 120.0) {
                zoom - 10 / zoom
            } else {
                zoom
            }
            return Pair(center, adjustedZoom)
        }
    }
}
