/*
 * Shows the zones near a chosen destination on a Google map and in a horizontal list, lets the
 * rider pick one, and sends a confirm request for it. initViews reads the destination and vehicle
 * type from the arguments, wires the list, buttons and view-model observers, then asks for the
 * map; onMapReady builds the MapDrawHelper and requests the nearby zones. Results land in
 * mapZonesList, the one list the adapter and MapDrawHelper both read. Markers are matched to zones
 * by tag equal to zone id, and on scroll by list index. Picking a zone by marker tap or scroll
 * asks for a route, and the first route found fills that zone's distance and duration in the list.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.base.KotlinBaseFragmentViewModel
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.FragmentPickDestinationZoneBinding
import app.talvelor.bike.models.DestinationAddressAndSourceZoneModel
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.models.newbikelocationresponse.ZoneDistanceV2
import app.talvelor.bike.models.requestObjects.ConfirmDestinationZoneRequest
import app.talvelor.bike.models.requestObjects.DestinationZonesApiRequest
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.NearByDestinationZoneAdapter
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.FragmentToActivityCallback
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.MapDrawHelper
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.SingleLiveEvent
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.StartSnapHelper
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.PickDropZoneViewModel
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackCatAdapter
import app.talvelor.bike.ui.locationService.LocationHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.PolyUtil
import kotlin.math.ceil

/**
 * Serves as the map-ready callback, the marker click listener and the list adapter's callback;
 * viewModel, attachedContext and the progress methods come from the base class.
 */
class ConfirmZoneFragment :
    KotlinBaseFragmentViewModel<PickDropZoneViewModel>(
        PickDropZoneViewModel::class.java
    ),
    OnMapReadyCallback,
    CallBackCatAdapter, GoogleMap.OnMarkerClickListener {

    /**
     * Set in createView; every later view access reads it, so touching it before createView
     * throws.
     */
    private lateinit var binding: FragmentPickDestinationZoneBinding

    private lateinit var nearByDestinationZoneAdapter: NearByDestinationZoneAdapter
    /**
     * Set in onAttach only if the activity implements the interface, otherwise left null.
     */
    private var callback: FragmentToActivityCallback? = null
    /**
     * Assigned in onMapReady; lateinit, so reading it before the map is ready throws.
     */
    private lateinit var map: GoogleMap
    /**
     * The zone the confirm button sends; a marker tap, a scroll selection and the directions
     * observer each overwrite it.
     */
    private var selectedZone: ZoneDetailV2? = null
    private var mapHelper: MapDrawHelper? = null
    /**
     * Holds the destination from the arguments, not the device position: it is the camera target,
     * the drop point of the zone request and the start of every route drawn to a zone.
     */
    @JvmField
    var currentLatLng: LatLng? = null
    /**
     * Its tag is a zone id, and its position is both the route end and the key looked up in the
     * directions cache.
     */
    @JvmField
    var selectedMarker: Marker? = null
    /**
     * The delayed selection work last posted on handler; kept so a newer selection can cancel it
     * before it runs.
     */
    private var runnable: Runnable? = null
    private var previousMarker: Marker? = null
    @JvmField
    var smoothScroller: LinearSmoothScroller? = null
    /**
     * The last request sent by the confirm button.
     */
    private var confirmDestinationZoneRequest: ConfirmDestinationZoneRequest? = null
    private var destinationAddressAndSourceZoneModel: DestinationAddressAndSourceZoneModel? = null
    private var directionsApiResponse: GmapsDirectionsApiResponse? = null
    /**
     * This same instance is handed to the adapter, so it is only changed in place (clear, addAll,
     * set), never replaced.
     */
    private val mapZonesList = ArrayList<ZoneDetailV2>()

    /** The zones on the map and in the list (MapDrawHelper reads them to pick marker icons). */
    val zones: List<ZoneDetailV2>
        get() = mapZonesList
    @JvmField
    var zoneLayoutManager: LinearLayoutManager? = null
    /**
     * Falls back to the Miracle category when no arguments model is given.
     */
    private var vehicleType = AppConstants.BikeCategory.Miracle.id.toInt()
    /**
     * Bound to the looper of the thread that constructs the fragment; carries the runnables posted
     * by selectZone so they can be removed.
     */
    private val handler = Handler()
    /**
     * Starts at -1 so the first idle scroll counts as a change even at index 0.
     */
    private var selectedPosition = -1

    /**
     * The layout is inflated through view binding in createView instead of from a resource id.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    /**
     * Inflated without attaching to the container; the binding is stored before initViews reads
     * it.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = FragmentPickDestinationZoneBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * List taps do nothing here; selection follows the scroll position instead.
     */
    override fun onItemSelected(position: Int, data: Any) {
    }

    /**
     * The cast throws if the activity does not implement the callback; the catch leaves callback
     * null and the fragment keeps working.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = activity as FragmentToActivityCallback?
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs once the map requested in initViews is ready, so the arguments have already set
     * vehicleType and currentLatLng. The helper receives viewHandler for its messages, and the
     * zone fetch started here feeds the destinationZones observer.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Everything after the basic setup runs only if fine or coarse location is granted,
        // including the my-location layer (it needs one of them) and the zone fetch. Without
        // either permission the list stays empty.
        if ((attachedContext != null && ContextCompat.checkSelfPermission(
                attachedContext!!, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
            || (attachedContext != null && ContextCompat.checkSelfPermission(
                attachedContext!!, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            map.isMyLocationEnabled = true
            map.uiSettings.isRotateGesturesEnabled = true
            map.uiSettings.isTiltGesturesEnabled = true
            try {
                map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        requireContext(), R.raw.custom_map_four
                    )
                )

            } catch (e: Exception) {
                CommonUtils.logException(e)
            }

            val livedata = SingleLiveEvent<Boolean>()
            livedata.value = false

            // The helper gets the camera target as it is before the animation below moves it to
            // the destination.
            mapHelper = MapDrawHelper(
                requireActivity() as MapWithJourneyActivity, requireView(), map.cameraPosition.target, map,
                vehicleType, livedata, null, viewHandler
            )
            mapHelper?.isRouteAnimated = true
            map.setOnMarkerClickListener(this)
            // Centres on the destination at zoom 16; with no arguments model there is no
            // destination and the camera stays put.
            currentLatLng?.let {
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(it, 16f)
                if (cameraUpdate != null) {
                    map.animateCamera(cameraUpdate)
                }
            }
            // The request needs the arguments model, its address and the destination; the origin
            // is the device location from LocationHelper at this moment.
            destinationAddressAndSourceZoneModel?.let { req ->
                req.destinationAddress?.let { dropAddress ->
                    currentLatLng?.let { dropLatLng ->
                        val request = DestinationZonesApiRequest(
                            LocationHelper.getInstance().getLatLng().latitude,
                            LocationHelper.getInstance().getLatLng().longitude,
                            dropLatLng.latitude,
                            dropLatLng.longitude, vehicleType, dropAddress
                        )
                        viewModel.fetchNearByDestinationZones(request)
                    }
                }
            }
        }
    }

    /**
     * Runs on the main looper so its handling can touch views; it recognises two keys in the
     * message data and ignores any other message.
     */
    private val viewHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.data.containsKey("UPDATE_NEAR_BY_DESTINATION_ZONES")) {
                // A message can arrive after the fragment is detached; binding and the adapter are
                // only touched while it is added.
                if (isAdded) {
                    binding.g.visibility = View.VISIBLE
                    nearByDestinationZoneAdapter.notifyDataSetChanged()
                    // Preselects the first marker drawn and, two seconds later, runs
                    // ConfirmZoneRunnable with 2 for it; with no markers nothing is posted.
                    if (mapHelper?.markerList?.size ?: 0 > 0) {
                        selectedMarker = mapHelper?.markerList?.get(0)
                    }
                    selectedMarker?.let {
                        val handler = Handler()
                        handler.postDelayed(ConfirmZoneRunnable(this@ConfirmZoneFragment, 2), 2000)
                    }
                }
            } else if (msg.data.containsKey("ZOOM_ON_MAP_LAT_LNG_LIST")) {
                // Gson needs the TypeToken to build an ArrayList of LatLng, because the generic
                // type is erased at runtime.
                val listType = object : TypeToken<ArrayList<LatLng>>() {}.type
                val latLngDirectionsList = Gson().fromJson<ArrayList<LatLng>>(
                    msg.data.getString("ZOOM_ON_MAP_LAT_LNG_LIST"),
                    listType
                )
                if (latLngDirectionsList.size > 0) {
                    val helper = mapHelper
                    if (helper != null) {
                        val fragmentView = view
                        // The zoom runs on a new thread with the helper and view captured when the
                        // message arrived; it is skipped if the view is gone by then.
                        Thread(
                            Runnable {
                                fragmentView?.let {
                                    helper.zoomOnMapList(
                                        latLngDirectionsList
                                    )
                                }
                            }).start()
                    }
                }
            }
        }
    }

    /**
     * Returning true consumes the click so the map's default marker behaviour does not run; when
     * an exception is caught it returns false and the default runs.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return try {
            // The old route is cleared before any new one is requested.
            mapHelper?.clearRoute()
            mapHelper?.markerList?.let {
                for (m in it) {
                    // A marker with a null tag never matches, so selectedMarker keeps its earlier
                    // value and the route below is asked for that marker.
                    if (marker.tag != null && marker.tag == m.tag) {
                        selectedMarker = m
                        val tag = marker.tag.toString()
                        Thread(DelayedAddressUpdate(this, tag, 2)).start()
                    }
                }
            }
            // Re-derived from selectedMarker's tag; null if no zone has that id, which makes the
            // confirm button do nothing.
            selectedZone = findSelectedZone()
            selectedMarker?.let {
                // The remote flag chooses the source: true downloads the route through the
                // helper's URL task, false asks the view model, whose result arrives in the
                // directionsLiveData observer.
                val isDefaultMap = YuluConsumerApplication.getInstance().remoteConfig.getBoolean(
                    "IS_DEFAULT_MAP"
                )
                // Without the destination or the marker's position there is no route to ask for.
                val from = currentLatLng
                val to = selectedMarker?.position
                if (from != null && to != null) {
                    if (isDefaultMap) {
                        val urlSearch = mapHelper?.getRouteUrl(requireView(), from, to)
                        mapHelper!!.DownloadTask().execute(urlSearch)
                    } else {
                        viewModel.getDirectionsForZone(from, to)
                    }
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun onItemRemoved(position: Int) {
    }

    /**
     * Reads the arguments first so vehicleType and currentLatLng are set before onMapReady can use
     * them. The confirm button stays disabled until the loading observer reports false.
     */
    override fun initViews(view: View) {
        binding.b.isEnabled = false
        // With no arguments bundle both values stay at their defaults and currentLatLng stays
        // null.
        arguments?.let {
            destinationAddressAndSourceZoneModel =
                it.getParcelable("DROP_ZONE_REQUEST")
            destinationAddressAndSourceZoneModel?.let {
                vehicleType = it.vehicleType
                currentLatLng = LatLng(
                    it.destinationLatitude,
                    it.destinationLongitude
                )
            } ?: run {
                vehicleType = AppConstants.BikeCategory.Miracle.id.toInt()
            }
        }
        // Throws if the layout has no map fragment with this id.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_for_destination_zone_pick) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        try {
            val screenHeight = requireContext().resources.displayMetrics.heightPixels
            // Example: a 2000 px tall screen gives a top margin of 1400 px for the watermark.
            val mapHeight = screenHeight * 0.7
            // Move the Google watermark to the top end, above the bottom sheet
            val googlePlayButton = binding.c.findViewWithTag<View>("GoogleWatermark")
            // If no view has the tag, this throws, the catch below logs it, and the watermark
            // stays where it was.
            val rlp = googlePlayButton!!.layoutParams as RelativeLayout.LayoutParams
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            rlp.setMargins(0, mapHeight.toInt(), 10, 0)
            googlePlayButton.layoutParams = rlp
        } catch (e: Exception) {
            e.printStackTrace()
        }

        zoneLayoutManager = LinearLayoutManager(requireContext())
        zoneLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        binding.f.layoutManager = (zoneLayoutManager)
        binding.f.setHasFixedSize(true)
        // The adapter gets mapZonesList itself, so the notify calls in this class reflect its
        // in-place changes.
        nearByDestinationZoneAdapter = NearByDestinationZoneAdapter(mapZonesList, this)
        binding.f.setAdapter(nearByDestinationZoneAdapter)
        // The e view is hidden on tap and again whenever the list comes to rest.
        binding.e.setOnClickListener(View.OnClickListener { binding.e.visibility = View.GONE })
        val snapHelper = StartSnapHelper()
        snapHelper.attachToRecyclerView(binding.f)
        binding.f.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isAdded) {
                        if (binding.e.visibility == View.VISIBLE) binding.e.visibility =
                            View.GONE
                        // The first visible item after the list rests is taken as the chosen zone;
                        // NO_POSITION when the list is empty.
                        val position: Int = zoneLayoutManager!!.findFirstVisibleItemPosition()

                        selectZone(this@ConfirmZoneFragment, position)
                    }
                }
            }
        })
        // SNAP_TO_START makes a smooth scroll stop with the target item aligned to the start of
        // the list.
        smoothScroller = object : LinearSmoothScroller(attachedContext) {
            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        // Each response replaces the zone contents in place, which also drops distances filled in
        // for earlier zones.
        viewModel.destinationZones.observe(
            this, Observer<app.talvelor.bike.models.yuluZone.DestinationZonesResponse> { response ->
                val zones: List<ZoneDetailV2> = response.destination_zones
                zones.let {
                    mapZonesList.clear()
                    mapZonesList.addAll(zones)
                    // Reacts only to DRAW_DESTINATION_ZONE_MARKERS: markers are configured from
                    // mapZonesList with true, then fromApi is set and they are configured from the
                    // response's zones with false.
                    val viewHandler: Handler =
                        @SuppressLint("HandlerLeak") object : Handler(Looper.getMainLooper()) {
                            override fun handleMessage(msg: Message) {
                                super.handleMessage(msg)
                                if (msg.data.containsKey("DRAW_DESTINATION_ZONE_MARKERS")) {
                                    mapHelper?.configMarkers(mapZonesList, true)
                                    zones.let {
                                        mapHelper?.fromApi = true

                                        map?.let {
                                            mapHelper?.configMarkers(zones, false)
                                        }

                                    }
                                }
                            }
                        }
                    // The handler is handed to a worker thread; markers are drawn only when a
                    // message with the key reaches the handler on the main looper.
                    Thread(ViewHandlerThread(viewHandler, 3)).start()
                }
            })
        viewModel.directionsLiveData.observe(
            this
        ) { directionsByKey ->
            // The cache is keyed by the destination's latitude + longitude (PickDropZoneViewModel).
            val position = selectedMarker?.position
            // Example: a marker at (12.97, 77.59) looks up key 90.56; with no selected marker
            // there is no lookup and no distance.
            val directionApiResponse: GmapsDirectionsApiResponse? =
                position?.let { directionsByKey[it.latitude + it.longitude] }
            selectedMarker?.let {
                // Resets selectedZone to the zone matching the marker so the distance goes to that
                // zone.
                selectedZone = findZoneById(selectedMarker!!.tag.toString())
            }
            // A response without routes is dropped, as MapWithRide's directions observer does.
            directionApiResponse?.takeIf { it.routes.isNotEmpty() }?.let { response ->
                selectedZone?.let {
                    applyRouteDistance(it.id.toString(), response)
                }
            }
        }
        viewModel.confirmDestinationZoneResponse.observe(
            this
        ) { assignZoneResponse ->
            assignZoneResponse?.let {
                // Any confirm response (it carries the new destination id) closes the screen.
                requireActivity().finish()
            }
        }
        // A null value throws on the non-null assertion; the button is disabled while loading and
        // enabled otherwise.
        viewModel.loading.observe(
            this
        ) { loading: Boolean? ->
            if (loading!!) {
                binding.b.isEnabled = false
                showProgress(false)
            } else {
                binding.b.isEnabled = true
                dismissProgress()
            }
        }
        // A non-null pending-zone result also closes the screen.
        viewModel.pendingZoneData.observe(this) { pendingZoneData ->
            if (pendingZoneData != null) {
                requireActivity().finish()
            }
        }

        // The d view closes the screen, but only while the fragment is added.
        binding.d.setOnClickListener {
            if (isAdded) {
                requireActivity().finish()
            }
        }

        binding.b.setOnClickListener {
            // Every destination field comes from the arguments. If the fragment was opened
            // without DROP_ZONE_REQUEST, tapping this throws.
            val model = destinationAddressAndSourceZoneModel!!
            // The zone picked on the map (or by the list) is the destination zone; without one
            // there is nothing to confirm.
            val zone = selectedZone ?: return@setOnClickListener
            // The origin is the device location at tap time; a missing source zone sends 0.0 for
            // both coordinates, and an absent or non-numeric journey id sends 0.
            val current = LocationHelper.getInstance().getLatLng()
            val request = ConfirmDestinationZoneRequest(
                current.latitude,
                current.longitude,
                model.destinationLatitude,
                model.destinationLongitude,
                model.sourceZone?.latitude ?: 0.0,
                model.sourceZone?.longitude ?: 0.0,
                zone.latitude,
                zone.longitude,
                zone.is_private,
                zone.id.toInt(),
                model.destinationAddress ?: "",
                YuluConsumerApplication.getInstance().openAndKeepResponse?.hasOpenJourneyResponse
                    ?.journeyId?.toIntOrNull() ?: 0
            )
            // Kept in the field; the reply arrives in the confirmDestinationZoneResponse observer,
            // which closes the screen.
            confirmDestinationZoneRequest = request
            viewModel.confirmDestinationOffZone(request)
        }
    }

    /**
     * The zone of the list with this id (a marker's tag), with or without its distance yet; null
     * when no zone has it, and the observer then skips applyRouteDistance.
     */
    private fun findZoneById(id: String): ZoneDetailV2? {
        // A linear scan; with duplicate ids the first zone in list order wins.
        for (z in mapZonesList) {
            if (z.id.toString() == id) {
                return z
            }
        }
        return null
    }

    /**
     * Fills distance and duration only for zones that have none yet, so a later route for the same
     * zone never overwrites the first one.
     */
    private fun applyRouteDistance(zoneId: String, gmapsDirectionsApiResponse: GmapsDirectionsApiResponse) {
        for (i in mapZonesList.indices) {
            val zone = mapZonesList[i]
            if (zone.id.toString() == zoneId && zone.zone_distance == null) {
                val zoneDistance = ZoneDistanceV2()
                // Uses only the first route and its first leg; the observer passes only responses
                // with a route. An empty legs list throws here.
                zoneDistance.distance = gmapsDirectionsApiResponse.routes[0].legs[0].distance.value.toString()
                // The leg's duration value is in seconds and is rounded up to whole minutes: 125 s
                // gives 125 / 60 = 2.08, stored as 3.0.
                zoneDistance.duration = ceil(gmapsDirectionsApiResponse.routes[0].legs[0].duration.value.toDouble() / 60)
                // The overview polyline is decoded into the LatLng list kept with the zone.
                zoneDistance.listOfLatLngBounds = PolyUtil.decode(gmapsDirectionsApiResponse.routes[0].overviewPolyline.points)
                zone.zone_distance = zoneDistance
                // Writes back the same object, so the list slot is unchanged.
                mapZonesList[i] = zone
                // Passes the new distance as a change payload for this position only, instead of
                // rebinding the whole list.
                nearByDestinationZoneAdapter.notifyItemChanged(i, zoneDistance)
            }
        }
    }

    /**
     * Returns null if no marker is selected or none of the zones has the marker's tag as its id.
     */
    private fun findSelectedZone(): ZoneDetailV2? {
        if (selectedMarker != null) {
            for (zone in mapZonesList) {
                if (zone.id
                        .toString() == selectedMarker!!.tag.toString()
                ) {
                    return zone
                }
            }
        }
        return null
    }

    companion object {
        /**
         * Scroll-idle handler: reacts only to a real position change. A repeat of the same
         * position, or NO_POSITION (no visible item), does nothing, so the route is not cleared and redrawn
         * while the list rests.
         */
        @JvmStatic
        fun selectZone(fragment: ConfirmZoneFragment, position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                if (fragment.selectedPosition != position) {
                    // Cancels a still-pending selection: resting on 2 and then on 3 within 300 ms
                    // runs the delayed work only for 3.
                    if (fragment.runnable != null) {
                        fragment.handler.removeCallbacks(fragment.runnable!!)
                        fragment.runnable = null
                    }
                    // The position must lie within mapZonesList, or this throws.
                    fragment.selectedZone = fragment.mapZonesList[position]
                    fragment.mapHelper?.clearRoute()
                    fragment.selectedPosition = position
                    // Relies on markerList being in the same order as mapZonesList; it is null
                    // when the helper does not exist yet.
                    fragment.selectedMarker = fragment.mapHelper?.markerList?.get(position)
                    fragment.runnable = ConfirmZoneRunnable(fragment, 0)
                    // The work runs 300 ms later on handler, keeping the delay in which a newer
                    // selection can cancel it.
                    fragment.handler.postDelayed(fragment.runnable!!, 300)
                }
            }
        }
    }
}
