/*
 * Drives the map screen while a ride is on. initViews builds the BLE helper, the distance tracker,
 * the bottom-sheet behaviour and the map, then subscribes to the view model's live data, handing
 * each value to a closure class. Ride state lives in hasOpenAndKeepResponse, first read from local
 * storage and later replaced by the server's open-ride answer; refreshRideUi and setPausedUi turn
 * it into visible controls. A pause goes through the server's check, a time-picker sheet and
 * requestPause. Ending goes through endRide, which locks Bluetooth-only locks first and otherwise
 * asks the quick-ride-end view model, then opens the summary or the server's refusal popup.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.base.KotlinBaseFragmentViewModel
import app.talvelor.bike.base.NpsGenericViewModel
import app.talvelor.bike.databinding.FragmentMapWithRideV1Binding
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.dialogs.refreshLocation.RefreshLocationLoader
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.BikeHealthResponse
import app.talvelor.bike.models.CanUserPauseResponse
import app.talvelor.bike.models.DestinationDetails
import app.talvelor.bike.models.LocationUpdateResponse
import app.talvelor.bike.models.ResumeJourneyResponse
import app.talvelor.bike.models.UserPauseData
import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.models.journeyModel.PreRideCheckNewModel
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse
import app.talvelor.bike.models.nps.NpsDataRequest
import app.talvelor.bike.models.nps.NpsDataResponse
import app.talvelor.bike.models.ooznudges.NudgePopupInfo
import app.talvelor.bike.models.ooznudges.OozNudgesApiResponse
import app.talvelor.bike.models.responseobjects.EndRideResponseV2
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2
import app.talvelor.bike.models.zonesAndBikesResponse.ZonesAndBikesResponse
import app.talvelor.bike.models.zonesAndBikesResponse.ZonesAndBikesResponseV2
import app.talvelor.bike.models.zonesandboundaries.ZonesAndBoundariesModel
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToFragmentCallback
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.FragmentToActivityCallback
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.OnRideBSFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.EndRideNotAllowedAlertDialog
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.FragmentHelper
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.MapDestinationConfirmationUtility
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.MapDrawHelper
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.JourneyWithDestinationSearchViewModel
import app.talvelor.bike.ui.dialog.NewLoader2
import app.talvelor.bike.ui.endRideShared.GuidingDialogToQuickRideEnd
import app.talvelor.bike.ui.locationService.LocationDistanceTracker
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.locationService.LocationListenerOnApp
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.yuluSyncBle.YuluSyncAsync
import app.talvelor.bike.yuluSyncBle.YuluSyncBle
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.requestObjects.BikePayLoadRequest
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.NearByZoneBSFragmentV2
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.SingleLiveEvent
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.serialization.json.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The home map while a ride is on: the vehicle's state, pause/resume and end ride, the zones around
 * the rider and the route to the destination. Its lambdas stand beside it as
 * `MapWithRideFragment...Closure` classes and [MapWithRideTask] / [MapWithRideClickListener].
 */
open class MapWithRideFragment :
    KotlinBaseFragmentViewModel<JourneyWithDestinationSearchViewModel>(JourneyWithDestinationSearchViewModel::class.java),
    LocationListenerOnApp, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, BottomSheetToFragmentCallback {

    companion object {}

    /**
     * Set in createView. Reading it before then throws, and nothing in this class clears it when
     * the view goes.
     */
    lateinit var binding: FragmentMapWithRideV1Binding

    // Ride and journey state
    var hasOpenAndKeepResponse: HasOpenAndKeepResponse? = null
    /**
     * Wherever this class assigns it (initViews, loadRideData, the zoneLiveData observer), it gets
     * the same object as hasOpenAndKeepResponse.
     */
    var openAndKeepResponse: HasOpenAndKeepResponse? = null
    var zonesAndBikesResponse: ZonesAndBikesResponse? = null
    var zonesAndBikesResponseV2: ZonesAndBikesResponseV2? = null
    var destinationDetails: DestinationDetails? = null
    var selectedBikeCategory: Int? = null
    var penaltyMessage: String? = null
    var openMapGuide: Boolean = false

    var mMoveZonesListV2: ArrayList<ZoneDetailV2> = ArrayList()
    var mMiracleZonesListV2: ArrayList<ZoneDetailV2> = ArrayList()
    var mDexZonesListV2: ArrayList<ZoneDetailV2> = ArrayList()

    // Map
    var map: GoogleMap? = null
    /**
     * map and googleMap both receive the map in onMapReady. onZoneSelected pads map, while the
     * helper is given the googleMap parameter.
     */
    var googleMap: GoogleMap? = null
    /**
     * mGoogleMap and mapDrawHelper both hold the helper built in onMapReady. handleLayoutChange
     * reads mapDrawHelper; the marker code reads mGoogleMap.
     */
    var mGoogleMap: MapDrawHelper? = null
    @JvmField
    var mapDrawHelper: MapDrawHelper? = null
    var destinationConfirmationUtility: MapDestinationConfirmationUtility? = null
    var mapDestinationUtility: MapDestinationConfirmationUtility? = null
    var destinationUtility: MapDestinationConfirmationUtility? = null
    var fragmentHelper: FragmentHelper? = null
    var selectedMarker: Marker? = null

    // Locations
    @JvmField
    var selectedLatLng: LatLng? = null
    @JvmField
    var currentLatLng: LatLng? = null
    var userLatLng: LatLng? = null
    /** The rider's last fix on this screen (the pause check reads it under this name). */
    val lastLatLng: LatLng?
        get() = currentLatLng
    var sourceLatLng: LatLng? = null
    var destinationLatLng: LatLng? = null
    var myLocation: LatLng? = null
    var currentLocation: LatLng? = null
    var lastLocation: Location? = null
    var currentAccuracy: Float = 0f
    var locationHelper: LocationHelper? = null
    var distanceTracker: LocationDistanceTracker? = null
    var locationDistanceTracker: LocationDistanceTracker? = null
    var locationRefreshed = false

    // Callbacks to the hosting activity
    lateinit var fragmentCallback: FragmentToActivityCallback
    /**
     * onAttach fills both callback fields only when the host implements
     * FragmentToActivityCallback. Otherwise they stay unset, and onEndRideResponse's use of
     * fragmentCallback throws.
     */
    lateinit var fragmentToActivityCallback: FragmentToActivityCallback

    // Sheets and dialogs
    lateinit var mBackgroundBottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * The same behaviour object as mBackgroundBottomSheetBehavior, assigned in initViews.
     * refreshRideUi reaches it through ?., so a call before initViews leaves the sheet alone.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    var bottomSheetDialog: GeneralBottomSheetDialog? = null

    /** Last BLE status packet read by the power-on flow. */
    var vehicleInfoResponse: app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse? = null

    /** The "already powered on" sheet is shown at most once per screen. */
    var showAlreadyIgnitionOnDialog = true

    /** True while a power-on was asked for, so an already-on vehicle still completes it. */
    var isPowerOnFlowActive = false

    /**
     * Numeric step of the BLE power-on flow (-1 not found/timed out, 6 status timed out, 7 power-on
     * failed after reset, 8 powered on, 9 other error, 14 already on).
     */
    @JvmField
    var bleState = 0

    /**
     * Stores the step as given, with no range check, and logs it through Timber.
     */
    fun setBleState(state: Int) {
        bleState = state
        Timber.d("ble state %d", state)
    }

    fun logBle(level: SyncLogReceiver.LogLevel, message: String) {
        Timber.d("%s: %s", level, message)
    }

    /** The vehicle answered the power-on: the flow ends and the progress is dismissed. */
    fun onVehiclePoweredOn() {
        isPowerOnFlowActive = false
        dismissProgress()
        setBleState(8)
        logBle(SyncLogReceiver.LogLevel.SUCCESSFUL, "Vehicle powered on")
    }
    var batteryDialog: GeneralBottomSheetDialog? = null
    var guidingDialogFragment: GuidingDialogToQuickRideEnd? = null
    var onRideBottomSheet: OnRideBSFragment? = null
    var refreshDialog: RefreshLocationLoader? = null
    @JvmField
    var dialog: Dialog? = null
    var canShowDialog = true
    var nudgeTimer: CountDownTimer? = null
    /**
     * showNegativeBalancePopup sets negativeBalanceShown and clears pendingNegativeBalancePopup in
     * the same call.
     */
    var negativeBalanceShown = false
    var pendingNegativeBalancePopup = false

    // NPS
    val npsViewModel: Lazy<NpsGenericViewModel> = lazy { ViewModelProvider(this)[NpsGenericViewModel::class.java] }
    var npsDataResponse: NpsDataResponse? = null
    /**
     * A read-only alias of npsDataResponse, so both names always give the same value.
     */
    val npsResponse: NpsDataResponse?
        get() = npsDataResponse
    var npsScore: Int = -1

    // Vehicle and BLE
    lateinit var yuluSyncAsync: YuluSyncAsync
    /**
     * Reads through yuluSyncAsync, so any use before initViews throws.
     */
    val yuluSync: YuluSyncBle
        get() = yuluSyncAsync.yuluSync
    /**
     * endRide reads this flag to decide whether a Bluetooth lock must run first; isBikeUnlocked
     * returns its negation.
     */
    var isVehicleLocked = false
    /**
     * While this is true, retryBleLock returns at once; clearBleSession resets it to false.
     */
    var isBleLockInProgress = false
    var isBikeCheckPending = false
    /**
     * clearBleSession resets the count to 0.
     */
    var lockCheckCount = 0
    var pauseEndMillis: Long = 0L

    // Ride flags
    val rideActiveLiveData = MutableLiveData<Boolean>()
    /**
     * rideActiveLiveData follows the stored ride's openJourneyStatus through refreshRideUi.
     * rideStateLiveData follows updateRideState, which onEndRideResponse sets false.
     */
    val rideStateLiveData = MutableLiveData<Boolean>()
    var isRideActive = false
    /**
     * This flag and isEndRideRequested are kept separately: endRide sets only isEndRideRequested,
     * and resetRideUi clears both.
     */
    var isRideEndRequested = false
    var isEndRideRequested = false
    /**
     * endRide sets this flag. While it is true, refreshRideUi keeps the loader up and
     * initiateQuickRideEnd ignores calls without retry. The bill or the refusal branch in endRide
     * clears it again.
     */
    var isEndRideInProgress = false
    var isLockRequested = false
    var isResumeRequested = false
    var isPendingUnlockEvent = false
    var isZoneChecked = false
    var wasPausedBeforeEnd = false

    private var retryStep = 0
    private var uiState = 0
    private var lockMode = 0

    override fun getLayoutResId(): Int = R.layout.fragment_map_with_ride_v1

    /**
     * The binding wraps the view inflated here, so binding.root is the same view that is returned.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_map_with_ride_v1, container, false)
        binding = FragmentMapWithRideV1Binding.bind(view)
        return binding.root
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (context is FragmentToActivityCallback) {
            fragmentCallback = context
            fragmentToActivityCallback = context
        }
    }

    override fun initViews(rootView: View) {
        // The stored ride is read before anything else. The NPS request at the end of this method
        // takes its journey id and category from it.
        hasOpenAndKeepResponse = LocalStorage.getInstance(context).user?.hasOpenAndKeepResponse
        openAndKeepResponse = hasOpenAndKeepResponse
        // Built on the view's lifecycle owner; yuluSync and every Bluetooth step in endRide reach
        // the device through this object.
        yuluSyncAsync = YuluSyncAsync(requireContext(), viewLifecycleOwner, MapWithRideFragmentInitViewsClosure(this))
        locationHelper = LocationHelper.getInstance()
        fragmentHelper = FragmentHelper().apply { fragmentManager = childFragmentManager }
        locationDistanceTracker = LocationDistanceTracker(MapWithRideFragmentInitLocationDistanceTrackerClosure(this))

        // The behaviour comes from the bottom sheet layout. Its callback is registered before the
        // same object is shared as bottomSheetBehavior.
        mBackgroundBottomSheetBehavior = BottomSheetBehavior.from(binding!!.bottomSheetLayout)
        mBackgroundBottomSheetBehavior.addBottomSheetCallback(MapWithRideFragmentInitBottomSheetCallBackClosure(this))
        bottomSheetBehavior = mBackgroundBottomSheetBehavior

        binding!!.root.addOnLayoutChangeListener(MapWithRideFragmentInitViewsInlinedDoOnNextLayoutClosure(this))
        binding!!.bottomPanelLayout.addOnLayoutChangeListener(LayoutChangeListener(0, this))
        // Touch and click listeners of the layouts (action 6).
        MapWithRideTask(6, this).run()
        viewLifecycleOwner.lifecycleScope.launch(block = MapWithRideFragmentInitViewsClosure8x1(this))

        initObservers()
        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this)
        // the rider's fixes reach this screen (onLocationChanged) until it goes (onDestroy)
        locationHelper?.startLocationUpdates(this)
        // the server's open ride, which the ride view follows (zoneLiveData)
        (viewModel as JourneyWithDestinationSearchViewModel).quickRideStatus(app.talvelor.bike.retrofit.RequestBuilder.buildHasOpenJourneyRequest(false))
        // journeyId is text. toIntOrNull gives 345 for "345" and null for "12a" or a missing id,
        // and the NPS request then carries null.
        val journey = hasOpenAndKeepResponse?.hasOpenJourneyResponse
        val npsDataRequest = NpsDataRequest("on_ride", journey?.journeyId?.toIntOrNull(), journey?.bike_category, "")
        viewLifecycleOwner.lifecycleScope.launch(block = MapWithRideFragmentInitClosure(this, npsDataRequest))
    }

    /**
     * Each stream casts its value with as?. The let forms drop any value of another type and any
     * null, while the invoke forms pass null on to their closure.
     */
    private fun initObservers() {
        val vm = viewModel as JourneyWithDestinationSearchViewModel
        val owner = viewLifecycleOwner
        vm.loadingLiveData.observe(owner) { (it as? Boolean)?.let(MapWithRideFragmentInitObserversClosure(this)) }
        viewLifecycleOwner.lifecycleScope.launch(block = MapWithRideFragmentInitObserversClosure2(this))
        // Only Pair is checked by as?; its parts are cast with plain as, so a pair holding other
        // types throws ClassCastException.
        vm.eventLiveData.observe(owner) { (it as? Pair<*, *>)?.let { p -> MapWithRideFragmentInitObserversClosure3(this).invoke(Pair(p.first as String, p.second as EventBody)) } }
        vm.destinationLiveData.observe(owner) { (it as? Boolean)?.let(MapWithRideFragmentInitObserversClosure4(this)) }
        vm.resultLiveData.observe(owner) { (it as? String)?.let(MapWithRideFragmentInitObserversClosure5(this)) }
        // Closures 6 and 7 are passed as they are, with no fragment, so they cannot reach this
        // screen.
        vm.stateLiveData.observe(owner) { (it as? String)?.let(MapWithRideFragmentInitObserversClosure6) }
        vm.stripMessageLiveData.observe(owner) { (it as? String)?.let(MapWithRideFragmentInitObserversClosure7) }
        vm.mapsResponseLiveData.observe(owner) { MapWithRideFragmentInitObserversClosure8(this).invoke(it as? GmapsDirectionsApiResponse) }
        vm.statusPacketLiveData.observe(owner) { (it as? Boolean)?.let(MapWithRideFragmentInitObserversClosure9(this)) }
        // The view model posts a confirmed pause to nudgesLiveData (RequestForPauseJourneySuccess,
        // PauseJourneyResponseHandler), an extended pause to preRideLiveData (RequestForExtendPauseSuccess)
        // and the out-of-zone nudges to canPauseLiveData (FetchOozNudgesSuccessCallback).
        vm.nudgesLiveData.observe(owner) { MapWithRideFragmentInitObserversClosure15(this).invoke(it as? UserPauseData) }
        vm.preRideLiveData.observe(owner) { (it as? BaseResponse)?.let(MapWithRideFragmentInitObserversClosure16(this)) }
        vm.resumeLiveData.observe(owner) { MapWithRideFragmentInitObserversClosure17(this).invoke(it as? ResumeJourneyResponse) }
        vm.responseLiveData.observe(owner) { (it as? EndRideResponseV2)?.let(MapWithRideFragmentInitObserversClosure18(this)) }
        vm.preRideCheckPacketLiveData.observe(owner) { (it as? PreRideCheckNewModel)?.let(MapWithRideFragmentInitObserversClosure19(this)) }
        vm.sdModelLiveData.observe(owner) { (it as? SecurityDepositDetailsResponse)?.let(MapWithRideFragmentInitObserversClosure20(this)) }
        // Unchecked: at runtime only the Map type is tested, not its key and value types.
        vm.zoneSearchLiveData.observe(owner) {
            @Suppress("UNCHECKED_CAST")
            (it as? Map<Double, GmapsDirectionsApiResponse>)?.let(MapWithRideFragmentInitObserversClosure21(this))
        }
        vm.destinationLiveDataExtra.observe(owner) { MapWithRideFragmentInitObserversClosure22(this).invoke(it as? DestinationDetails) }
        vm.errorLiveData.observe(owner) { (it as? Throwable)?.let(MapWithRideFragmentInitObserversClosure23(this)) }
        // bikeLiveData has two observers, and each value reaches both. When the value is the zones
        // response, closure 24 is invoked with null, while the second observer takes it.
        vm.bikeLiveData.observe(owner) { MapWithRideFragmentInitObserversClosure24(this).invoke(it as? LocationUpdateResponse) }
        // The zones with their vehicles around the rider (ZoneBikeV2SuccessCallback).
        vm.bikeLiveData.observe(owner) { (it as? ZonesAndBikesResponseV2)?.let(::onZonesAndVehicles) }
        vm.photosLiveData.observe(owner) {
            // Only the Pair type is tested; its element types are not checked.
            @Suppress("UNCHECKED_CAST")
            MapWithRideFragmentInitObserversClosure25.invoke(it as? Pair<BikeHealthResponse, String>)
        }
        vm.pauseStateLiveData.observe(owner) { MapWithRideFragmentInitObserversClosure26(this).invoke(it as? ZonesAndBoundariesModel) }
        vm.canPauseLiveData.observe(owner) { (it as? OozNudgesApiResponse)?.let(MapWithRideFragmentInitObserversClosure27(this)) }
        // The server's open ride (quickRideStatus, as after an unlock): the ride view follows it.
        vm.zoneLiveData.observe(owner) {
            (it as? HasOpenAndKeepResponse)?.let { ride ->
                // the ride's state came (a ride on the map may load no zones): the "Quick ride" loader goes
                NewLoader2.getInstance(requireActivity()).hide()
                // Both ride fields take the server's answer before closure 10x5x1 runs on the
                // view's scope.
                hasOpenAndKeepResponse = ride
                openAndKeepResponse = ride
                viewLifecycleOwner.lifecycleScope.launch(block = MapWithRideFragmentInitObserversClosure10x5x1(this))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on the fragment's own lifecycleScope, not the view's, so it is tied to the
        // fragment rather than to its current view.
        lifecycleScope.launch(block = MapWithRideFragmentOnResumeClosure(this))
    }

    override fun onStop() {
        super.onStop()
        MapWithRideFragmentOnStopClosure.invoke()
    }

    /**
     * Stops the nudge countdown and the distance timer, and removes this screen from
     * LocationHelper's listeners, which ends the onLocationChanged calls begun in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        nudgeTimer?.cancel()
        locationDistanceTracker?.stopTimer()
        locationHelper?.listeners?.remove(this)
        MapWithRideFragmentOnDestroyClosure.invoke()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK reaches the closure, whatever the request code; cancelled results, such
        // as from the scanner opened by openScanner, are ignored.
        if (resultCode == android.app.Activity.RESULT_OK) {
            MapWithRideFragmentOnActivityResultClosure(this, data).invoke()
        }
    }

    /** Location updates from [LocationHelper] while the refresh dialog waits for a fix. */
    override fun onLocationChanged(location: Location) {
        updateLocation(location)
    }

    // ---- location ----

    fun updateLocation(location: Location?) {
        // A null fix is dropped. Otherwise the closure gets the fix along with requireContext(),
        // which throws if the fragment is detached.
        if (location == null) return
        MapWithRideFragmentInitLocationListenerClosure1x1(this, requireContext()).invoke(location)
    }

    /**
     * Prefers this screen's last fix, then LocationHelper's; it is null when neither has one.
     */
    fun getCurrentLatLng(): LatLng? = currentLatLng ?: LocationHelper.getInstance().latLng

    fun handleLayoutChange() {
        // Pads the map's bottom by the panel's height, which keeps the map's controls and centre
        // above the panel. Before the helper exists this does nothing.
        mapDrawHelper?.let { helper ->
            binding?.bottomPanelLayout?.let { helper.googleMap.setPadding(0, 0, 0, it.height) }
        }
    }

    // ---- logging ----

    fun logEvent(name: String) = logEventName(name)

    /**
     * These log methods lead to two sinks only: analytics through logEventName, or a Timber debug
     * line.
     */
    fun logClickEvent(name: String) = logEventName(name)

    fun logRideEvent(message: String) = logEventName(message)

    fun logAction(message: String) = Timber.d(message)

    fun logDebug(message: String) = Timber.d(message)

    fun logMessage(message: String) = Timber.d(message)

    fun logJsonEvent(name: String, body: JsonObject) = logEventWithJson(name, body)

    /**
     * The argument order flips here, since appendSyncLog takes the message first and the level
     * second.
     */
    fun logSyncMessage(level: SyncLogReceiver.LogLevel, message: String) = appendSyncLog(message, level)

    fun appendSyncLog(log: String, level: SyncLogReceiver.LogLevel) {
        lifecycleScope.launch(block = MapWithRideFragmentLogDataClosure(log, level, this))
    }

    fun logDataCallback() {
        // Scrolls the log view to its bottom, on the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) { binding?.scrollView?.fullScroll(View.FOCUS_DOWN) }
    }

    fun logDataWithTimestampCallback() {
        // The text is built before the coroutine starts, so it holds the time of this call rather
        // than of the coroutine's run.
        val text = android.text.SpannableStringBuilder("${System.currentTimeMillis()}\n")
        lifecycleScope.launch(Dispatchers.Main) { MapWithRideFragmentLogDataWithTimestampClosure2(this@MapWithRideFragment, text).invoke(this) }
    }

    fun showMessage(message: String) = showToastIfAttached(message)

    fun showErrorMessage(message: String) = showToastIfAttached(message)

    fun showNoInternetError() = showNoInternet()

    fun handleHttpError(code: Int) = handleServerError(code)

    // ---- ride state ----

    fun loadRideData() {
        // the resume's answer (CheckLockStatusBeforeResumeRideClosure) ends the pause on this screen's copy only, not in the stored ride
        val paused = hasOpenAndKeepResponse?.isUserInPauseState
        // Example: a local copy that says not paused while storage still says paused stays not
        // paused after the reload. With no earlier copy, the stored flag stands.
        hasOpenAndKeepResponse = LocalStorage.getInstance(context).user?.hasOpenAndKeepResponse
        paused?.let { hasOpenAndKeepResponse?.isUserInPauseState = it }
        openAndKeepResponse = hasOpenAndKeepResponse
        refreshRideUi()
    }

    fun refreshRideView() = refreshRideUi()

    fun refreshRideState() = reloadRideState(true, false)

    fun refreshMapState() {
        // Without a fix, the zones and boundaries are not fetched.
        val latLng = currentLatLng ?: return
        (viewModel as JourneyWithDestinationSearchViewModel).fetchZonesAndBoundaries(latLng)
    }

    fun reloadRideState(refreshUi: Boolean, refreshMap: Boolean) {
        loadRideData()
        // the ride is loaded (from the device's storage): the loader that its callers show ends
        dismissProgress()
        // loadRideData has already run refreshRideUi, so passing refreshUi as true repaints a
        // second time.
        if (refreshUi) refreshRideUi()
        if (refreshMap) refreshMapState()
    }

    fun refreshRideUi() {
        // Only an explicit true counts as paused; a missing ride or flag reads as not paused.
        val paused = hasOpenAndKeepResponse?.isUserInPauseState == true
        setPausedUi(paused)
        // This sets value synchronously, which LiveData allows only on the main thread.
        rideActiveLiveData.value = hasOpenAndKeepResponse?.hasOpenJourneyResponse?.openJourneyStatus == true
        // the ride's state is shown (as after a resume, CheckLockStatusBeforeResumeRideClosure): its loader ends, unless the ride is ending
        if (!isEndRideInProgress) dismissProgress()
        // a ride on: the sheet that holds its pause control (hidden at the first layout) shows at its peek
        if (rideActiveLiveData.value == true && !paused) bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun resetRideUi() {
        isRideEndRequested = false
        isEndRideRequested = false
        isEndRideInProgress = false
        isLockRequested = false
        isResumeRequested = false
        // All the request flags are cleared before the repaint, so the loader is dismissed and a
        // new endRide is not blocked.
        refreshRideUi()
    }

    fun updateRideState(active: Boolean) {
        isRideActive = active
        // Set through value, so a caller must be on the main thread.
        rideStateLiveData.value = active
    }

    fun updateUi(paused: Boolean) = setPausedUi(paused)

    fun updateUiState(state: Int) {
        uiState = state
        refreshRideUi()
    }

    /**
     * Example of the two inputs: riding and not paused shows the bottom panel and the secondary
     * button; riding and paused shows the menu and the tertiary button and hides the panel; not
     * riding hides the category, the sheet and the panel, while the menu and both buttons still
     * follow paused alone.
     */
    fun setPausedUi(paused: Boolean) {
        val b = binding ?: return
        // the ride's controls only while a ride is on: the end, the sheet that takes the pause's touch (MapWithRideTask 6) and its opener
        val riding = hasOpenAndKeepResponse?.hasOpenJourneyResponse?.openJourneyStatus == true
        b.bikeCategoryLayout.visibility = if (riding) View.VISIBLE else View.GONE
        b.bottomSheetLayout.visibility = if (riding) View.VISIBLE else View.GONE
        b.menuButton.visibility = if (paused) View.VISIBLE else View.GONE
        b.bottomPanelLayout.visibility = if (paused || !riding) View.GONE else View.VISIBLE
        // pause's label while riding, resume's while paused (as the pause's and resume's answers set them)
        b.secondaryButton.visibility = if (paused) View.GONE else View.VISIBLE
        b.tertiaryButton.visibility = if (paused) View.VISIBLE else View.GONE
    }

    fun handleRideStatus(status: Int) {
        updateUiState(status)
    }

    fun setRetryStep(step: Int) {
        retryStep = step
    }

    fun updateLockMode(mode: Int) {
        lockMode = mode
    }

    /** Set when the knob check is to be skipped for the next unlock event. */
    var isSkipKnobCheck = false
    var bikeCategory: Int? = null

    fun isBikeUnlocked(): Boolean = !isVehicleLocked

    fun setRideState(state: Int) = updateUiState(state)

    fun refreshRideMap() = refreshMapState()

    fun refreshRideUi(fromServer: Boolean) {
        // true reloads from storage, which also repaints; false only repaints.
        if (fromServer) loadRideData() else refreshRideUi()
    }

    fun resetRideSession() {
        // Bluetooth flags are cleared first, then the request flags, then the repaint.
        clearBleSession()
        resetRideUi()
    }

    /** A locked vehicle with no end request in flight: the ride is ended (quick ride end). */
    fun initiateQuickRideEnd(retry: Boolean) {
        // A second end while one is in flight is ignored unless retry is true; with retry, another
        // end starts regardless.
        if (isEndRideInProgress && !retry) return
        endRide()
    }

    fun logEvent(name: String, body: EventBody?, sync: Boolean) {
        if (body == null) logEventName(name) else logEventWithBodyAndSync(name, body, sync)
    }

    /**
     * Resume is possible only while the screen's copy says paused and no resume request is
     * pending.
     */
    fun canResumeRide(): Boolean = !isResumeRequested && hasOpenAndKeepResponse?.isUserInPauseState == true

    fun onBikeUnlockedWhilePaused() {
        viewLifecycleOwner.lifecycleScope.launch(block = MapWithRideFragmentCheckLockStatusBeforeResumeRideClosure(this))
    }

    fun setOozBannerState(visible: Boolean, clearNudge: Boolean) {
        binding?.oozNudgeView?.root?.visibility = if (visible) View.VISIBLE else View.GONE
        // clearNudge also cancels and drops the nudge countdown.
        if (clearNudge) clearOozState()
    }

    fun clearOozState() {
        nudgeTimer?.cancel()
        nudgeTimer = null
    }

    // ---- pause / resume / end ----

    fun onCanUserPauseResponse(response: CanUserPauseResponse) {
        // Only canPause == true allows a pause; false, null or a missing canUserPause all lead to
        // onPauseDenied.
        if (response.canUserPause?.canPause == true) onPauseAllowed(response) else onPauseDenied()
    }

    fun onPauseAllowed(response: CanUserPauseResponse?) {
        dismissProgress()
        logEventName("PAUSE-R_PAUSE-ALLOWED")
        // the rider picks when the pause ends; the server's confirmed pause comes back on nudgesLiveData
        app.talvelor.bike.dialogs.pauseRide.PauseRideBottomSheet().apply {
            canUserPauseResponse = response
            // The sheet gets the server's time slots under QUICK_TIMES. Of the selection
            // callback's four values, only the first, the pause end, is used.
            arguments = Bundle().apply { putSerializable("QUICK_TIMES", response?.canUserPause?.timeSlots) }
            onPauseTimeSelected = { end, _, _, _ -> requestPause(end) }
        }.show(childFragmentManager, app.talvelor.bike.dialogs.pauseRide.PauseRideBottomSheet::class.java.name)
    }

    fun requestPause(endSeconds: Long) {
        val ride = hasOpenAndKeepResponse?.hasOpenJourneyResponse
        (viewModel as JourneyWithDestinationSearchViewModel).requestForPauseJourney(app.talvelor.bike.models.requestObjects.PauseJourneyRequest().apply {
            // lock is sent as 1. Without a fix, latitude and longitude go as null, and
            // pauseEndTime takes the picked end as given.
            journeyId = ride?.journeyId; bikeName = ride?.bikeId; lock = 1
            latitude = currentLatLng?.latitude; longitude = currentLatLng?.longitude; pauseEndTime = endSeconds
        })
    }

    fun onPauseDenied() {
        dismissProgress()
        // A denied pause only gets a please-wait message; no sheet opens.
        showMessage(getString(R.string.txt_plase_wait))
    }

    fun canUserPauseRideAtServer() {
        viewLifecycleOwner.lifecycleScope.launch(block = MapWithRideFragmentCanUserPauseRideAtServerClosure(this))
    }

    /** The ride ended with its bill: the ride summary (RideEndFragment, on ActionsActivity) shows it. */
    fun onEndRideResponse(response: EndRideResponseV2) {
        dismissProgress()
        isEndRideInProgress = false
        // The screen drops its ride flags before asking the server again, so the repaint that
        // follows no longer holds the loader for an ending ride.
        updateRideState(false)
        // the ride is over: its state asked again, which the map's controls follow, and the home's cards
        (viewModel as JourneyWithDestinationSearchViewModel).quickRideStatus(app.talvelor.bike.retrofit.RequestBuilder.buildHasOpenJourneyRequest(false))
        // Needs fragmentCallback from onAttach; if the host lacks the interface, this throws.
        fragmentCallback.onLocationCleared()
        startActivity(Intent(requireContext(), app.talvelor.bike.ui.dashboard.ActionsActivity::class.java)
            .putExtra("OPEN_FRAG", app.talvelor.bike.appConstants.FragmentConstants.rideEndFragmentName)
            .putExtra("END_RIDE_RESPONSE", response))
    }

    fun endRide() = endRide(false)

    /** Ends the ride where the vehicle stands (quick ride end); [payAndEnd] takes the out-of-zone fee. */
    fun endRide(payAndEnd: Boolean) {
        // Both flags are set before any Bluetooth or network step, so initiateQuickRideEnd ignores
        // further non-retry ends from here on. The callback below clears isEndRideInProgress.
        isEndRideRequested = true
        isEndRideInProgress = true
        showProgress(false)
        logJsonEvent("OR_END-RIDE", KotlinUtility.buildJsonObject(MapWithRideFragmentCheckLockStatusBeforeEndRideEventParamsClosure(this)))
        val ride = hasOpenAndKeepResponse?.hasOpenJourneyResponse
        // a vehicle that only Bluetooth locks is locked first; the lock's success ends the ride (StartBLEProcessForLockClosure)
        yuluSync.setLockTypeFromCode(ride?.lockType?.toIntOrNull())
        // A Bluetooth lock runs first only when the vehicle isn't known to be locked and its lock
        // is one of the three Bluetooth kinds. A locked vehicle, or any other lock type, goes
        // straight to the server request below.
        if (!isVehicleLocked && yuluSync.getLockType() in listOf(LockType.OMNI_LOCK, LockType.JIMI_LOCK, LockType.FENG_LOCK)) {
            yuluSync.setScanTarget(ride?.mac, ride?.imei)
            viewLifecycleOwner.lifecycleScope.launch(block = MapWithRideFragmentStartBLEProcessForLockClosure(this, false))
            return
        }
        // isLocked is sent as 1 on this path. time is whole seconds since the epoch, so
        // 1700000123456 ms becomes "1700000123".
        val request = app.talvelor.bike.models.endRideShared.QuickRideEndRequest(
            bikeLat = currentLatLng?.latitude, bikeLong = currentLatLng?.longitude, isLocked = 1, bikeName = ride?.bikeId,
            journeyId = ride?.journeyId, time = (System.currentTimeMillis() / 1000).toString(), payAndEnd = payAndEnd
        )
        // The view model is scoped to the activity, so other screens of that activity share it.
        ViewModelProvider(requireActivity())[app.talvelor.bike.ui.endRideShared.QuickRideEndViewModel::class.java].endQuickRide(request) { result ->
            val ended = result.getOrNull() as? app.talvelor.bike.models.endRideShared.QuickRideEndResponse
            // A result with billInfo ends the ride. A failure, a result of another type, or a
            // response without a bill all fall into the refusal branch.
            ended?.billInfo?.let(::onEndRideResponse) ?: run {
                dismissProgress()
                isEndRideInProgress = false
                // the ride can't end here: the server's popup, whose actions its handler takes (pay and end asks with the penalty's text)
                penaltyMessage = ended?.payAndEndPenaltyText
                // Without a bill, the server's popup wins if there is one. Otherwise a toast shows
                // the first of the penalty text, the failure's message and the generic text.
                ended?.popupDetails?.let { popup ->
                    EndRideNotAllowedAlertDialog(MapWithRideFragmentHandleRideCanNotEndResponseClosure1x1x1(this, EventBody()))
                        .apply { arguments = Bundle().apply { putParcelable("POP_DETAILS", popup) } }
                        .show(childFragmentManager, EndRideNotAllowedAlertDialog::class.java.name)
                } ?: showToastIfAttached(ended?.payAndEndPenaltyText ?: result.exceptionOrNull()?.message ?: getString(R.string.something_went_wrong))
            }
        }
    }

    /** The out-of-zone alert's "try again": the end asked again where the vehicle stands now. */
    fun retryEndRideOutOfZone() = endRide(false)

    fun handleServerLock(lock: Boolean, retry: Boolean) {
        // The lock wish is always stored, but a Bluetooth lock attempt runs only when retry is
        // true.
        isLockRequested = lock
        if (retry) retryBleLock(true)
    }

    fun retryBleLock(retry: Boolean) {
        // The guard reads isBleLockInProgress, which is then set to the retry argument. A call
        // with retry false therefore leaves it false and doesn't block the next call.
        if (isBleLockInProgress) return
        isBleLockInProgress = retry
        MapWithRideTask(7, this).run()
    }

    fun handleIgnitionOnEv() {
        viewLifecycleOwner.lifecycleScope.launch(block = MapWithRideFragmentHandleUnlockEvClosure(this))
    }

    fun handleIgnitionOnEvCallback() {
        viewLifecycleOwner.lifecycleScope.launch(block = MapWithRideFragmentStartBLEProcessForPowerOnClosure(this))
    }

    fun scanBLEDevice(retries: Int) {
        Timber.d("scanBLEDevice $retries")
    }

    fun clearBleSession() {
        isBleLockInProgress = false
        lockCheckCount = 0
    }

    fun dismissBluetoothDialog() {
        dialog?.dismiss()
        dialog = null
    }

    fun handleBottomSheetAction() {
        batteryDialog?.dismiss()
        batteryDialog = null
    }

    /** The QR scanner under the map's alias (ActionsActivity); its RESULT_OK comes back to onActivityResult. */
    fun openScanner(fromEndRide: Boolean) {
        Timber.d("openScanner $fromEndRide")
        // The scanner is started with its own STATIC_ID as the request code. onActivityResult does
        // not check that code and hands any RESULT_OK to its closure.
        val intent = Intent(requireContext(), app.talvelor.bike.ui.dashboard.ActionsActivity::class.java)
            .putExtra("OPEN_FRAG", app.talvelor.bike.appConstants.FragmentConstants.mapWithRideFragmentAliasName)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, app.talvelor.bike.ui.dashboard.qrCode.QrCodeScanFragment.STATIC_ID)
    }

    fun openTopUp() {
        logEventName("OR_TOP-UP_CTA-BTN")
    }

    fun showKycRequired() {
        bottomSheetDialog = GeneralBottomSheetDialog(
            requireContext(), BottomSheetType.KYC_ALERT_DIALOG,
            MapWithRideFragmentInitObserversClosure10x4x1(this)
        ).apply {
            configure()
            show()
        }
    }

    // ---- popups ----

    fun showPopup(popupDetails: NudgePopupInfo?) = showNudgePopup(popupDetails)

    fun showNudgePopup(popupDetails: NudgePopupInfo?) {
        popupDetails ?: return
        Timber.d("nudge popup ${popupDetails}")
    }

    fun showNegativeBalancePopup(popupDetails: NudgePopupInfo?) {
        // Both flags change before the popup check in showNudgePopup, so they change even when
        // popupDetails is null.
        negativeBalanceShown = true
        pendingNegativeBalancePopup = false
        showNudgePopup(popupDetails)
    }

    // ---- zones and vehicles on the map ----

    /**
     * What the map helper asks of the screen (MapDrawHelper.mainHandler: MapCameraListener, after
     * the camera settled away from the last place with no ride on): the zones and vehicles there.
     */
    val mHelperClassToViewHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Messages without a LatLng under this key are ignored. The handler runs on the main
            // looper, so loadZonesAndVehicles runs there too.
            @Suppress("DEPRECATION")
            msg.data.getParcelable<LatLng>("LOAD_ZONES_AND_BIKES_IN_NON_PROGRESS")?.let(::loadZonesAndVehicles)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        this.googleMap = googleMap
        // Marker taps from now on reach onMarkerClick.
        googleMap.setOnMarkerClickListener(this)
        // The device's last fix places the rider (closure 7); then the zones around the rider are drawn.
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation.addOnSuccessListener { location ->
            if (!isAdded) return@addOnSuccessListener
            MapWithRideFragmentOnMapReadyClosure7(this).invoke(location)
            // The place is myLocation first, then getCurrentLatLng(). With neither, no helper is
            // built and the camera doesn't move.
            val at = myLocation ?: getCurrentLatLng() ?: return@addOnSuccessListener
            // The helper's mode is true while a ride is on.
            val mode = SingleLiveEvent<Boolean>().apply { value = hasOpenAndKeepResponse?.hasOpenJourneyResponse?.openJourneyStatus == true }
            // The host must be a MapWithJourneyActivity or the cast throws. Without a picked
            // category, the Move category's id is used.
            mapDrawHelper = MapDrawHelper(requireActivity() as app.talvelor.bike.ui.dashboard.MapWithJourneyActivity, requireView(), at, googleMap,
                selectedBikeCategory ?: AppConstants.BikeCategory.Move.id!!, mode, viewModel as JourneyWithDestinationSearchViewModel, mHelperClassToViewHandler)
            mGoogleMap = mapDrawHelper
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(at, 15f))
            // While a ride is on, no zones are loaded here.
            if (mode.value != true) loadZonesAndVehicles(at)
        }
    }

    /** The zones and their vehicles around [at], for the rider standing where the device is. */
    fun loadZonesAndVehicles(at: LatLng) {
        // The request carries two places: at, where the zones are sought, and rider, the device's
        // fix, which falls back to at when there is none.
        val rider = getCurrentLatLng() ?: at
        (viewModel as JourneyWithDestinationSearchViewModel).getZoneAndBikeDetailsForLocationV2(BikePayLoadRequest().apply {
            latitude = at.latitude
            longitude = at.longitude
            currentlatitude = rider.latitude
            currentlongitude = rider.longitude
        }, false)
    }

    /** The server's zones: the lists a vehicle kind at a time, drawn on the map, and the zones' sheet (MapWithRideTask 5, 9). */
    fun onZonesAndVehicles(response: ZonesAndBikesResponseV2) {
        // the map's data came: the loader that "Quick ride" showed (onBackToSearch) goes
        NewLoader2.getInstance(requireActivity()).hide()
        zonesAndBikesResponseV2 = response
        // The server's default category is taken only when none is picked yet, so an earlier pick
        // survives later loads.
        if (selectedBikeCategory == null) selectedBikeCategory = response.default_bike_category
        MapWithRideTask(5, this).run()
    }

    /** A zone's marker: the zone is picked in the zones' sheet, which shows its vehicles. */
    override fun onMarkerClick(marker: Marker): Boolean {
        val sheet = childFragmentManager.findFragmentByTag(NearByZoneBSFragmentV2::class.java.name) as? NearByZoneBSFragmentV2
        // The sheet is found by its class-name tag. Each zone id is compared as text with the
        // marker's tag.
        val position = sheet?.zones?.indexOfFirst { it.id.toString() == marker.tag } ?: -1
        // With no sheet, or no matching zone, this returns false, and the map then applies its
        // default marker handling.
        if (position < 0) return false
        selectedMarker = marker
        mGoogleMap?.selectedMarker = marker
        // sheet can't be null here, because a missing sheet gives position -1, which returned
        // above.
        sheet!!.layoutManager?.scrollToPosition(position)
        sheet.selectZone(position)
        return true
    }

    /** The zones' sheet was laid out [height] tall: the map keeps its markers above it. */
    override fun onZoneSelected(height: Int) {
        map?.setPadding(0, 0, 0, height)
    }

    /** The zone picked in the zones' sheet: its marker becomes the selected one. */
    override fun onZoneDetailsRequested(zoneId: Int) {
        // Marker tags are strings, so the id is compared as text; zone 42 matches tag "42". If
        // nothing matches, the selection stays as it was.
        mGoogleMap?.markerList?.firstOrNull { it.tag == zoneId.toString() }?.let {
            selectedMarker = it
            mGoogleMap?.selectedMarker = it
        }
    }

    /**
     * The sheet callbacks from here to onBackPressed are accepted and do nothing on this screen.
     */
    override fun onTabSelected(position: Int) {}
    override fun onZoneScrolled(position: Int) {}
    override fun onLocationPermissionDenied() {}
    override fun onNoZoneFound() {}
    override fun onDestinationSelected(destinationAddressAndSourceZoneModel: app.talvelor.bike.models.DestinationAddressAndSourceZoneModel?) {}
    override fun onSuggestionsLoaded(itemList: MutableList<*>?, query: String?, last5: java.util.ArrayList<*>?) {}
    override fun onQueryChanged(query: String?, hasText: Boolean) {}
    override fun onItemClicked(position: Int) {}
    override fun onRetry() {}
    override fun onSearchCleared() {}
    override fun onSheetDismissed() {}
    override fun onSheetExpanded() {}
    override fun onBackPressed() {}

    // ---- destination ----

    fun showDestinationOptions(address: String?) {
        // The search row shows only when no address is given.
        binding?.searchLayout?.visibility = if (address == null) View.VISIBLE else View.GONE
    }

    fun showDestinationAddress(address: String) {
        binding?.zoneInfoLayout?.visibility = View.VISIBLE
        Timber.d("destination $address")
    }

    fun onSecurityDepositFetched() {
        (viewModel as JourneyWithDestinationSearchViewModel).getSDDetails(getCurrentLatLng() ?: return)
    }
}
