/*
 * Shows a map of rental points, with a bottom sheet of details and chips that filter what the map
 * shows. Once the map fragment delivers its GoogleMap, the device location is observed. The first
 * fix starts a single background load through fetchMapData. Each chip change picks a filter by the
 * checked chip's text and builds a narrowed copy of landingResponse. It then redraws markers
 * through rentalMapHelper, selects the first element, requests a walking route to it and hands the
 * element to a closure on the main thread. Marker taps, and bottom sheet scrolls via
 * setMarkerEmphasis, go through the same select-marker closure, and an info window tap opens
 * walking navigation in Google Maps.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.base.LocationLiveData
import app.talvelor.bike.databinding.FragmentLtrLandingBinding
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.ltrjouneyModel.LtrLandingPageResponse
import app.talvelor.bike.models.ltrjouneyModel.LtrMapElement
import app.talvelor.bike.ui.freshchatService.ParcelExtras
import app.talvelor.bike.ui.ltr.builders.MapHelper
import app.talvelor.bike.ui.ltr.builders.RentalMapHelper
import app.talvelor.bike.ui.ltr.viewModels.RentalLandingPageViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.Util
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Acts as the map's marker and info window listener itself; both are registered on the map in the
 * getMapAsync callback.
 */
class RentalLandingFragment : Fragment(), GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener {
    @JvmField
    var isMarkerSelected = false
    @JvmField
    var currentLocation: LatLng? = null
    @JvmField
    var googleMap: GoogleMap? = null
    lateinit var binding: FragmentLtrLandingBinding
    @JvmField
    var bottomSheetFragment: YMaxAndZonesBottomSheetFragment? = null

    @JvmField
    var selectedMarkerPosition: LatLng? = null
    val liveLocation by lazy {
        LocationLiveData(requireContext(), true).apply { checkLocationEnabled() }
    }
    /**
     * Remembers which GoogleMap the helper was built for, so rentalMapHelper can reuse the helper
     * while the map is unchanged.
     */
    private var cachedMapHelper: Pair<GoogleMap, RentalMapHelper>? = null
    /**
     * Created on first use for the current googleMap and created again when a new map is
     * delivered, so it must not be used before getMapAsync has assigned the map.
     */
    val rentalMapHelper: RentalMapHelper
        get() {
            val map = googleMap!!
            // Compared by identity: a new GoogleMap instance, such as one delivered after the view
            // is rebuilt, gets a fresh helper bound to it.
            cachedMapHelper?.let { if (it.first === map) return it.second }
            return RentalMapHelper(requireContext(), map).also { cachedMapHelper = map to it }
        }
    val viewModel: RentalLandingPageViewModel by activityViewModels()
    var semiBoldTypeface: Typeface? = null
    var regularTypeface: Typeface? = null
    /**
     * Full, unfiltered response. Each filter copies from it rather than from the last filtered
     * result, so switching chips never narrows twice. While it is null, every filterDataFor method
     * returns without touching the map.
     */
    var landingResponse: LtrLandingPageResponse? = null

    @JvmField
    var cachedResponse: LtrLandingPageResponse? = null

    /**
     * Text of the checked filter chip, or null when none is checked; compared against
     * AppConstants.MapFilter names by applyFilter and by the chip styling code.
     */
    var selectedFilter: String? = null
    /**
     * Guard used by fetchMapData: while it is non-null, further load requests are ignored.
     */
    var fetchJob: Job? = null
    @JvmField
    var isFirstLoad = false
    @JvmField
    var mapHelper: MapHelper? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * When the launched screen returns RESULT_OK, the location-enabled check runs again so that
     * updates can start; the destination search's place goes to ResultHandler.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            liveLocation.checkLocationEnabled()
        }
        // Runs for every result, whatever its result code, after the location re-check.
        ResultHandler(this).onActivityResult(it)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_ltr_landing, null, false)
        binding = FragmentLtrLandingBinding.bind(view)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YuluConsumerApplication.getInstance().logEventSafely("RENTALS-ONBOARDING-HOME")
        KotlinUtility.isTracking = false
        semiBoldTypeface = ResourcesCompat.getFont(requireContext(), R.font.open_sans_semi_bold)
        regularTypeface = ResourcesCompat.getFont(requireContext(), R.font.open_sans_regular)

        binding!!.layoutSearch.clearSearchIcon.isVisible = false
        binding!!.layoutSearch.searchText.setText(getString(R.string.search_for_location))
        binding!!.layoutSearch.storiesIcon.isVisible = true


        // On Android 13 (TIRAMISU) and later the lease details come through ParcelExtras. Earlier
        // versions use the untyped getParcelable with a safe cast, so a value of another type
        // yields null rather than a crash.
        val leaseDetails: LeaseStatusResponse? = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ParcelExtras.getLeaseDetailsFromBundle(it) as LeaseStatusResponse?
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("LEASE_DETAILS") as? LeaseStatusResponse
            }
        }

        // Null when the fragment has no arguments; 1 when arguments exist but lack the key.
        val billingTypeId = arguments?.getInt("billing_type_id", 1)

        // Both values are forwarded to the sheet under the same keys they were read with, null
        // included.
        bottomSheetFragment = YMaxAndZonesBottomSheetFragment().apply {
            arguments = bundleOf(
                "LEASE_DETAILS" to leaseDetails,
                "billing_type_id" to billingTypeId
            )
        }

        // The sheet is tagged with its class name, and replace drops any fragment already in the
        // container.
        childFragmentManager.beginTransaction().replace(
            binding!!.bottomSheetContainer.id, bottomSheetFragment!!,
            YMaxAndZonesBottomSheetFragment::class.java.name
        ).commit()

        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.bottomSheetContainer)
        // Initial peek height comes from the sheet fragment; updateBottomSheetPeekHeight
        // overwrites it once the sheet reports its laid-out height.
        bottomSheetBehavior!!.peekHeight = bottomSheetFragment!!.sheetHeight
        bottomSheetBehavior!!.isHideable = true
        // Starts expanded. The recenter button only changes visibility on later state changes, so
        // until then the layout's own visibility applies.
        bottomSheetBehavior!!.state =
            BottomSheetBehavior.STATE_EXPANDED


        bottomSheetBehavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // The recenter button is shown only while the sheet does not cover the map.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                binding!!.recenterButton.isVisible = newState != BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // The map fragment must already be in the layout under mapContainer. If it is missing, no
        // map is set, location is never observed and nothing loads.
        val mapFragment =
            childFragmentManager.findFragmentById(binding!!.mapContainer.id) as SupportMapFragment?

        mapFragment?.getMapAsync {
            googleMap = it
            googleMap?.setOnMarkerClickListener(this)
            googleMap?.setOnInfoWindowClickListener(this)

            // Location is observed only after the map exists, so fetchMapData and rentalMapHelper
            // find googleMap set. A null location clears currentLocation, which makes
            // selectFirstMarker skip the walking route.
            liveLocation.observe(viewLifecycleOwner) { location ->
                currentLocation = location?.let { LatLng(it.latitude, it.longitude) }

                if (currentLocation != null) {
                    // Called on every non-null fix, but fetchMapData starts no new load while
                    // fetchJob is set.
                    fetchMapData(currentLocation!!)
                }
            }
        }

        KotlinUtility.setSafeOnClickListener(binding!!.layoutSearch.backIcon, RentalLandingFragmentSetOnClickListenerClosure(this))
        KotlinUtility.setSafeOnClickListener(binding!!.layoutSearch.storiesIcon, RentalLandingFragmentSetOnClickListenerClosure2(this))
        KotlinUtility.setSafeOnClickListener(binding!!.recenterButton, RentalLandingFragmentSetOnClickListenerClosure3(this))
        KotlinUtility.setSafeOnClickListener(binding!!.layoutSearch.searchText, RentalLandingFragmentSetOnClickListenerClosure4(this))
        KotlinUtility.setSafeOnClickListener(binding!!.layoutSearch.clearSearchIcon, RentalLandingFragmentSetOnClickListenerClosure5(this))

        binding!!.filterChipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            val checkedId = checkedIds.firstOrNull()
            val checkedChip = group.findViewById<Chip>(checkedId ?: View.NO_ID)
            if (checkedId != null && checkedChip != null) {
                // The chip's visible text becomes the filter key, so chip labels must equal the
                // MapFilter names for applyFilter to match. An unmatched label leaves the map as
                // it was.
                selectedFilter = checkedChip.text.toString()
                updateChipStyles()
                lifecycleScope.launch { applyFilter() }
            } else {
                // Unchecking every chip shows all markers, the same as the ALL filter.
                selectedFilter = null
                updateChipStyles()
                lifecycleScope.launch { filterDataForAll() }
            }
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again with the next view.
        viewModel.zonesAndBoundaries.observe(viewLifecycleOwner, RentalLandingFragmentInitObserversClosure(this))
    }

    /**
     * Shows every element without narrowing. selectedFilter may be null here, which
     * selectFirstMarker turns into an empty string.
     */
    suspend fun filterDataForAll() {
        val filteredResponse = landingResponse ?: return
        rentalMapHelper.setAllMarkers(filteredResponse)
        val element =
            selectFirstMarker(filteredResponse, selectedFilter)
        // The main-thread closure runs only when a first element was found; with no elements the
        // markers are redrawn and nothing is selected.
        if (element != null) {
            withContext(
                Dispatchers.Main,
                RentalLandingFragmentFilterDataForAllClosure2x1x1(this, element, filteredResponse)
            )
        }
    }

    suspend fun filterDataForDex() {
        val fullResponse = landingResponse ?: return

        // A zone passes if its Dex flag equals 1 or its category is the Dex id; a null zone list
        // stays null in the copy.
        val filteredZones =
            fullResponse.ymax_zones_stray_bike?.filter {
                it.is_dex_zone == 1 || it.bike_category == AppConstants.BikeCategory.Dex.id
            }
        // Bikes are matched by category only, without any flag.
        val filteredBikes = fullResponse.ymax_and_bikes?.filter {
            it.bike_category == AppConstants.BikeCategory.Dex.id
        }

        // copy leaves landingResponse intact, so later filters still start from the full data.
        val filteredResponse = fullResponse.copy(
            ymax_zones_stray_bike = filteredZones,
            ymax_and_bikes = filteredBikes
        )

        // Markers are redrawn from the narrowed copy with the filter name passed along;
        // selectFirstMarker then picks from that same copy.
        rentalMapHelper.setAllMarkersWithFilter(
            filteredResponse,
            selectedFilter.orEmpty()
        )
        val element =
            selectFirstMarker(
                filteredResponse, selectedFilter
            )
        if (element != null) {
            withContext(
                Dispatchers.Main,
                RentalLandingFragmentFilterDataForDexClosure2x1x1(this, element, filteredResponse)
            )
        }
    }

    suspend fun filterDataForExpress() {
        val fullResponse = landingResponse ?: return

        // Same rule as filterDataForDex with the Express flag and category. For example, a zone
        // with is_express_zone 0 but the Express category id still passes.
        val filteredZones =
            fullResponse.ymax_zones_stray_bike?.filter {
                it.is_express_zone == 1 || it.bike_category == AppConstants.BikeCategory.Express.id
            }
        val filteredBikes = fullResponse.ymax_and_bikes?.filter {
            it.bike_category == AppConstants.BikeCategory.Express.id
        }

        val filteredResponse = fullResponse.copy(
            ymax_zones_stray_bike = filteredZones,
            ymax_and_bikes = filteredBikes
        )

        rentalMapHelper.setAllMarkersWithFilter(
            filteredResponse,
            selectedFilter.orEmpty()
        )
        val element =
            selectFirstMarker(
                filteredResponse, selectedFilter
            )
        if (element != null) {
            withContext(
                Dispatchers.Main,
                RentalLandingFragmentFilterDataForExpressClosure2x1x1(this, element, filteredResponse)
            )
        }
    }

    suspend fun filterDataForMiracle() {
        val fullResponse = landingResponse ?: return

        // Miracle variant of the same zone and bike rule; only the flag and the category id
        // differ.
        val filteredZones =
            fullResponse.ymax_zones_stray_bike?.filter {
                it.is_miracle_zone == 1 || it.bike_category == AppConstants.BikeCategory.Miracle.id
            }
        val filteredBikes = fullResponse.ymax_and_bikes?.filter {
            it.bike_category == AppConstants.BikeCategory.Miracle.id
        }

        val filteredResponse = fullResponse.copy(
            ymax_zones_stray_bike = filteredZones,
            ymax_and_bikes = filteredBikes
        )

        rentalMapHelper.setAllMarkersWithFilter(
            filteredResponse,
            selectedFilter.orEmpty()
        )
        val element =
            selectFirstMarker(
                filteredResponse, selectedFilter
            )
        if (element != null) {
            withContext(
                Dispatchers.Main,
                RentalLandingFragmentFilterDataForMiracleClosure2x1x1(this, element, filteredResponse)
            )
        }
    }

    suspend fun filterDataForSwappingStation() {
        val fullResponse = landingResponse ?: return

        // Swapping stations are matched by type "ymax" in both lists, with no flag or category
        // check.
        val filteredZones =
            fullResponse.ymax_zones_stray_bike?.filter {
                it.type == "ymax"
            }
        val filteredBikes = fullResponse.ymax_and_bikes?.filter {
            it.type == "ymax"
        }

        val filteredResponse = fullResponse.copy(
            ymax_zones_stray_bike = filteredZones,
            ymax_and_bikes = filteredBikes
        )

        rentalMapHelper.setAllMarkersWithFilter(
            filteredResponse,
            selectedFilter.orEmpty()
        )
        val element =
            selectFirstMarker(
                filteredResponse, selectedFilter
            )
        if (element != null) {
            withContext(
                Dispatchers.Main,
                RentalLandingFragmentFilterDataForSwappingStationClosure2x1x1(this, element, filteredResponse)
            )
        }
    }


    suspend fun filterDataForZonePlus() {
        val fullResponse = landingResponse ?: return

        // Zone Plus zones are those with is_zone_plus equal to 1.
        val filteredZones =
            fullResponse.ymax_zones_stray_bike?.filter {
                it.is_zone_plus == 1
            }
        // Keep only bikes that belong to one of the Zone Plus zones
        val filteredBikes = fullResponse.ymax_and_bikes?.filter {
            // Each bike scans the zone list, so the cost grows with bikes times zones. For
            // example, Zone Plus zones with ids 4 and 7 keep a bike with zone_id 7 and drop one
            // with zone_id 5. With a null zone list every bike is dropped, and a null bike list
            // becomes an empty one.
            filteredZones?.any { zone -> zone.id == it.zone_id } == true
        }?.toMutableList() ?: mutableListOf()

        val filteredResponse = fullResponse.copy(
            ymax_zones_stray_bike = filteredZones,
            ymax_and_bikes = filteredBikes
        )

        rentalMapHelper.setAllMarkersWithFilter(
            filteredResponse,
            selectedFilter.orEmpty()
        )
        val element =
            selectFirstMarker(
                filteredResponse, selectedFilter
            )
        if (element != null) {
            withContext(
                Dispatchers.Main,
                RentalLandingFragmentFilterDataForZonePlusClosure2x1x1(this, element, filteredResponse)
            )
        }
    }

    /**
     * Dispatches on selectedFilter. A null or unknown name falls to the else branch and leaves the
     * current markers and selection untouched.
     */
    suspend fun applyFilter() {
        when (selectedFilter) {
            AppConstants.MapFilter.ALL.name -> {
                filterDataForAll()
            }

            AppConstants.MapFilter.EXPRESS.name -> {
                filterDataForExpress()
            }

            AppConstants.MapFilter.MIRACLE.name -> {
                filterDataForMiracle()
            }

            AppConstants.MapFilter.DEX.name -> {
                filterDataForDex()
            }

            AppConstants.MapFilter.BATTERY_STATION.name -> {
                filterDataForSwappingStation()
            }

            AppConstants.MapFilter.ZONE_PLUS.name -> {
                filterDataForZonePlus()
            }


            else -> Unit
        }
    }

    /**
     * Restyles every chip in the group. The chip whose text equals selectedFilter gets the
     * semi-bold face and the black icon variant; all others get the regular face and
     * getFilterIcon's icon. The ALL chip gets no icon either way.
     */
    fun updateChipStyles() {
        val chipGroup = binding!!.filterChipGroup
        for (i in 0 until chipGroup.childCount) {
            // Assumes every child of the group is a Chip; another view type would throw
            // ClassCastException.
            val chip = chipGroup.getChildAt(i) as Chip
            if (chip.text == selectedFilter) {
                chip.setTypeface(semiBoldTypeface)
                val drawable = when (selectedFilter) {
                    AppConstants.MapFilter.MIRACLE.name -> {
                        AppCompatResources.getDrawable(
                            requireContext(), R.drawable.ic_icn_miracle_v5_black
                        )
                    }

                    // Express uses the same drawable whether selected or not.
                    AppConstants.MapFilter.EXPRESS.name -> {
                        AppCompatResources.getDrawable(
                            requireContext(), R.drawable.ic_express_16_16_placeholder
                        )
                    }

                    AppConstants.MapFilter.DEX.name -> {
                        AppCompatResources.getDrawable(
                            requireContext(), R.drawable.ic_icn_dex_v5_black
                        )
                    }

                    AppConstants.MapFilter.BATTERY_STATION.name -> {
                        AppCompatResources.getDrawable(
                            requireContext(), R.drawable.ic_ymax_filter_black
                        )
                    }

                    AppConstants.MapFilter.ZONE_PLUS.name -> {
                        AppCompatResources.getDrawable(
                            requireContext(), R.drawable.ic_zone_plus_black
                        )
                    }

                    else -> null
                }
                chip.chipIcon = drawable
            } else {
                chip.setTypeface(regularTypeface)
                chip.chipIcon = getFilterIcon(chip.text.toString())
            }
        }
    }

    /**
     * Icons for unselected chips, keyed by MapFilter name. ALL and any unknown text get null,
     * which removes the chip icon.
     */
    fun getFilterIcon(filter: String): Drawable? {
        return when (filter) {

            AppConstants.MapFilter.MIRACLE.name -> {
                AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_icn_miracle_v5
                )
            }

            AppConstants.MapFilter.EXPRESS.name -> {
                AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_express_16_16_placeholder
                )
            }

            AppConstants.MapFilter.DEX.name -> {
                AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_dex_16_16_placeholder
                )
            }

            AppConstants.MapFilter.BATTERY_STATION.name -> {
                AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_ymax_filter
                )
            }

            AppConstants.MapFilter.ZONE_PLUS.name -> {
                AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_zone_plus_new
                )
            }

            else -> null
        }
    }

    /** The bottom sheet reports its laid-out height, which becomes the peek height. */
    fun updateBottomSheetPeekHeight(height: Int) {
        bottomSheetBehavior?.peekHeight = height
    }

    /** Selects (and routes to) the marker of the element the bottom sheet scrolled to. */
    fun setMarkerEmphasis(element: LtrMapElement?) {
        // Does nothing until the map is ready, or when the helper has no marker for the element.
        if (element == null || googleMap == null) return
        lifecycleScope.launch {
            val marker = rentalMapHelper.getMarkerForSelectedItem(element) ?: return@launch
            // The closure is invoked directly inside this coroutine instead of launching another.
            // It is the same closure a marker tap uses.
            RentalLandingFragmentSelectMarkerClosure(this@RentalLandingFragment, marker, selectedFilter.orEmpty())
                .invoke(this)
        }
    }

    fun fetchMapData(currentLocation: LatLng) {
        // Only one load is started; later calls are ignored
        if (fetchJob == null) {
            // The load runs on Dispatchers.IO within lifecycleScope, so it is cancelled with the
            // fragment's lifecycle.
            fetchJob = lifecycleScope.launch(
                Dispatchers.IO,
                block = RentalLandingFragmentFetchMapDataClosure(this, currentLocation)
            )
        }
    }


    /**
     * Returns the first element the helper chooses for the narrowed response, or null if there is
     * none. The walking route is requested without waiting, so the element is returned before any
     * path is drawn. Without a current location no route is requested.
     */
    suspend fun selectFirstMarker(filteredResponse: LtrLandingPageResponse, filter: String?): LtrMapElement? {
        val firstElement =
            rentalMapHelper.selectFirstMarker(filteredResponse, filter.orEmpty()) ?: return null
        val origin = currentLocation ?: return firstElement
        viewModel.getWalkingDirection(
            origin, LatLng(firstElement.latitude, firstElement.longitude),
            "walking"
        ) { result ->
            // The walking route to the first marker is drawn once it arrives; a failure draws
            // nothing.
            result.getOrNull()?.let { response ->
                lifecycleScope.launch { rentalMapHelper.drawPathToMarker(origin, response) }
            }
        }
        return firstElement
    }

    /**
     * Frames the camera around a marker; currentLocation must be set, since it is read with !!.
     */
    fun markerMapCameraUpdate(markerId: LatLng) {
        var cameraUpdate: Pair<LatLng?, Double?>?
        val markerDistance = FloatArray(10)
        // distanceBetween writes the distance in meters into index 0 and, when there is room,
        // bearings into indexes 1 and 2; the rest of the array is unused.
        Location.distanceBetween(
            currentLocation!!.latitude,
            currentLocation!!.longitude,
            markerId.latitude,
            markerId.longitude,
            markerDistance
        )


        Timber.d("Marker Distance value => ${markerDistance[0]}")

        // Within 3000 m the view spans both the user and the marker; farther away it centers on
        // the marker alone. Example: at 2400 m both points are framed, while at 4100 m the marker
        // is passed twice.
        cameraUpdate = if (markerDistance[0] <= 3000) {

            rentalMapHelper.computeCenterAndZoom(
                LatLng(currentLocation!!.latitude, currentLocation!!.longitude),
                LatLng(markerId.latitude, markerId.longitude)
            )
        } else {
            rentalMapHelper.computeCenterAndZoom(
                LatLng(markerId.latitude, markerId.longitude),
                LatLng(markerId.latitude, markerId.longitude)
            )
        }
        // Padding in pixels (left, top, right, bottom) is largest at the bottom, so the framed
        // area sits higher on screen.
        googleMap?.setPadding(30, 50, 30, 170)

        // Needs computeCenterAndZoom to return both a center and a zoom; the zoom is narrowed from
        // Double to Float.
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                cameraUpdate?.first!!, cameraUpdate?.second?.toFloat()!!
            )
        )
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        lifecycleScope.launch(
            block = RentalLandingFragmentSelectMarkerClosure(this, marker, selectedFilter.orEmpty())
        )
        // Returning true consumes the tap, so the map skips its default behavior of centering on
        // the marker and opening its info window.
        return true
    }

    override fun onInfoWindowClick(marker: Marker) {
        val latitude = marker.position.latitude
        val longitude = marker.position.longitude

        // The string resource is appended to the navigation URI as its key parameter.
        val label = YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey)

        // Example: a marker at latitude 1.5, longitude 2.25 gives q=1.5,2.25 followed by mode=w,
        // which asks Google Maps for walking navigation.
        val uri =
            Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=w" + "&key=" + label)
        val myMap = Intent(Intent.ACTION_VIEW, uri)

        val activity: Activity? = requireActivity()
        if (activity?.packageManager != null) {
            // Launches only when Util.isGoogleMapsInstalled returns true. The intent is pinned to
            // the Google Maps package; otherwise the tap does nothing.
            if (Util.isGoogleMapsInstalled(requireContext())) {
                myMap.setPackage("com.google.android.apps.maps")
                startActivity(myMap)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
