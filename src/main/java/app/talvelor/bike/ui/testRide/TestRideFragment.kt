/*
 * Runs the test-ride screen. onCreate reads the bike details and bike number from the arguments
 * and builds the BLE helper. onViewCreated asks to turn Bluetooth on, wires the helper's callback
 * and its state stream into the screen, and loads the map. onResume registers the receiver for the
 * background service's broadcasts and starts the journey check, and onPause stops the scan and
 * service and unregisters that receiver. binding, bleHelper, mapHelper and localStorage are shared
 * by the lifecycle methods, the nested callback and the helper methods, which all expect the view
 * to exist.
 */
package app.talvelor.bike.ui.testRide

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.R
import app.talvelor.bike.base.LocationLiveData
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.FragmentTestRideBinding
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import app.talvelor.bike.services.ReceiverCompat
import app.talvelor.bike.services.YuluConnectBackgroundServiceRaw
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.testRide.utility.TestRideMapHelper
import app.talvelor.bike.ui.testRide.viewmodels.TestRideJourneyViewModel
import app.talvelor.bike.util.LocalStorage

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.maps.android.SphericalUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Every view helper here reads the view through binding!!, so they may run only between
 * onCreateView and the destruction of the view.
 */
class TestRideFragment : Fragment() {
    private val logTag: String = "TEST"
    /**
     * Filled in onCreate from the "BIKE_DETAILS" argument; it stays null when newInstance was
     * given null.
     */
    var bikeDetails: BikeBleDetailsResponse? = null
    /**
     * Created on first use with requireContext(), so its first use must come after attach;
     * checkLocationEnabled runs once here and again on each onResume.
     */
    private val liveLocation: LocationLiveData by lazy {
        LocationLiveData(requireContext(), false).also {
            it.checkLocationEnabled()
        }
    }
    val journeyViewModel by viewModels<TestRideJourneyViewModel>()
    val localStorage: LocalStorage by lazy {
        LocalStorage(requireContext())
    }
    /**
     * Null until initMapView runs, and until then the locateMe click does nothing.
     */
    var mapHelper: TestRideMapHelper? = null
    /**
     * Built in onCreate, so it is set for every later lifecycle step; the ?. calls below still
     * skip all BLE work if it is null.
     */
    var bleHelper: TestRideBLEConnectionHelper? = null
    var isRideActive = false
    /**
     * Cancelled by clearTimer, which leaves the reference in place.
     */
    var timer: CountDownTimer? = null
    var bikeNumber: String? = null

    lateinit var binding: FragmentTestRideBinding
    var dialog: GeneralBottomSheetDialog? = null
    @JvmField
    var bleRetryCount = 0

    /**
     * Registered while the fragment is being constructed, as the result API requires. The answer
     * to the Bluetooth prompt is only logged, and no branch depends on it.
     */
    private val enableBluetoothLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        Timber.d("Result : ${result}")
    }

    @JvmField
    var googleMap: GoogleMap? = null
    @JvmField
    var lastLocation: Location? = null

    //Utility

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Each run launches the closure on the IO dispatcher inside lifecycleScope, so the work is
     * cancelled when the fragment is destroyed. Any exception is logged under logTag and does not
     * reach the main handler.
     */
    val runnableCode = Runnable {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The launched coroutine's scope is passed into the closure.
                TestRideFragmentRunnableCodeClosure1x1(this@TestRideFragment).invoke(this)
            } catch (ignored: Exception) {
                Timber.tag(logTag).e(ignored)
            }
        }
    }


    /**
     * ----------------------------------------------------------------------------------
     *                   Fragment Life Cycle
     * ----------------------------------------------------------------------------------
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext() is valid here because onCreate runs after the fragment is attached.
        bleHelper = TestRideBLEConnectionHelper(requireContext())
        bikeDetails = arguments?.getParcelable("BIKE_DETAILS")
        // The bike number goes into the fragment-scoped view model first and is then copied into
        // bikeNumber, which OnViewCreatedCallback shows on screen.
        journeyViewModel.openBikeId = arguments?.getString("BIKE_NUMBER")
        bikeNumber = journeyViewModel.openBikeId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTestRideBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Location updates end with the fragment, not with each pause.
        liveLocation.stopLocationUpdates()
    }

    /**
     * Undoes what onResume sets up: the scan, the background service and the receiver all stop
     * here, so BLE work runs only while the screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        bleHelper?.isRegistered = false
        bleHelper?.stopBleScan()
        bleHelper?.let { bleHelper ->
            bleHelper.context.stopService(
                Intent(bleHelper.context, YuluConnectBackgroundServiceRaw::class.java)
            )
        }
        // Unregistering a receiver that is not registered throws IllegalArgumentException. That
        // exception is caught and printed, so pausing continues.
        bleHelper?.let { bleHelper ->
            try {
                bleHelper.context.unregisterReceiver(bleHelper.evBroadCastReceiver)
                Timber.e("Yulu Unregister Receiver")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        bleHelper?.let { bleHelper ->
            try {
                // The receiver hears only these six action names.
                val filter = IntentFilter().apply {
                    addAction("connect")
                    addAction("ignition_on")
                    addAction("ignition_off")
                    addAction("disconnect")
                    addAction("yc_error")
                    addAction("GET_STATUS")
                }

                val androidVersion = Build.VERSION.SDK_INT
                try {
                    // Above API 33 (TIRAMISU) registration goes through ReceiverCompat; at 33 and
                    // below the context registers the receiver directly.
                    if (androidVersion > Build.VERSION_CODES.TIRAMISU) {
                        ReceiverCompat.registerReceiver(
                            bleHelper.context,
                            bleHelper.evBroadCastReceiver,
                            filter
                        )
                    } else {
                        bleHelper.context.registerReceiver(bleHelper.evBroadCastReceiver, filter)
                    }
                    Timber.e("Yulu Register Receiver")
                } catch (e: Exception) {
                    // Registration failures go to Crashlytics and are not rethrown, so onResume
                    // still reaches the location check below.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        liveLocation.checkLocationEnabled()
        // The location is read once per resume, and startCheckForJourney works on this snapshot.
        val location = LocationHelper.getInstance().latLng
        // Launched in lifecycleScope, so the check is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            startCheckForJourney(location)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bleHelper?.isRegistered = false
        // The prompt appears only when the adapter value exists and is off. If the adapter or its
        // value is null, the comparison null == false fails and no prompt is shown.
        if (bleHelper?.yuluBluetoothAdapter?.value?.isEnabled == false) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            enableBluetoothLauncher.launch(enableBtIntent)
        }

        bleHelper?.let { bleHelper ->
            val onViewCreatedCallback = OnViewCreatedCallback(this@TestRideFragment)

            // When the helper answers, OnViewCreatedCallback.onResponse shows the bike number and
            // decides whether to connect, show progress or ask for a retry.
            bleHelper.getTestRideBLEConnectionCallback(onViewCreatedCallback)

            // The helper's BLE states reach the screen through BleStateListener.
            lifecycleScope.launch {
                BleStateCollector(bleHelper, BleStateListener(this@TestRideFragment)).collect()
            }
        }

        (childFragmentManager.findFragmentById(binding!!.map.id) as SupportMapFragment).getMapAsync { map ->
            initMapView(map)
        }

        // Does nothing until initMapView has created mapHelper.
        binding!!.locateMe.setOnClickListener {
            mapHelper?.updateMapCamera()
        }

        // Marks the ride inactive (a started ride's journey UI marks it active again) and stops
        // reconnecting the BLE link right after starting or ending the ride; the link stays up for
        // the ride's command (disconnect).
        binding!!.unlockClick.setOnClickListener {
            isRideActive = false

            // Starts the test ride, or ends the open one (TestRideClickListener's ride action).
            TestRideClickListener(this, 1).onClick(it)

            bleHelper?.disconnect()
            bleHelper?.isRegistered = false
        }

        // Opens the same support chat key that BikeInHazardousStateListener uses.
        binding!!.helpAndSupport.setOnClickListener {
            FreshChatServiceManager.redirect("WYNN_TEST_RIDE")
        }
    }

    /**
     * ----------------------------------------------------------------------------------
     *                   Callbacks
     * ----------------------------------------------------------------------------------
     * */

    class OnViewCreatedCallback(private val fragment: TestRideFragment) : CoroutineCallBack {
        /**
         * If BLE is not connected, it starts connecting. If BLE is connected and either lock flag
         * in local storage is set, the unlock button shows progress. If BLE is connected and
         * neither flag is set, the bike-not-found dialog appears. Example: connected, vLockStatus
         * false and vLockAlertStatus true gives progress and a disabled button.
         */
        override fun onResponse() {
            fragment.binding!!.bikeNumberText.text = fragment.bikeNumber

            // Check BLE connection
            CoroutineScope(Dispatchers.Main).launch {
                val isSuccess = fragment.bleHelper!!.isBLEConnectionSuccess()
                if (!isSuccess) {
                    fragment.bleHelper!!.beginBleConnection()
                } else {
                    if (fragment.localStorage.vLockStatus || fragment.localStorage.vLockAlertStatus) {
                        fragment.setUnlockInProgress(true)
                    } else {
                        fragment.deviceNotFound(fragment.requireContext())
                    }
                }
            }
        }

        /**
         * Errors are only logged, and the screen is left unchanged.
         */
        override fun onError(error: String?) {
            Timber.tag(fragment.logTag).d("OnViewCreatedCallback: $error")
        }
    }

    /**
     * ----------------------------------------------------------------------------------
     *                   Tasks
     * ----------------------------------------------------------------------------------
     * */

    suspend fun startCheckForJourney(location: LatLng){
        // Switches to the main thread and runs the closure with the given location; the caller
        // stays suspended until the closure finishes.
        withContext(Dispatchers.Main, TestRideFragmentStartCheckForJourneyClosure(this, location))
    }

    companion object {
        /**
         * The map-ready step of the screen (OnBoardingMapReadyCallback, case 1, calls it from Java).
         */
        @JvmStatic
        fun setUpMap(fragment: TestRideFragment, googleMap: GoogleMap?) {
            fragment.initMapView(googleMap)
        }

        /**
         * The argument keys must match the keys onCreate reads ("BIKE_DETAILS", "BIKE_NUMBER"),
         * and both values may be null.
         */
        fun newInstance(bikeDetails: BikeBleDetailsResponse?, bikeNumber: String?): TestRideFragment =
            TestRideFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("BIKE_DETAILS", bikeDetails)
                    putString("BIKE_NUMBER", bikeNumber)
                }
            }
    }

        /**
         * ----------------------------------------------------------------------------------
         *                   General functions
         * ----------------------------------------------------------------------------------
         * */

        //--------- Map
        fun initMapView(pGoogleMap: GoogleMap?) {
            googleMap = pGoogleMap
            // mapHelper is created before the permission check, so locateMe works even when the
            // rest of the setup below is skipped.
            mapHelper = TestRideMapHelper(requireContext(), pGoogleMap!!)

            // True when either fine or coarse location is granted, and false when the context is
            // gone. Example: with only coarse granted, the first branch gives false and the second
            // gives true, so setup continues.
            val shouldInitMap = if (
                context?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                } == true
            ) {
                true
            } else {
                context?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                } ?: false
            }

            // Without permission the map keeps its default settings and liveLocation is never
            // observed.
            if (!shouldInitMap) return

            googleMap?.let {
                it.isMyLocationEnabled = false
                it.mapType = GoogleMap.MAP_TYPE_NORMAL
                // If the raw style fails to load, the failure is logged and the map keeps its
                // default style.
                try {
                    it.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            requireContext(), R.raw.custom_map_four
                        )
                    )
                } catch (e: Exception) {
                    CommonUtils.logException(e)
                }
                it.setMaxZoomPreference(16f)
                it.uiSettings.isRotateGesturesEnabled = true
                it.uiSettings.isMyLocationButtonEnabled = true
                it.uiSettings.isTiltGesturesEnabled = true
                it.uiSettings.isMapToolbarEnabled = true
                it.uiSettings.isCompassEnabled = true

                googleMap?.isBuildingsEnabled = true
                googleMap?.isTrafficEnabled = true
                googleMap?.isIndoorEnabled = true
            }

            // The observer is bound to viewLifecycleOwner, so this needs an existing view and is
            // removed when the view is destroyed.
            liveLocation.observe(viewLifecycleOwner, TestRideFragmentInitMapViewClosure1x3(this))
        }

        /**
         * Compares the great-circle distance between the fix and (lat, lng) with meters: the
         * banner hides when inside and shows when at or beyond. Example: a distance of 120 with
         * meters 100 shows it, and exactly 100 also shows it because the test is strict.
         */
        fun toggleOutOfRangeWarning(
            location: Location?,
            lat: Double,
            lng: Double,
            meters: Int
        ) {
            // Without a fix there is nothing to measure.
            if (location == null) return
            val distanceBetween =
                SphericalUtil.computeDistanceBetween(LatLng(location.latitude, location.longitude), LatLng(lat, lng))

            if (distanceBetween < meters) {
                binding!!.llNotification.visibility = View.GONE
            } else {
                binding!!.llNotification.visibility = View.VISIBLE
            }
        }


        //---------- Dialog
        fun deviceNotFound(context: Context) {
            // The closure receives this dialog's button callbacks. The order is configure first,
            // then the texts, then show, the same sequence messageDialog uses.
            val dialog = GeneralBottomSheetDialog(
                context,
                BottomSheetType.YULU_ONLY_HEADER.value,
                TestRideFragmentDeviceNotFoundDialogClosure(this)
            )
            dialog.configure()
            dialog.setMessage("Bike not found nearby, please click retry button")
            dialog.setHeadingText("Retry")
            dialog.show()
        }

        /**
         * Uses the activity as context and returns the shown dialog, so the caller can dismiss it
         * later.
         */
        fun messageDialog(
            activity: FragmentActivity,
            dialogInnerString: String
        ): GeneralBottomSheetDialog {
            val dialog = GeneralBottomSheetDialog(
                activity,
                BottomSheetType.YULU_ONLY_HEADER.value,
                TestRideFragmentMessageDialogDialogClosure(this)
            )
            dialog.configure()
            dialog.setMessage(dialogInnerString)
            dialog.setHeadingText("Ok")
            dialog.show()

            return dialog
        }

        /**
         * Restores the idle unlock look; the three zeros leave the top, right and bottom drawables
         * empty.
         */
        fun showUnlockButton() {
            binding!!.unlockClick.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#277DF1"))
            binding!!.tvUnlock.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_unlock_new,
                0,
                0,
                0
            )
            binding!!.tvUnlock.text = getString(R.string.text_unlock_small)
        }


    /**
     * ----------------------------------------------------------------------------------
     *                   Timer
     * ----------------------------------------------------------------------------------
     * */

        fun clearTimer() {
            // Cancels any running timer and removes the saved "TEST_RIDE_TIME" entry; apply()
            // writes the change asynchronously.
            if (timer != null) {
                timer!!.cancel()
            }
            val editor = localStorage.devicePrefs.edit()
            editor.remove("TEST_RIDE_TIME")
            editor.apply()
        }

        /**
         * Power-on answer of a stop request: the unlock button is usable again.
         */
        fun runPrimaryAction() {
            // Ends the progress state set by setUnlockInProgress(true).
            setUnlockInProgress(false)
        }

        /**
         * The test ride ended: the screen is reset, Bluetooth is turned off and the activity closes.
         */
        fun runSecondaryAction() {
            // The screen and stored timer are reset first, and finish() comes last while the
            // fragment is still attached; a null adapter skips the disable call.
            showUnlockButton()
            clearTimer()
            bleHelper?.yuluBluetoothAdapter?.value?.disable()
            requireActivity().finish()
        }

        /**
         * Toggles the label, the progress view and the click state together, so the button cannot
         * be pressed again while progress is showing.
         */
        fun setUnlockInProgress(inProgress: Boolean) {
            if (inProgress) {
                binding!!.tvUnlock.visibility = View.INVISIBLE
                binding!!.unlockProgress.startProgress(0)
                binding!!.unlockClick.isEnabled = false
            } else {
                binding!!.tvUnlock.visibility = View.VISIBLE
                binding!!.unlockProgress.stopProgress(0)
                binding!!.unlockClick.isEnabled = true
            }
        }

}
