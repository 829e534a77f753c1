/*
 * Handles the accept step before a ride for the vehicle in UNLOCK_REQUEST. initViews copies the
 * request into the view model, fills the vehicle card, builds the BLE helper, sets the click
 * listeners and starts two collectors, then connects at once when the request has a lock type.
 * connectBleDevice leads to scanBle. scanBle either waits for Bluetooth to be turned on (asking
 * for the connect permission on Android 12 and later) or sends CONNECT to the target vehicle. A
 * failed connection moves to a server unlock on the IO dispatcher. Outcomes pass through
 * setRideUnlocked, which stores the flag and then either redirects or shows the failure popup.
 * onDestroyView cancels the timer and jobs.
 */
package app.talvelor.bike.ui.dashboard.preride

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.KotlinBaseFragmentViewModel
import app.talvelor.bike.databinding.FragmentPreRideAcceptBinding
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.yuluSyncBle.YuluSyncBle
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import timber.log.Timber

/**
 * The screen before a ride: the rider accepts the terms and charges, the vehicle is connected over
 * BLE (or unlocked by the server) and powered on, and the ride opens. Its lambdas stand beside it
 * (`PreRideAcceptFragment...Closure`, the collectors and event-param builders of this package).
 */
class PreRideAcceptFragment :
    KotlinBaseFragmentViewModel<PreRideAcceptViewModel>(PreRideAcceptViewModel::class.java) {

    companion object {
        /** Request id of the Bluetooth enable and permission results. */
        const val STATIC_ID = 745

        /** Argument key of the scanned vehicle's unlock request (QrCodeScanFragment.unlockBike). */
        const val UNLOCK_REQUEST = "UNLOCK_REQUEST"

        /**
         * The same value as STATIC_ID.
         */
        val requestCode: Int = STATIC_ID

        /** A ride status that did not come: the unlock is reset and the rider told. */
        fun handleMissingRideStatus(fragment: PreRideAcceptFragment) {
            // Hides the progress first, then enables the buttons again so the rider can retry.
            fragment.dismissProgress()
            fragment.setActionsEnabled(true)
            fragment.showMessage(fragment.getString(R.string.something_went_wrong))
        }

        /** No pre-ride model: the same as a missing ride status. */
        fun handleMissingPreRideModel(fragment: PreRideAcceptFragment) {
            handleMissingRideStatus(fragment)
        }

        /** The unlock did not start; the screen goes back to its idle state. */
        fun resetUnlock(fragment: PreRideAcceptFragment) {
            // setRideUnlocked(false) goes through onUnlockFailed, which cancels bleTimer, hides
            // progress and shows the unable-to-unlock popup. Progress is then hidden again and the
            // buttons are enabled.
            fragment.setRideUnlocked(false)
            fragment.setProgressVisible(false)
            fragment.setActionsEnabled(true)
        }

        /** The health check found a fault. */
        fun handleBikeHealthResult(fragment: PreRideAcceptFragment, message: String?) {
            // This and showBikeFault both call handleBikeHealth, so they act the same.
            fragment.handleBikeHealth(message)
        }

        /** The vehicle is faulty: the faulty-bike sheet is shown. */
        fun showBikeFault(fragment: PreRideAcceptFragment, message: String?) {
            fragment.handleBikeHealth(message)
        }
    }

    private var binding: FragmentPreRideAcceptBinding? = null

    /**
     * Taken from the application object, so it does not depend on the fragment being attached.
     */
    val appContext: Context
        get() = YuluConsumerApplication.getInstance().applicationContext

    var yuluSyncBle: YuluSyncBle? = null
    val yuluSync: YuluSyncBle?
        get() = yuluSyncBle

    // State of the BLE check and the unlock (active: the rider accepted, the unlock goes on over Bluetooth)
    var isActive = false
    /**
     * Cleared by disconnect and handleConnectionFailure; read by isReadyToUnlock.
     */
    var bleConnected = false
    var isBleCheckStarted = false
    var isBleSessionReady = false
    var isBleTimedOut = false
    var isPrimaryClickInProgress = false
    val clickDebounceDelay: Long = 1000L
    val pollTimeout: Long = 60000L
    val pollingInterval: Long = 60000L

    // Timers and jobs
    val bleTimer: CountDownTimer = PreRideAcceptFragmentTimerForCheckTheBleConnectionClosure(this)
    /**
     * Another name for bleTimer, not a second timer.
     */
    val countDownTimer: CountDownTimer
        get() = bleTimer
    /**
     * Each job starts as an empty Job, so onDestroyView can cancel all four even if no real work
     * was ever assigned.
     */
    var countdownJob: Job = Job()
    var progressJob: Job = Job()
    var scanJob: Job = Job()
    var timeoutJob: Job = Job()

    /**
     * Registered in onCreate; using it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bluetoothEnableLauncher: ActivityResultLauncher<Intent>
    private lateinit var bluetoothPermissionLauncher: ActivityResultLauncher<String>

    override fun getLayoutResId(): Int = R.layout.fragment_pre_ride_accept

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to happen before the fragment is created. One handler class serves both
        // result types, kind 0 for the enable result and 1 for the permission, hence the unchecked
        // casts.
        bluetoothEnableLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PreRideActivityResultHandler(this, 0) as ActivityResultCallback<ActivityResult>
        )
        bluetoothPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PreRideActivityResultHandler(this, 1) as ActivityResultCallback<Boolean>
        )
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val b = FragmentPreRideAcceptBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    fun obtainViewModel(): PreRideAcceptViewModel = viewModel as PreRideAcceptViewModel

    fun viewModelInstance(): PreRideAcceptViewModel = viewModel as PreRideAcceptViewModel

    override fun initViews(rootView: View) {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<app.talvelor.bike.models.RequestUnlockModel>(UNLOCK_REQUEST)?.let {
            (viewModel as PreRideAcceptViewModel).unlockRequest = it
            (viewModel as PreRideAcceptViewModel).bikeNumber = it.bike_name
            // the vehicle's card: the lookup's name, battery with its range, and fare
            binding?.tvBikeName?.text = it.bike_name
            // A null battery sets the text to null. A null range message is formatted as an empty
            // string.
            binding?.tvBattery?.text = it.battery_percentage?.let { battery -> getString(R.string.rides_pre_ride_battery, battery, it.estimatedDistanceMessage.orEmpty()) }
            binding?.tvFare?.text = it.bike_tarrif
        }
        // A new helper is built each time the view is created.
        yuluSyncBle = YuluSyncBle.Builder(requireContext()).build()
        setClickListeners()
        lifecycleScope.launch(block = PreRideAcceptFragmentInitViewsClosure2(this))
        // Both collectors run in the fragment's lifecycleScope, not the view's, so they keep going
        // until the fragment is destroyed.
        lifecycleScope.launch { BleActionCollectLambda(this@PreRideAcceptFragment).invoke(this) }
        // a vehicle with a Bluetooth lock is connected while the rider reads the terms
        if (obtainViewModel().unlockRequest?.lock_type != null) connectBleDevice()
    }

    private fun setClickListeners() {
        val b = binding ?: return
        b.ivBack.setOnClickListener(PreRideAcceptFragmentSetClickListenersClosure2(this))
        b.tvRideWarnings.setOnClickListener(PreRideAcceptFragmentSetClickListenersClosure3(this))
        b.cardBikeDetails.setOnClickListener(PreRideAcceptFragmentSetClickListenersClosure4(this))
        b.tvRideCharges.setOnClickListener(PreRideAcceptFragmentSetClickListenersClosure5(this))
        b.btnAccept.setOnClickListener(PrimaryClickAction(this))
    }

    /**
     * Stops timers and jobs but leaves the BLE link as it is.
     */
    override fun onDestroyView() {
        isActive = false
        bleTimer.cancel()
        scanJob.cancel()
        timeoutJob.cancel()
        progressJob.cancel()
        countdownJob.cancel()
        binding = null
        super.onDestroyView()
    }

    // ---- analytics ----

    fun logEvent(name: String) = logEventName(name)

    fun logEvent(bundle: Bundle, name: String) = trackAnalytics(bundle, name)

    fun trackEvent(name: String) = logEventName(name)

    fun trackEvent(name: String, params: JsonObject) = logEventWithJson(name, params)

    fun trackEventWithParams(name: String, params: JsonObject) = logEventWithJson(name, params)

    fun trackEventWithBody(name: String, body: EventBody) = logEventWithBody(name, body)

    // ---- messages and UI state ----

    fun showMessage(message: String?) {
        // Does nothing when the fragment is detached or the message is null, so requireContext
        // cannot throw.
        if (isAdded && message != null) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun setActionsEnabled(enabled: Boolean) {
        binding?.btnAccept?.isEnabled = enabled
        binding?.ivBack?.isEnabled = enabled
    }

    fun setDismissEnabled(enabled: Boolean) {
        binding?.ivBack?.isEnabled = enabled
    }

    fun setProgressVisible(visible: Boolean) {
        binding?.progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLoading(loading: Boolean) = setProgressVisible(loading)

    /**
     * Shows or hides both the inline bar and the base class's progress dialog.
     */
    fun showLoading(loading: Boolean) {
        setProgressVisible(loading)
        if (loading) showProgress(false) else dismissProgress()
    }

    fun updateRideState(unlocking: Boolean) {
        setProgressVisible(unlocking)
        setActionsEnabled(!unlocking)
    }

    /**
     * Example: not yet connected, but a bike number came from the request, gives true.
     */
    fun isReadyToUnlock(): Boolean = bleConnected || obtainViewModel().bikeNumber != null

    // ---- BLE ----

    fun connectBleDevice() {
        // The session flag is reset before the IO work and the scan start.
        isBleSessionReady = false
        lifecycleScope.launch(Dispatchers.IO, block = PreRideAcceptFragmentInitViewsClosure1x1x10(this))
        scanBle()
    }

    fun scanBle() {
        // after power on the pre-ride's link is closed: the ride takes over the vehicle
        if (obtainViewModel().rideUnlocked) return onRideUnlocked(true)
        // Null on devices without Bluetooth.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null) {
            showMessage(getString(R.string.something_went_wrong))
            return
        }
        if (!adapter.isEnabled) {
            // Only Android 12 and later ask for the runtime permission; on every version, setup
            // then continues on the main dispatcher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                bluetoothPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
            }
            lifecycleScope.launch(Dispatchers.Main, block = PreRideAcceptFragmentContinueWithBluetoothSetupClosure(this))
        } else {
            // the vehicle of the unlock request: its lock's kind, its BLE id and IMEI
            val request = obtainViewModel().unlockRequest
            // A lock type that is not numeric is passed as null.
            yuluSyncBle?.setLockTypeFromCode(request?.lock_type?.toIntOrNull())
            yuluSyncBle?.setScanTarget(request?.ble_id, request?.imei)
            yuluSyncBle?.handleCommand(Command.CONNECT)
        }
    }

    fun disconnect() {
        bleConnected = false
        isBleSessionReady = false
        yuluSyncBle?.closeSync(STATIC_ID, WarningsCloseCallback(this))
    }

    /**
     * Clears the flag and logs the failure, then tries the server unlock on the IO dispatcher.
     */
    fun handleConnectionFailure() {
        bleConnected = false
        logEvent("SR_BLE-FAILED-TO-CONNECT")
        lifecycleScope.launch(Dispatchers.IO, block = PreRideAcceptFragmentPerformServerBasedUnlockingClosure(this))
    }

    /**
     * The context is used only for the error message; the vehicle number is checked but not
     * otherwise used.
     */
    fun doAction(context: Context, vehicleNumber: String?) {
        Timber.d("doAction $vehicleNumber")
        if (vehicleNumber == null) {
            showMessage(context.getString(R.string.something_went_wrong))
            return
        }
        connectBleDevice()
    }

    suspend fun rideStatusUnlockBLE() {
        // collect suspends the caller until the flow completes.
        obtainViewModel().rideStatusUnlockedFlow(1).collect(PreRideAcceptFragmentRideStatusUnlockBLEClosure2(this))
    }

    fun checkRideStatus() {
        lifecycleScope.launch(Dispatchers.IO, block = PreRideAcceptFragmentCheckRideStatusUnlockedClosure(this))
    }

    fun resumeRideFlow() {
        lifecycleScope.launch(Dispatchers.IO, block = PreRideAcceptFragmentPerformAdvancedLockTypeCheckClosure(this))
    }

    fun onBluetoothPermissionDenied() {
        showMessage("Bluetooth connect permission denied")
    }

    // ---- results ----

    fun handleBikeHealth(message: String?) {
        // Both progress views are hidden before the sheet opens.
        dismissProgress()
        setProgressVisible(false)
        val body = EventBody()
        GeneralBottomSheetDialog(
            requireContext(), BottomSheetType.YULU_ONLY_HEADER,
            PreRideAcceptFragmentShowBikeFaultyDialogClosure(this, body)
        ).apply {
            // Configured before the message is set and the sheet shown; a null message shows the
            // generic error.
            configure()
            setMessage(message ?: getString(R.string.something_went_wrong))
            show()
        }
    }

    fun showUnlockResult(unlocked: Boolean) = setRideUnlocked(unlocked)

    fun setRideUnlocked(unlocked: Boolean) {
        obtainViewModel().rideUnlocked = unlocked
        if (unlocked) onRideUnlocked(true) else onUnlockFailed()
    }

    fun onRideUnlocked(powerOnSuccessful: Boolean) {
        // The BLE timer is cancelled before the redirect runs.
        bleTimer.cancel()
        PreRideAcceptFragmentRedirectToOnRidePageClosure(this, powerOnSuccessful).invoke()
    }

    fun onUnlockFailed() {
        bleTimer.cancel()
        setProgressVisible(false)
        PreRideAcceptFragmentUnableToUnlockPopupClosure(this).invoke()
    }

    fun showPowerFailure() {
        PreRideAcceptFragmentErrorMessagePopupClosure(this, getString(R.string.something_went_wrong)).invoke()
    }

    fun showPreRideError() {
        dismissProgress()
        setProgressVisible(false)
        setActionsEnabled(true)
        showMessage(getString(R.string.something_went_wrong))
    }

    fun showNoRideError() = showPreRideError()

    fun navigateToOnRide(openJourney: Boolean) {
        dismissProgress()
        val activity = activity ?: return
        if (openJourney) {
            // Only a journey opening sets RESULT_OK with POWER_ON_SUCCESS true; otherwise no
            // result is set.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("POWER_ON_SUCCESS", true))
        }
        // Inside the journey activity the fragment pops itself off the back stack; any other host
        // activity is finished, which hands over the result set above.
        if (activity is MapWithJourneyActivity) {
            activity.supportFragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }

    fun handleCancel() = PreRideAcceptFragmentExecuteNotNowClosure(this).invoke()

    fun goBack() {
        // Closes the BLE link and runs the bike-faulty action when the close completes.
        yuluSyncBle?.closeSync(STATIC_ID, BikeFaultyCloseAction(this))
    }

    fun startService(context: Context?, className: String) {
        // A null context is ignored. Any exception from startService is logged, not thrown.
        context ?: return
        try {
            context.startService(Intent().setClassName(context, className))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
