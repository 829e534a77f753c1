/*
 * Runs the offline rental screen. onCreate binds the layout, takes local storage and the kept
 * lease from the view model, and configures the Bluetooth helper from the lease before initUI
 * wires the buttons and observers. Most work is handed to closure classes launched on
 * lifecycleScope: Main for view updates, IO for Bluetooth commands and event logging. The action
 * button sets serverDownButtonEnabled and asks the view model about the server. Its answer and the
 * result of the event upload come back through two LiveData observers.
 */
package app.talvelor.bike.ui.rentaloffline

import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.databinding.ActivityRentalOfflineBinding
import app.talvelor.bike.di.ConnectivityObserver
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.appConfig.AppResourceConfig
import app.talvelor.bike.models.serverDown.RentalServerDownResponse
import app.talvelor.bike.ui.ltr.builders.BLEError
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.yuluSyncBle.YuluSyncAsyncV2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.journeyapps.barcodescanner.BarcodeEncoder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Shown while the server is down during a long-term rental: the rider keeps driving the vehicle over
 * Bluetooth (connect, unlock, lock, seat close) and can show a QR code of the rental to the staff.
 */
@AndroidEntryPoint
class RentalOfflineActivity : Hilt_RentalOfflineActivity() {

    /**
     * Filled by Hilt during super.onCreate; lateinit, so any read before that throws.
     */
    @Inject
    lateinit var connectivityObserver: ConnectivityObserver

    /**
     * Assigned in onCreate before initUI runs; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityRentalOfflineBinding

    /**
     * viewModels() creates it on first access, which is in onCreate, and keeps it across
     * configuration changes.
     */
    val viewModel: RentalOfflineViewModel by viewModels()

    /**
     * Always obtained in onCreate, but configure is called only when the lease has reservation
     * details.
     */
    lateinit var yuluSyncAsync: YuluSyncAsyncV2

    var localStorage: LocalStorage? = null
    var appResourceConfig: AppResourceConfig? = null
    /**
     * Copied from the view model in onCreate; when null, initUI launches no vehicle details and
     * the Bluetooth helper is left unconfigured.
     */
    var leaseStatusResponse: LeaseStatusResponse? = null
    var qrBitmap: Bitmap? = null
    /**
     * The encoder is created only when value is first read.
     */
    val barcodeEncoder: Lazy<BarcodeEncoder> = lazy { BarcodeEncoder() }

    /**
     * Starts as NA; the action button builds its event name from this, so NA logs
     * RENTAL_OFFLINE_NA.
     */
    @JvmField
    var vehicleMode: AppConstants.VehicleMode = AppConstants.VehicleMode.NA

    // Set when the rider pressed the action button, so a server still down drives the vehicle.
    var serverDownButtonEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRentalOfflineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        localStorage = viewModel.localStorage
        appResourceConfig = YuluConsumerApplication.getInstance().appResourceConfig
        leaseStatusResponse = viewModel.leaseStatus
        yuluSyncAsync = YuluSyncAsyncV2.getInstance(this, WtfLogger)
        // Missing fields fall back to lock type -1 and an empty id and IMEI instead of skipping
        // configure.
        leaseStatusResponse?.reservationDetailsModel?.let { details ->
            yuluSyncAsync.configure(details.lockType ?: -1, details.ble_id ?: "", details.imei ?: "")
        }
        // Tied to this activity's lifecycle, so the callback is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback())
        initUI()
    }

    private fun initUI() {
        leaseStatusResponse?.let {
            // Vehicle details are filled on Main only when a lease is present.
            lifecycleScope.launch(Dispatchers.Main, block = RentalOfflineActivityUpdateVehicleDetailsClosure2(this, it))
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val staticKey = remoteConfig.getString("RENTAL_OFFLINE_QR_KEY")
        val staticIv = remoteConfig.getString("RENTAL_OFFLINE_QR_IV")
        // Both remote config values must be present; otherwise generateQrCode is never started.
        if (staticKey.isNotEmpty() && staticIv.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // Runs on IO; any exception is printed and swallowed, so a failed generation
                    // does not stop the screen.
                    generateQrCode(staticKey, staticIv)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.qrCodeButton.setOnClickListener(RentalOfflineActivityInitUIClosure3(this))
        binding.actionButton.setOnClickListener {
            // Set before checkServerDown, so the flag is already true when the asynchronous answer
            // reaches the observer.
            serverDownButtonEnabled = true
            logSimpleEvent("RENTAL_OFFLINE_" + vehicleMode.name)
            viewModel.checkServerDown()
        }
        binding.rideActionView.setOnClickListener {
            // The sheet is shown and the seat close action runs right after, without waiting for
            // the sheet.
            SeatCloseAlertBottomSheetFragment().show(supportFragmentManager, SeatCloseAlertBottomSheetFragment::class.java.name)
            SeatCloseAlertAction(this).invoke()
        }
        // Every health answer, success or error, goes to the fourth init closure.
        viewModel.serverDownResponse.observe(this, ObserverAdapter { RentalOfflineActivityInitUIClosure4(this).invoke(it as RentalServerDownResponse) })
        // A null result is passed as false, so only an explicit true reaches the closure as
        // success.
        viewModel.serverDownEventsLiveData.observe(this, ObserverAdapter { RentalOfflineActivityInitUIClosure5.invoke(it == true) })
        lifecycleScope.launch(Dispatchers.IO) { observeNetworkChanges() }
    }

    fun unlockProgress(show: Boolean) {
        lifecycleScope.launch(Dispatchers.Main, block = RentalOfflineActivityUnlockProgressClosure(show, this))
    }

    fun sendStatusCommand() {
        // The status command goes out on IO, off the main thread.
        lifecycleScope.launch(Dispatchers.IO, block = RentalOfflineActivitySendStatusCommandClosure(this))
    }

    fun updateStatus(type: BLEError) {
        lifecycleScope.launch(Dispatchers.Main, block = RentalOfflineActivityUpdateStatusClosure(type, this))
    }

    /** Keeps the event with its time, to be sent once the server is back. */
    fun logSimpleEvent(eventName: String) {
        lifecycleScope.launch(Dispatchers.IO, block = RentalOfflineActivityLogSimpleEventClosure(eventName, this))
    }

    override fun onDestroy() {
        // Cleanup runs before super.onDestroy, while the activity is still intact.
        OnDestroyAction(this).invoke()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INT: Int = 0
    }
}

/** Sends the seat close command over Bluetooth. */
internal suspend fun sendSeatCloseCommand(activity: RentalOfflineActivity) = coroutineScope {
    // coroutineScope waits for every child the closure launches here, so the caller resumes only
    // after they finish; a failing child cancels the others and its exception is rethrown.
    RentalOfflineActivitySendSeatCloseCommandClosure(activity).invoke(this)
}
