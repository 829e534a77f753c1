package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.ltrjouneyModel.LtrBikesAndZoneRequestModel
import android.view.View
import app.talvelor.bike.lease.models.PreEndZoneCheckResponse
import app.talvelor.bike.ui.ltr.popups.GuidingDialogToEndRideTowardsZone
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import com.moengage.core.internal.utils.CoreUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.talvelor.bike.interfaces.LtrJourneyMapFragmentCallback
import com.google.android.gms.maps.SupportMapFragment
import android.text.SpannableStringBuilder
import app.talvelor.bike.base.LocationLiveData
import app.talvelor.bike.databinding.FragmentNearByBikesBinding
import app.talvelor.bike.yuluSyncBle.YuluSyncAsyncV2
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.lease.models.LtrNudgeAndInfoModel
import app.talvelor.bike.models.ltrjouneyModel.LtrJourneyState
import app.talvelor.bike.models.ltrjouneyModel.LtrYMaxAndZoneResponseModel
import app.talvelor.bike.models.ltrjouneyModel.MapElement
import app.talvelor.bike.models.ltrjouneyModel.swap.OrderDetails
import app.talvelor.bike.models.responseobjects.CanAttachBikeResponse
import app.talvelor.bike.ui.locationService.LocationDistanceTracker
import app.talvelor.bike.ui.ltr.popups.YCPhotoUploadAlertDialog
import app.talvelor.bike.util.SecureSharedPreferences
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.FragmentLtrJourneyMapBinding
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.builders.MapHelper
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fragment showing an ongoing LTR journey on the map:
 * - Starting the ride and the BLE process after it
 * - Handling the self swap flow while a ride is active
 */
class LtrJourneyMapFragment : BaseViewModelFragment(), GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener,
    LtrJourneyMapFragmentCallback {

    // =========================================================================
    // Properties
    // =========================================================================
    @JvmField
    var mapHelper: MapHelper? = null

    lateinit var binding: FragmentLtrJourneyMapBinding

    lateinit var viewModel: LtrJourneyViewModel

    lateinit var callback: LtrFragmentToActivityCallback
    private var isSwapping = false
    var reservationId: String? = null
    var billingTypeId: Int = 0

    private var selectedLatLng: LatLng? = null

    fun viewModel(): LtrJourneyViewModel = viewModel
    fun journeyViewModel(): LtrJourneyViewModel = viewModel

    // The host activity, told of the screen's events.
    @JvmField
    var activityCallback: LtrFragmentToActivityCallback? = null

    // Map state.
    @JvmField
    var googleMap: GoogleMap? = null
    var selectedMarker: Marker? = null
    var cameraReady = false
    var shouldCenterCamera = true
    var pendingMapRefresh = false
    var zonePlusMode = false
    var zonesBoundary: Any? = null
    var currentLatLng: LatLng = LatLng(0.0, 0.0)
    // The rider's place: the last fix that the location observer handed on, else the helper's.
    val userLatLng: LatLng?
        get() = pendingLocation?.let { LatLng(it.latitude, it.longitude) } ?: LocationHelper.getInstance().latLng
    var lastLatLng: LatLng? = null
    var lastLocation: Location? = null
    var pendingLocation: Location? = null
    var locationHelper: LocationHelper? = null
    var distanceTracker: LocationDistanceTracker? = null
    var locationDistanceTracker: LocationDistanceTracker? = null

    // Lease and journey state.
    @JvmField
    var leaseStatus: LeaseStatusResponse? = null
    @JvmField
    var leaseStatusResponse: LeaseStatusResponse? = null
    var leaseDetails: LeaseStatusResponse? = null
    var currentLease: LeaseStatusResponse? = null
    var journeyState: LtrJourneyState? = null
    // The journey state handed to updateLeaseStatus by the deferred tasks (LtrJourneyMapRunnable).
    @JvmField
    var leaseState: LtrJourneyState? = null
    var securePrefs: SecureSharedPreferences? = null
    var bikeId: String? = null
    var landPageShown = false
    var attachStep = 0
    var canAttachBikeResponse: CanAttachBikeResponse? = null
    var canAttachResponse: CanAttachBikeResponse? = null
    var orderDetails: OrderDetails? = null
    var paymentRequestId: Long? = null
    var photoFlowStatus: String? = null

    // Map data (zones, ymax stations and bikes around the rider).
    var ymaxAndZoneResponse: LtrYMaxAndZoneResponseModel? = null
    var yMaxAndZoneResponse: LtrYMaxAndZoneResponseModel?
        get() = ymaxAndZoneResponse
        set(value) {
            ymaxAndZoneResponse = value
        }
    var ymaxZoneResponse: LtrYMaxAndZoneResponseModel?
        get() = ymaxAndZoneResponse
        set(value) {
            ymaxAndZoneResponse = value
        }
    var yMaxAndZoneModel: LtrYMaxAndZoneResponseModel?
        get() = ymaxAndZoneResponse
        set(value) {
            ymaxAndZoneResponse = value
        }
    var filteredResponse: LtrYMaxAndZoneResponseModel? = null
    val ymaxAndZonesList = ArrayList<MapElement>()

    // Nudges and swap state.
    var nudgeInfo: LtrNudgeAndInfoModel? = null
    var ltrNudgeAndInfoModel: LtrNudgeAndInfoModel? = null
    var pendingNudge: LtrNudgeAlertResponse? = null
    var popupApiFlag: Boolean? = true
    var isInAppNotificationBlocked = false
    var shownCount = 0
    var swapAction: String? = null
    var swapBikeName: String? = null
    var swapFlag = false
    var swapLimit: Int? = null
    var swapMode: String? = null
    var swapType: String? = null

    // Bottom sheet.
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    var keepBottomSheet: Boolean? = null
    var peekHeight = 0
    val handler = Handler(Looper.getMainLooper())
    var peekRunnable: Runnable = Runnable { bottomSheetBehavior?.peekHeight = peekHeight }

    // Bluetooth link to the rented vehicle.
    val yuluSyncAsync: YuluSyncAsyncV2 by lazy { YuluSyncAsyncV2.getInstance(requireContext()) }
    val yuluSyncAsyncV2: YuluSyncAsyncV2
        get() = yuluSyncAsync
    val syncAsync: YuluSyncAsyncV2
        get() = yuluSyncAsync

    // The rider's position, asked for while the map is shown.
    @JvmField
    val liveLocationLazy: Lazy<LocationLiveData> = lazy { LocationLiveData(requireContext(), true) }

    // The bottom sheet's list of bikes near the rider (a child of this fragment).
    lateinit var nearByBikesFragment: NearByBikesFragment
    val nearByBinding: FragmentNearByBikesBinding
        get() = nearByBikesFragment.binding

    // The Bluetooth sync log of this screen, one coloured line per event.
    val syncLogText = SpannableStringBuilder()

    /** Stamps the line with the time, keeps it in the sync log and queues it for the file log. */
    fun logData(level: SyncLogReceiver.LogLevel, message: String) {
        lifecycleScope.launch(Dispatchers.IO, block = LtrJourneyMapFragmentLogDataClosure(message, level, this))
    }

    fun addSyncLog(level: SyncLogReceiver.LogLevel, message: String) = logData(level, message)
    fun logBle(level: SyncLogReceiver.LogLevel, message: String) = logData(level, message)
    fun logBleStatus(level: SyncLogReceiver.LogLevel, message: String) = logData(level, message)
    fun logBleMessage(level: SyncLogReceiver.LogLevel, message: String) = logData(level, message)
    fun logMessage(level: SyncLogReceiver.LogLevel, message: String) = logData(level, message)
    fun logSyncEvent(level: SyncLogReceiver.LogLevel, message: String) = logData(level, message)
    fun writeSyncLog(level: SyncLogReceiver.LogLevel, message: String) = logData(level, message)
    fun log(level: SyncLogReceiver.LogLevel, message: String) = logData(level, message)

    // Dialogs shown over the map.
    var photoUploadDialog: YCPhotoUploadAlertDialog? = null
    var profileDialog: DialogFragment? = null
    var batterySwapConfirmSheet: DialogFragment? = null
    var vehicleSwapBottomSheet: DialogFragment? = null

    // =========================================================================
    // Lifecycle
    // =========================================================================

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LtrFragmentToActivityCallback) {
            callback = context
            activityCallback = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLtrJourneyMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[LtrJourneyViewModel::class.java]
        securePrefs = SecureSharedPreferences(requireContext(), null)
        locationHelper = LocationHelper.getInstance()
        leaseStatus = arguments?.getParcelable("LEASE_DETAILS") ?: viewModel.leaseStatus
        leaseStatusResponse = leaseStatus
        currentLease = leaseStatus
        billingTypeId = arguments?.getInt("billing_type_id", 0) ?: 0
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)

        // The bikes near the rider fill the bottom sheet.
        nearByBikesFragment = childFragmentManager.findFragmentByTag(NearByBikesFragment::class.java.name) as? NearByBikesFragment
            ?: NearByBikesFragment().also {
                childFragmentManager.beginTransaction()
                    .replace(binding.bottomSheetLayout.id, it, NearByBikesFragment::class.java.name)
                    .commitNow()
            }

        // The map goes into its container; MapReadyCallback sets it up once it is ready.
        val mapFragment = childFragmentManager.findFragmentByTag(SupportMapFragment::class.java.name) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction()
                    .replace(binding.mapContainerLayout.id, it, SupportMapFragment::class.java.name)
                    .commitNow()
            }
        mapFragment.getMapAsync(MapReadyCallback(this, 0))

        viewModel.journeyLoaderLiveData.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        locationDistanceTracker?.stopTimer()
    }

    /** A tapped marker becomes the selected one, with the walking route to it. */
    /**
     * The marker's info window (walking minutes, ZoneAndBikeInfoWindowAdapter) opens walking
     * navigation to it in Google Maps, as on the rental landing map; without Google Maps nothing
     * happens.
     */
    override fun onInfoWindowClick(marker: Marker) {
        val label = app.talvelor.bike.YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey)
        val uri = android.net.Uri.parse(
            "google.navigation:q=" + marker.position.latitude + "," + marker.position.longitude + "&mode=w" + "&key=" + label
        )
        val navigation = android.content.Intent(android.content.Intent.ACTION_VIEW, uri)
        if (app.talvelor.bike.util.Util.isGoogleMapsInstalled(requireContext())) {
            navigation.setPackage("com.google.android.apps.maps")
            startActivity(navigation)
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        selectedMarker = marker
        mapHelper?.updateMarker(marker, viewModel, currentLatLng)
        return true
    }

    /** The map elements are drawn: the bottom sheet and the panel follow them. */
    override fun onJourneyMapReady() {
        lifecycleScope.launch(Dispatchers.Main, block = LtrJourneyMapFragmentOnMapElementsDrawnClosure(this))
    }

    override fun onMapVisibilityChanged(isVisible: Boolean) {
        binding.mapContainerLayout.visibility = View.VISIBLE
        // the map helper passes the answer's first_time_load: the no-vehicles nudge and the welcome checks follow
        checkForBeforeBikeAttacheEmptyState(isVisible)
    }

    fun checkForBeforeBikeAttacheEmptyState(firstTimeLoad: Boolean) {
        lifecycleScope.launch(block = LtrJourneyMapFragmentCheckForBeforeBikeAttacheEmptyStateClosure(firstTimeLoad, this))
    }

    /** The rider takes the vehicle of the card: the pre-ride rules first, then the attach checks. */
    fun attachBikeToReservation(bikeNumber: String) {
        viewModel.journeyLoaderLiveData.postValue(true)
        val onRules = LtrJourneyMapFragmentAttachBikeToReservationClosure(this, bikeNumber)
        @Suppress("UNCHECKED_CAST")
        viewModel.getTrafficRulesDetails { onRules(it as Result<app.talvelor.bike.models.TrafficRulesDetailResponse?>) }
    }

    /** The journey map's loader, shown through the view model. */
    fun setLoading(loading: Boolean) {
        viewModel.journeyLoaderLiveData.postValue(loading)
    }

    // =========================================================================
    // Ending the ride at a zone
    // =========================================================================

    // Set when the rider chose to end the ride at the zone the guiding popup showed.
    var endRideAtZoneChosen = false

    fun setEndRideAtZone(atZone: Boolean) {
        endRideAtZoneChosen = atZone
    }

    /** The rider is outside the zone: the popup guides them to it, or ends the ride there. */
    fun showGuidingPopupToEndRideAtZone(response: PreEndZoneCheckResponse) {
        val dialog = GuidingDialogToEndRideTowardsZone(
            response,
            `LtrJourneyMapFragment$showGuidingPopupToEndRideAtZone$guidingDialogToEndRideTowardsZone$1`(this)
        )
        dialog.show(childFragmentManager, GuidingDialogToEndRideTowardsZone::class.java.name)
    }

    // =========================================================================
    // State checks
    // =========================================================================

    fun getJourneyStatus(): LtrJourneyViewModel.JourneyStatus = viewModel.journeyStatus

    fun getUserStatus(): LtrJourneyViewModel.UserStatus = viewModel.userStatus

    /** The rental is running: reserved or with its bike attached. */
    fun isLeaseActive(model: LtrJourneyViewModel): Boolean =
        model.userStatus == LtrJourneyViewModel.UserStatus.RESERVED || model.userStatus == LtrJourneyViewModel.UserStatus.BIKE_ATTACHED

    /** The bike is attached and the lease asks for the Bluetooth start. */
    fun isBleProcessRequired(model: LtrJourneyViewModel): Boolean =
        model.userStatus == LtrJourneyViewModel.UserStatus.BIKE_ATTACHED && currentLease?.shouldStartBLEProcess == true

    /** A swap was asked for and is not through yet. */
    fun hasPendingSwap(model: LtrJourneyViewModel): Boolean =
        model.swapStatus == LtrJourneyViewModel.SwapStatus.SWAP_REQUESTED || model.swapStatus == LtrJourneyViewModel.SwapStatus.PAY_SWAP

    /** Reserved and no bike attached yet: the next attach is the rental's first. */
    fun isFirstBikeAttach(model: LtrJourneyViewModel): Boolean =
        model.userStatus == LtrJourneyViewModel.UserStatus.RESERVED

    /** Before the first attach the rider is told when no bike is near. */
    fun shouldShowNoBikesNudge(model: LtrJourneyViewModel): Boolean = isFirstBikeAttach(model)

    // =========================================================================
    // Events
    // =========================================================================

    fun logScreenEvent(eventName: String) {
        YuluConsumerApplication.getInstance().logEvent(eventName)
    }

    fun logScreenView(screenName: String) {
        YuluConsumerApplication.getInstance().logEvent(screenName)
    }

    // =========================================================================
    // Map and panel
    // =========================================================================

    fun setMapVisibility(visible: Boolean) {
        binding.mapContainerLayout.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** Moves the bottom sheet to a BottomSheetBehavior state. */
    fun setPanelState(state: Int) {
        bottomSheetBehavior?.state = state
    }

    /**
     * Attaches the bike to the rider's lease (replacement when swapping). The attach result
     * refreshes the lease status on success and shows the server's message on failure.
     */
    fun proceedWithAttach(bikeId: Int, bikeName: String, isReplacement: Boolean) {
        viewModel.journeyLoaderLiveData.postValue(true)
        viewModel.bikeAttachToUser(LocationHelper.getInstance().latLng, billingTypeId, bikeName, { result ->
            viewModel.journeyLoaderLiveData.postValue(false)
            val attach = result as? Result<*>
            if (attach?.isSuccess == true) {
                viewModel.fetchLeaseStatusV2(
                    LatLngRequest(LocationHelper.getInstance().latLng.latitude, LocationHelper.getInstance().latLng.longitude)
                )
            } else {
                bottomSheetMessageDialog(
                    attach?.exceptionOrNull()?.message ?: getString(app.talvelor.bike.R.string.something_went_wrong),
                    bikeName,
                    false
                )
            }
        }, isReplacement)
    }

    /**
     * After the traffic rules (or the OTP hand-over), the bike is checked for attaching: the
     * can-attach answer goes to the attach flow (BLE set-up, fault check, attach).
     */
    fun proceedWithAttachBike(bikeNumber: String) {
        viewModel.journeyLoaderLiveData.postValue(true)
        val handler = LtrJourneyMapFragmentStartForResultClosure1x1x1(this)
        viewModel.canBikeAttachDetails(
            LocationHelper.getInstance().latLng, billingTypeId, bikeNumber,
            { result ->
                @Suppress("UNCHECKED_CAST")
                (result as? Result<app.talvelor.bike.models.responseobjects.CanAttachBikeResponse>)?.let(handler)
            },
            leaseStatusResponse?.isSwapApproved == true
        )
    }

    fun proceedWithBikeAttach(bikeNumber: String) = proceedWithAttachBike(bikeNumber)

    /** The journey loader (the view model's loading flag). */
    fun showLoader(show: Boolean) {
        viewModel.journeyLoaderLiveData.postValue(show)
    }

    /** The view model's lease status, read again, becomes the screen's lease. */
    fun onLeaseStatusRefreshed() {
        viewModel.leaseStatus?.let {
            leaseStatus = it
            leaseStatusResponse = it
            leaseDetails = it
        }
    }

    /** The journey's map data is loaded again (for a swap when asked). */
    fun refreshJourneyUi(forSwap: Boolean) {
        fetchMapData(forSwap)
    }

    fun refreshJourney() = refreshMap()

    // Whether the rider is doing a self swap (the ride flow stays paused meanwhile).
    var selfSwapRunning = false

    // Whether the screen shows its empty state (no vehicle, zone or station to offer).
    var emptyStateShown = false

    // Whether the map is in the swap flow (the swap panel instead of the ride panel).
    var isSwapState = false

    fun setSelfSwapInProgress(inProgress: Boolean) {
        selfSwapRunning = inProgress
    }

    fun setEmptyStateVisible(visible: Boolean) {
        emptyStateShown = visible
    }

    fun updateSwapState(swapping: Boolean) {
        isSwapState = swapping
        isSwapping = swapping
    }

    fun logSwapEvent(level: SyncLogReceiver.LogLevel, message: String) = logData(level, message)

    /** Starts the swap flow from the given source: the lease's swap is checked with the server. */
    fun startSwapFlow(source: String) {
        logData(SyncLogReceiver.LogLevel.OTHER, "Swap flow started from $source")
        LtrJourneyViewModel.checkLeaseSwap(viewModel, LocationHelper.getInstance().latLng, fromMap = true)
    }

    /** A free swap: the swap is asked for without payment. */
    fun startFreeSwap() {
        viewModel.requestForSwap(1, LocationHelper.getInstance().latLng, false)
    }

    /** A swap of the given mode for the existing request. */
    fun requestSwap(swapModeId: Int) {
        viewModel.requestForSwap(swapModeId, LocationHelper.getInstance().latLng, true)
    }

    /**
     * A nudge's action: 5 unlocks (starts the ride on the rider's bike), 6 starts the swap flow.
     * Other codes do nothing.
     */
    fun startAction(actionCode: Int) {
        when (actionCode) {
            5 -> startRideForLTR(leaseStatus?.reservationDetailsModel?.bikeName ?: viewModel.bikeName)
            6 -> startSwapFlow("nudge")
        }
    }

    /**
     * Reads the lease status again (after the lease changed). The flags are the callers' options
     * for the loader and the follow-up checks; the status read always refreshes the screen.
     */
    fun fetchLeaseStatus(
        fromAppLaunch: Boolean,
        forDrawerRefresh: Boolean,
        afterStartOrEndRide: Boolean,
        showLoader: Boolean,
        source: Int
    ) {
        if (showLoader) viewModel.journeyLoaderLiveData.postValue(true)
        val latLng = LocationHelper.getInstance().latLng
        viewModel.fetchLeaseStatusV2(
            LatLngRequest(latLng.latitude, latLng.longitude).apply { billingTypeId = this@LtrJourneyMapFragment.billingTypeId },
            forDrawerRefresh,
            afterStartOrEndRide
        ) { result ->
            viewModel.journeyLoaderLiveData.postValue(false)
            if (result.isSuccess) onLeaseStatusRefreshed()
        }
    }

    /** A swap of the given kind (free_swap, pay_swap...): the lease's swap is checked with the server. */
    fun startSwap(swapType: String, fromMap: Boolean) {
        this.swapType = swapType
        LtrJourneyViewModel.checkLeaseSwap(viewModel, LocationHelper.getInstance().latLng, fromMap = fromMap)
    }

    // The vehicle photo screen; when the photos were sent (RESULT_OK) the lease status is read
    // again so the journey carries on.
    val vehiclePhotosLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                fetchLeaseStatus(false, false, false, true, 0)
            }
        }

    /** The walking routes on the map are drawn again from the current map data. */
    fun refreshRoutes() = refreshMap()

    // The QR scan screen (redirectToQrCodeScreen); a scanned bike changes the lease, which is read
    // again.
    val qrCodeLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                fetchLeaseStatus(false, false, true, true, 3)
            }
        }

    /** A sheet shown over the map (dismissed when the journey state changes). */
    var bottomSheetFragment: androidx.fragment.app.DialogFragment? = null

    /** The step the journey was sent back to (resetToStep). */
    var journeyStep: Int = 0

    /** The swap request is dropped and the journey goes back to the given step. */
    fun resetToStep(step: Int) {
        journeyStep = step
        updateSwapState(false)
        refreshJourneyUi(false)
    }

    /** A swap that cannot go ahead: the swap flags and loaders are cleared. */
    fun resetSwapState() {
        setLoading(false)
        updateSwapState(false)
        swapAction = null
    }

    /** An enable-swap event for the bike with this serial starts the swap flow. */
    fun handleEnableSwap(serial: String?) {
        swapBikeName = serial
        startSwapFlow("enable_swap")
    }

    /** The rider declined the traffic rules: the attach flow stops and its loaders go. */
    fun handleRulesDenied() {
        setLoading(false)
        showLoader(false)
    }

    /** The lock of the end of the ride: the ride ends with the vehicle locked. */
    fun proceedWithLock() {
        viewModel.stopRideForLtr(billingTypeId, LocationHelper.getInstance().latLng, true)
    }

    /** The ride ends here (after the photos of a drop), locking the vehicle when asked. */
    fun endJourney(lockVehicle: Boolean) {
        viewModel.stopRideForLtr(billingTypeId, LocationHelper.getInstance().latLng, lockVehicle)
    }

    /** No photos needed for a pick or attach: the bike is attached as usual. */
    fun openDefaultFlow(bikeNumber: String) {
        proceedWithAttachBike(bikeNumber)
    }

    /**
     * Asks whether photos of the vehicle are needed for the request (END_PLAN, BIKE_PICK,
     * BIKE_ATTACH, BIKE_DROP); the answer decides between the photo screen and going ahead.
     */
    fun requestVehiclePhoto(requestId: Long, label: String, bikeName: String) {
        viewModel.loadingLiveData.postValue(true)
        viewModel.fetchPhotoInfoList(billingTypeId, requestId, LocationHelper.getInstance().latLng, label) { result ->
            @Suppress("UNCHECKED_CAST")
            LtrJourneyMapFragmentOpenVehiclePhotoUploadScreenClosure(this, label, requestId, bikeName)
                .invoke(result as Result<app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsResponse?>)
        }
    }

    /** The y-max stations, zones and bikes around the rider are asked for again. */
    fun reloadMapData(isShowBin: Boolean, isShowRideFareBreakUp: Boolean, isShowDPZones: Boolean, zoomLevel: Int) {
        val latLng = LocationHelper.getInstance().latLng
        viewModel.getYMaxAndZonesList(
            LtrBikesAndZoneRequestModel(
                bikeCategory = leaseStatus?.reservationDetailsModel?.bikeCategory ?: 0,
                latitude = latLng.latitude,
                longitude = latLng.longitude,
                show_zones = isShowDPZones
            ),
            false,
            false
        )
    }

    /** An active lease or journey: the map data around the rider is loaded again. */
    fun refreshMapState() = refreshMap()

    /** A refresh held back earlier runs now. */
    fun reloadJourney() = refreshJourney()

    /**
     * Opens the map element the server points to (ymax_redirect_position): the camera moves to its
     * marker and the marker is selected. A position outside the elements does nothing.
     */
    fun openRedirect(position: Int, callSource: String) {
        logData(SyncLogReceiver.LogLevel.OTHER, "Redirect to element $position from $callSource")
        val helper = mapHelper ?: return
        val element = helper.elements?.getOrNull(position) ?: return
        val marker = helper.findMarker(element) ?: return
        helper.moveCameraTo(marker.position)
        marker.showInfoWindow()
    }

    // The near-by bikes list is shown instead of the zones panel.
    var isNearByBikesMode = false

    // The YMax/zone answer under the names the map-drawn closure uses.
    val ymaxZoneModel: LtrYMaxAndZoneResponseModel? get() = yMaxAndZoneModel
    val ymaxAndZoneModel: LtrYMaxAndZoneResponseModel? get() = yMaxAndZoneModel

    // The map screen's own binding (the action layout lives there).
    val mapBinding get() = binding

    /** Selects the element's marker: the camera moves to it and its info window opens. */
    fun drawSelectedMarker(element: Any?, marker: com.google.android.gms.maps.model.Marker?) {
        val m = marker ?: return
        selectedMarker = m
        mapHelper?.moveCameraTo(m.position)
        m.showInfoWindow()
    }

    fun setLoadingState(loading: Boolean) = setLoading(loading)

    /** The near-by bike card shows the element (its marker is selected). */
    fun bindBike(element: Any?) {
        (element as? app.talvelor.bike.models.ltrjouneyModel.MapElement)?.let {
            drawSelectedMarker(it, mapHelper?.findMarker(it))
        }
    }

    /** The bottom panel is shown again (collapsed) for the new map data. */
    fun updateBottomSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** Nothing to offer near the rider: the empty state is shown and the panel hidden. */
    fun showEmptyState() {
        setEmptyStateVisible(true)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /** The panel comes back unless the empty state is on. */
    fun showPanelIfNeeded() {
        if (!emptyStateShown) bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** The BLE link is closed so the next command connects afresh. */
    fun resetBleState() {
        yuluSyncAsync.closeBle()
    }

    /** Before a BLE retry the link is reset. */
    fun prepareBleRetry() = resetBleState()

    /** Before a POWER_ON retry: the loader shows and the BLE link is reset. */
    fun prepareForPowerOn() {
        showLoader(true)
        resetBleState()
    }

    /** The bike is healthy and needs no BLE step: it is attached straight away. */
    fun attachBikeWithoutBle(bikeName: String) {
        proceedWithAttach(bikeId?.toIntOrNull() ?: 0, bikeName, leaseStatusResponse?.isSwapApproved == true)
    }

    // Whether a rental ride is running on the bike (the map shows the ride, not the lease).
    var rideActiveState = false

    // Whether the map shows the lease (the rider's vehicle and zones) rather than a ride.
    var leaseModeOn = false

    fun setRideActive(active: Boolean) {
        rideActiveState = active
        viewModel.journeyStatusLiveData.postValue(active)
    }

    fun setLeaseMode(leaseMode: Boolean) {
        leaseModeOn = leaseMode
    }

    /** After the ride started on the server, the bike is prepared over BLE (status, power on). */
    suspend fun startBLEProcessAfterRideStart() {
        LtrJourneyMapFragmentStartBLEProcessAfterRideStartClosure(this).invoke(lifecycleScope)
    }

    /** The ride's server polling stops (the swap flow takes over). */
    fun stopRideUpdates() {
        viewModel.serverPoller.cancel()
    }

    /** Markers and the selection are cleared; the next map data redraws them. */
    fun resetMapState() {
        clearMapElements()
        selectedLatLng = null
    }

    /**
     * Before a self swap the running ride is ended with the bike locked, a second after the self
     * swap is marked as running.
     */
    fun endRideBeforeUsersStartSelfSwap() {
        lifecycleScope.launch(block = LtrJourneyMapFragmentEndRideBeforeUsersStartSelfSwapClosure(this))
    }

    fun onSelfSwapDelayEnd() {
        viewModel.stopRideForLtr(billingTypeId, LocationHelper.getInstance().latLng, true)
    }

    fun clearMapElements() {
        googleMap?.clear()
        mapHelper?.markers?.clear()
        selectedMarker = null
    }

    fun dismissEmptyZoneSheet() {
        childFragmentManager.findFragmentByTag(EmptyZoneFragment::class.java.name)?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    /** Asks for the zones, ymax stations and bikes around the rider. */
    fun fetchMapData(forSwap: Boolean) {
        setLoading(true)
        viewModel.fetchZonesAndBoundaries(lastLatLng ?: currentLatLng)
    }

    fun refreshMap() = fetchMapData(false)

    // =========================================================================
    // Loaders and messages
    // =========================================================================

    fun setProgressVisible(visible: Boolean) = setLoading(visible)

    fun showLoading(visible: Boolean) = setLoading(visible)

    fun setSwapLoader(visible: Boolean) = setLoading(visible)

    fun setBleLoading(visible: Boolean) = unlockProgress(visible)

    fun showSwapError(message: String) = showErrorMessage(message)

    /** Stops the loaders and tells the rider what went wrong. */
    fun showErrorMessage(validationError: String?, bikeNumber: String? = null, bleApiCall: Boolean = false) {
        setLoading(false)
        if (bleApiCall) unlockProgress(false)
        val message = validationError ?: getString(R.string.ltr_something_went_wrong)
        context?.let { CoreUtils.showToast(it, message) }
    }

    // =========================================================================
    // UI Helper Methods
    // =========================================================================

    private fun startRideForLTR(bikeNumber: String?) {
        lifecycleScope.launch {
            addSyncLog(
                SyncLogReceiver.LogLevel.HIGH,
                "Start Ride API called"
            )

            // The coroutine may resume after the view has stopped; bailing out here keeps the
            // start-ride request from being sent for a fragment that is no longer visible.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@launch

            val body = LatLngRequest().apply {
                longitude = CommonUtils.latLngFor(
                    this,
                    LocationHelper.getInstance().latLng.latitude
                ).longitude
                // The qualified this is needed because inside apply an unqualified billingTypeId
                // refers to the request's own field.
                billingTypeId = this@LtrJourneyMapFragment.billingTypeId
            }

            viewModel.startRideForLtr(
                request = body,
                bikeNumber = bikeNumber ?: viewModel.bikeName.orEmpty()
            ) { result ->
                result.onSuccess {
                    addSyncLog(
                        SyncLogReceiver.LogLevel.SUCCESSFUL,
                        "Ride started successfully"
                    )

                    // postValue is used because the result callback may arrive off the main
                    // thread.
                    viewModel.journeyLoaderLiveData.postValue(false)
                    viewModel.journeyStatus = LtrJourneyViewModel.JourneyStatus.ON_JOURNEY
                    setRideActive(true)

                    // A separate coroutine keeps the BLE start from blocking the rest of the
                    // success handling.
                    lifecycleScope.launch {
                        startBLEProcessAfterRideStart()
                    }
                }

                result.onFailure { e ->
                    addSyncLog(
                        SyncLogReceiver.LogLevel.FAILED,
                        "Ride start failed"
                    )
                    // bikeNumber is null and bleApiCall is false because this failure came from
                    // the ride API, not from BLE.
                    showErrorMessage(
                        validationError = e.message,
                        bikeNumber = null,
                        bleApiCall = false
                    )
                }
            }
        }
    }

    private fun unlockProgress(showProgress: Boolean) {
        // Launched on lifecycleScope so the binding updates run on the main thread whatever thread
        // calls this.
        lifecycleScope.launch {
            if (showProgress) {
                binding.lockLabel.visibility = View.INVISIBLE
                binding.progressBar.startLoader(0)
                // The banner stays disabled while progress shows so a second unlock cannot be
                // triggered.
                binding.bannerLayout.isEnabled = false
            } else {
                binding.lockLabel.visibility = View.VISIBLE
                binding.progressBar.hide(0)
                binding.bannerLayout.isEnabled = true
            }
        }
    }

    private fun userRideActiveWhenSelfSwapBottomSheetAction() {
        // Only an active journey is torn down; in any other state this action does nothing.
        if (viewModel.journeyStatus == LtrJourneyViewModel.JourneyStatus.ON_JOURNEY) {
            stopRideUpdates()
            isSwapping = false
            viewModel.journeyStatusLiveData.postValue(false)
            binding.bannerLayout.visibility = View.VISIBLE
            reservationId = null

            // A local copy is taken so the null check holds for the camera move.
            val latLng = selectedLatLng
            if (latLng != null) {
                mapHelper?.moveCameraTo(latLng)
            } else {
                mapHelper?.moveCameraTo(LocationHelper.getInstance().latLng)
            }

            resetMapState()
            setLeaseMode(true)
            callback.onEventWithFlag("LEASE-JOURNEY-MY-VEHICLE-CLICK", null, false)

            val nudgeLatLng = latLng ?: LocationHelper.getInstance().latLng
            LatLngRequest().apply {
                // The location taken before the reset is used, falling back to the current
                // location as the camera move above does.
                latitude = nudgeLatLng.latitude
                longitude = nudgeLatLng.longitude
            }.let {
                viewModel.fetchLtrNudgesAndInfo(it, false, false, false)
            }

            // Ending the ride runs on the Default dispatcher after the UI has already switched to
            // lease mode.
            lifecycleScope.launch(Dispatchers.Default) {
                endRideBeforeUsersStartSelfSwap()
            }
        }
    }

    // Dismiss action of the self swap bottom sheet: nothing to do
    private fun emptyBottomSheetAction() {
    }

    /**
     * Shows the nearest active swap station: the camera moves to the first YMax station with
     * charged batteries and its marker is selected.
     */
    fun showSwapStationInfo() {
        val helper = mapHelper ?: return
        val station = helper.elements?.firstOrNull {
            it.type == "ymax" && it.ymax_battery_count > 0 && it.ymax_is_active == 1
        } ?: return
        val marker = helper.findMarker(station) ?: return
        helper.moveCameraTo(marker.position)
        marker.showInfoWindow()
    }

    // The nudge or alert sheet on show, replaced when another nudge arrives.
    var nudgeAlertSheet: app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet? = null

    /**
     * Shows a nudge or alert in the rental alert sheet. cancelable lets a tap outside or the back
     * key close it. The activity (a RentalAlertAndNudgeListener, when it is one) gets the sheet's
     * actions.
     */
    fun showNudgeAlert(nudge: LtrNudgeAlertResponse, cancelable: Boolean) {
        if (!isAdded) return
        nudgeAlertSheet?.dismissAllowingStateLoss()
        val sheet = app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet().apply {
            arguments = android.os.Bundle().apply { putParcelable("LTR_NUDGE_OR_ALERT_RESPONSE", nudge) }
            isCancelable = cancelable
            listener = activity as? app.talvelor.bike.ui.ltr.interfaces.RentalAlertAndNudgeListener
        }
        nudgeAlertSheet = sheet
        sheet.show(childFragmentManager, app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet::class.java.name)
    }

    /**
     * A message sheet (title = the bike's name when given). With retry, closing the sheet asks
     * for the lease status again so the screen catches up with the server.
     */
    fun bottomSheetMessageDialog(message: String, bikeName: String?, retry: Boolean) {
        if (!isAdded) return
        val sheet = app.talvelor.bike.lease.bottomSheet.GeneralBottomSheetFragment().apply {
            arguments = android.os.Bundle().apply {
                putString("title", bikeName ?: "")
                putString("message", message)
            }
        }
        if (retry) {
            sheet.result.observe(viewLifecycleOwner) {
                viewModel.fetchLeaseStatusV2(LatLngRequest(LocationHelper.getInstance().latLng.latitude, LocationHelper.getInstance().latLng.longitude))
            }
        }
        sheet.show(childFragmentManager, app.talvelor.bike.lease.bottomSheet.GeneralBottomSheetFragment::class.java.name)
    }

    companion object {
        @JvmField
        val companion: Companion = this

        /** The penalty-refund nudge is offered while the rental is active (reserved or attached). */
        @JvmStatic
        fun isPenaltyRefundNudgeEnabled(model: LtrJourneyViewModel): Boolean =
            model.userStatus == LtrJourneyViewModel.UserStatus.RESERVED ||
                model.userStatus == LtrJourneyViewModel.UserStatus.BIKE_ATTACHED

        /**
         * Shows the server's in-app notification in the map's banner (text and colours from the
         * notification; a colour that does not parse keeps the layout's).
         */
        @JvmStatic
        fun showInAppNotification(data: app.talvelor.bike.lease.models.InAppNotification, fragment: LtrJourneyMapFragment) {
            val banner = fragment.binding.detailLayoutOne
            val text = fragment.binding.root.findViewById<android.widget.TextView>(app.talvelor.bike.R.id.in_app_notification_text)
            text?.text = data.notification_text.orEmpty()
            try {
                data.text_colour?.let { text?.setTextColor(android.graphics.Color.parseColor(it)) }
                data.notification_colour?.let { banner.setBackgroundColor(android.graphics.Color.parseColor(it)) }
            } catch (e: IllegalArgumentException) {
                // A colour that does not parse keeps the layout's.
            }
            banner.visibility = View.VISIBLE
        }

        @JvmField
        val COMPANION: Companion = this

        /**
         * A lease status (and journey state) read elsewhere becomes the screen's: the view model
         * takes the lease and the screen is refreshed from it.
         */
        @JvmStatic
        fun updateLeaseStatus(fragment: LtrJourneyMapFragment, leaseState: LtrJourneyState?, leaseStatus: LeaseStatusResponse?) {
            if (leaseState != null) fragment.journeyState = leaseState
            leaseStatus?.let { fragment.viewModel.updateLeaseStatus(it) }
            fragment.onLeaseStatusRefreshed()
        }

        /** Ends the ride where the rider is, locking the vehicle (the zone end of the guiding popup). */
        @JvmStatic
        fun finishRideAtZone(fragment: LtrJourneyMapFragment) {
            fragment.viewModel.stopRideForLtr(fragment.billingTypeId, LocationHelper.getInstance().latLng, true)
        }
    }
}
