/*
 * Drives the Bluetooth lock of the current rental vehicle from an activity. sendBLECommand picks a
 * background service or the OmniLock helper by the saved lease's lock type and hands it an action
 * string, and two receivers turn the broadcasts that come back into LiveData updates.
 * registerReceivers has to run before any results can arrive, and before lock type 1 can connect,
 * because it creates the OmniLock helper. connectionState, connectedFlag and ignitionPending are
 * shared between the receivers and outside callers: a connect broadcast reads connectionState to
 * choose a follow-up command, posts it 300 ms later on the main handler, then clears the state.
 * Results reach observers through lockStatusLiveData, commandResultLiveData and
 * powerStatusLiveData, and two countdown timers with remote-config timeouts post fallback results
 * when they finish.
 */
package app.talvelor.bike.ui.ltr.builders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.bluetooth.OmniLockBluetoothHelper
import app.talvelor.bike.models.VehicleLockStatusModel
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.services.JimiBLEBackgroundService
import app.talvelor.bike.services.MiracleBackgroundService
import app.talvelor.bike.services.YuluConnectBackgroundService
import app.talvelor.bike.services.YuluConnectBackgroundServiceV2
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import com.facebook.common.util.Hex
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets
import timber.log.Timber

class BLEHelper(private val activity: FragmentActivity) {
    /** The rental's vehicle (lock type, BLE address, IMEI) from the lease status last saved. */
    private val vehicle get() = LocalStorage.getInstance(activity).leaseStatus?.reservationDetailsModel

    /**
     * The vehicle's lock type; null without a saved lease, so no branch in sendBLECommand matches
     * and the command is dropped.
     */
    private val lockType: Int? get() = vehicle?.lockType
    /**
     * Shared OmniLockBluetoothHelper, set by registerReceivers; until then the safe calls mean
     * lock type 1 commands and the ACTION_GET_LOCK_KEY lock or unlock calls reach nothing.
     */
    private var omniLockHelper: OmniLockBluetoothHelper? = null
    /**
     * True after a connect or ACTION_GET_LOCK_KEY broadcast, and false after a disconnect or
     * ACTION_DISCONNECT broadcast.
     */
    var connectedFlag = false
    /**
     * The last intent built by sendBLECommand; each call for lock type 2, 3, 4, 10 or the
     * 12-and-up range replaces it.
     */
    var serviceIntent: Intent? = null
    /**
     * While true, ignition_on and ACTION_BLE_LOCK_OPEN_STATUS leave lockStatus untouched; this
     * class only ever sets it to false.
     */
    var ignitionPending = false
    /**
     * Read and cleared by StartRideTimer.onFinish to choose between a fallback status result and
     * ending the ride.
     */
    var rideStartPending = false
    /**
     * A single model is changed in place and posted again on every lock or unlock result, so
     * observers receive the same object each time.
     */
    private val lockStatus = VehicleLockStatusModel()
    val lockStatusLiveData = MutableLiveData<VehicleLockStatusModel>()
    /**
     * Posted true when either timer finishes on its ride-end path.
     */
    private val rideEndLiveData = MutableLiveData<Boolean>()

    /**
     * Main-thread handler for the 300 ms follow-up commands; using one handler lets
     * removeCallbacks drop a post that is still waiting.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Type 0: sends ignition_on when a connect arrives with connectionState UNLOCK.
     */
    private val unlockRunnable = HelperRunnable(this, 0)

    /**
     * Type 1: sends lock when a connect arrives with connectionState LOCK.
     */
    private val lockRunnable = HelperRunnable(this, 1)

    /**
     * Type 2, so it sends GET_STATUS, not connect; used when a connect arrives with no lock or
     * unlock requested.
     */
    private val connectRunnable = HelperRunnable(this, 2)

    /**
     * Status result as (info model or null, ignition status, wheel status); GET_STATUS fills it,
     * using 0 and 1 when the extras are missing, and StartRideTimer posts (null, 0, 1) in the same
     * shape.
     */
    val commandResultLiveData = MutableLiveData<Triple<VehicleInfoCommandResponse?, Int, Int>>()
    /**
     * Only ever posted false here: after ignition_on, after already_ignition_on, or after a
     * connect whose connectionState is none of the known values.
     */
    val powerStatusLiveData = MutableLiveData<Boolean>()

    private val mEvBroadCastReceiver = MEvBroadcastReceiver(this)
    private val broadcastReceiver = BleBroadcastReceiver(this)
    /**
     * Sets what the next connect broadcast does: empty or ONLY_CONNECT asks for status, UNLOCK
     * powers on, LOCK locks; this class writes only ONLY_CONNECT and the empty string, so UNLOCK
     * and LOCK are set from outside.
     */
    var connectionState = ""

    /**
     * Timeouts are remote-config values in milliseconds with a one-second tick; they are read
     * once, when BLEHelper is constructed.
     */
    private val startRideTimer = StartRideTimer(this, YuluConsumerApplication.getInstance().remoteConfig.getLong("LTR_START_RIDE_TIMEOUT"))
    private val endRideTimer = EndRideTimer(this, YuluConsumerApplication.getInstance().remoteConfig.getLong("LTR_END_RIDE_TIMEOUT"))

    fun registerReceivers() {
        // Actions that the background services send back to the MEv receiver.
        val intentFilter = IntentFilter().apply {
            addAction("connect")
            addAction("disconnect")
            addAction("unlock")
            addAction("ignition_on")
            addAction("lock")
            addAction("stop_ltr_journey")
            addAction("wheelmoving")
            addAction("disconnect_close")
            addAction("ERROR_133")
            addAction("GET_STATUS")
            addAction("already_ignition_on")
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(
            activity,
            mEvBroadCastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Creates the shared OmniLock helper on first use and reuses it after that; lock type 1
        // commands depend on this step.
        if (OmniLockBluetoothHelper.instance == null) {
            OmniLockBluetoothHelper.instance = OmniLockBluetoothHelper()
        }
        omniLockHelper = OmniLockBluetoothHelper.instance
        omniLockHelper?.register(activity, broadcastReceiver)

        // The same filter gains five ACTION_ strings, so the second receiver is registered for all
        // sixteen actions, though its onReceive acts on only four ACTION_ strings.
        intentFilter.addAction("ACTION_CONNECT_BLE")
        intentFilter.addAction("ACTION_DISCONNECT")
        intentFilter.addAction("ACTION_GET_LOCK_KEY")
        intentFilter.addAction("ACTION_LOCK_CLOSE")
        intentFilter.addAction("ACTION_BLE_LOCK_OPEN_STATUS")
        ContextCompat.registerReceiver(
            activity,
            broadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Holds the key getter and the command router; they take an explicit BLEHelper, so the nested
     * runnables and receivers can call them.
     */
    companion object{
        // Decrypts the bundled default key with AES/CBC and a zero IV
        val decryptDefaultKey: String get() {
            val iv = IvParameterSpec(ByteArray(16))
            val skeySpec = SecretKeySpec(
                Util.getSecretKey().toByteArray(Charsets.UTF_8),
                "AES"
            )
            val ycDefaultKey = Util.decodeToBytes("")
            val decryptData: ByteArray

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)

            // If doFinal throws here, sendBLECommand's catch handles it, and no service is started
            // for that command.
            decryptData = cipher.doFinal(ycDefaultKey)
            return String(decryptData, Charsets.UTF_8)

        }

        /**
         * Routes one action by lock type: 3 goes to MiracleBackgroundService with the IMEI, 12 up
         * to the MAX_LOCK_TYPE_VALUE_FOR_YC config value goes to YuluConnectBackgroundServiceV2, 4
         * and 10 go to YuluConnectBackgroundService, 2 goes to JimiBLEBackgroundService, and 1
         * goes to the OmniLock helper. The service branches pass the BLE address with
         * doConnectGatt false, and a missing address becomes an empty string. Any other type sends
         * nothing.
         */
        fun sendBLECommand(builder: BLEHelper, action: String) {
            Timber.d("data_check > sendBLECommand - 10 $action false")
            val bleLockType = builder.lockType
            Timber.d("bleLockType$bleLockType")
            Timber.d("bleHelperBuilder 05$bleLockType")
            Timber.d("Monitoring 9 $bleLockType")
            val context = builder.activity
            if (bleLockType == 3) {
                Timber.d("123")
                try {
                    builder.serviceIntent = Intent(context, MiracleBackgroundService::class.java)
                    val bundle = Bundle()
                    bundle.putString("macAddress", builder.vehicle?.ble_id ?: "")
                    bundle.putString("imei", builder.vehicle?.imei ?: "")
                    bundle.putBoolean("doConnectGatt", false)
                    builder.serviceIntent?.putExtras(bundle)
                    builder.serviceIntent?.action = action
                    builder.serviceIntent?.let { context.startService(it) }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Timber.d("126")
                }
            } else if (bleLockType in 12..YuluConsumerApplication.getInstance().remoteConfig.getLong("MAX_LOCK_TYPE_VALUE_FOR_YC").toInt()) {
                Timber.d("124")
                Timber.d("Monitoring 10 $action")
                try {
                    // The key is decrypted before the intent is built, so if decryption fails, the
                    // catch below runs and startService is skipped.
                    val bleEncryptedData =
                        Hex.hexStringToByteArray(decryptDefaultKey)
                    Timber.d("bleEncryptedData")
                    builder.serviceIntent =
                        Intent(context, YuluConnectBackgroundServiceV2::class.java)
                    Timber.d("Service1 01 $action")
                    val bundle = Bundle()
                    bundle.putString("macAddress", builder.vehicle?.ble_id ?: "")
                    bundle.putBoolean("doConnectGatt", false)
                    builder.serviceIntent?.putExtras(bundle)
                    builder.serviceIntent?.action = action
                    builder.serviceIntent?.let { context.startService(it) }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Timber.d("127")
                    Timber.d("Monitoring 11 exception")
                }
            } else if (bleLockType == 4 || bleLockType == 10) {
                Timber.d("125")
                try {
                    val bleEncryptedData =
                        Hex.hexStringToByteArray(decryptDefaultKey)
                    Timber.d("bleEncryptedData")
                    builder.serviceIntent =
                        Intent(context, YuluConnectBackgroundService::class.java)
                    val bundle = Bundle()
                    bundle.putString("macAddress", builder.vehicle?.ble_id ?: "")
                    bundle.putBoolean("doConnectGatt", false)
                    builder.serviceIntent?.putExtras(bundle)
                    builder.serviceIntent?.action = action
                    builder.serviceIntent?.let { context.startService(it) }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Timber.d("128")
                }
            } else if (bleLockType == 2) {
                // The Jimi service gets no action, so for lock type 2 the action argument has no
                // effect; it gets checkLockStatus false and isForPrive true instead.
                val bundle = Bundle()
                bundle.putBoolean("checkLockStatus",
                    false
                )
                bundle.putBoolean("isForPrive",
                    true
                )
                builder.serviceIntent = Intent(context, JimiBLEBackgroundService::class.java)
                bundle.putString("macAddress",
                    builder.vehicle?.ble_id ?: ""
                )
                builder.serviceIntent?.putExtras(bundle)
                builder.serviceIntent?.let { context.startService(it) }
            } else if (bleLockType == 1) {
                // Only connects and ignores the action; the lock or unlock follows later from
                // ACTION_GET_LOCK_KEY in BleBroadcastReceiver.
                builder.omniLockHelper?.connect(context, builder.vehicle?.ble_id ?: "")
            }
        }
    }

    /**
     * runnableType 0 sends ignition_on, 1 sends lock, 2 asks for the status, and 3 sends connect.
     * Any other value does nothing.
     */
    class HelperRunnable(private val helper: BLEHelper, private val runnableType: Int) :
        Runnable {
        override fun run() {
            when(runnableType) {
                0 -> {
                    sendBLECommand(helper, "ignition_on")
                }
                1 -> {
                    sendBLECommand(helper, "lock")
                }
                2 -> {
                    sendBLECommand(helper, "GET_STATUS")
                }
                3 -> {
                    sendBLECommand(helper, "connect")
                }
            }
        }
    }

    /**
     * Handles results from the background services: connect triggers the follow-up command, lock
     * and ignition results update lockStatus, GET_STATUS publishes the status triple, and
     * disconnect_close or error 133 reconnect.
     */
    class MEvBroadcastReceiver(private val helper: BLEHelper) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("BLE callback --Action = ${intent.action}")
            if (intent.action.equals("connect", true)) {
                helper.connectedFlag = true
                Timber.d("Connected = %s", helper.connectionState)
                // An empty state means no lock or unlock was requested, so the connect is treated
                // as a plain connect.
                if (helper.connectionState.isEmpty()) {
                    helper.connectionState = "ONLY_CONNECT"
                }
                Timber.d("Connected = %s", helper.connectionState)
                Timber.d("Lock type = %s", helper.lockType)
                if (helper.connectionState == "ONLY_CONNECT") {
                    // Calling removeCallbacks before postDelayed keeps one command waiting: two
                    // connect broadcasts 100 ms apart send GET_STATUS once, 300 ms after the
                    // second one.
                    helper.handler.apply {
                        removeCallbacks(helper.connectRunnable)
                        postDelayed(helper.connectRunnable, 300)
                    }
                } else if (helper.connectionState == "UNLOCK") {
                    Timber.d("Sending power on.. ")
                    helper.handler.apply {
                        removeCallbacks(helper.unlockRunnable)
                        postDelayed(helper.unlockRunnable, 300)
                    }
                } else if (helper.connectionState == "LOCK") {
                    helper.handler.apply {
                        removeCallbacks(helper.lockRunnable)
                        postDelayed(helper.lockRunnable, 300)
                    }
                } else {
                    helper.powerStatusLiveData.postValue(false)
                }
                // Cleared after each connect, so the next connect falls back to ONLY_CONNECT
                // unless a new state is set first.
                helper.connectionState = ""
            } else if (intent.action.equals("disconnect", true)) {
                Timber.d("Disconnect successful")
                helper.connectedFlag = false
                helper.ignitionPending = false
                val activity = helper.activity
                try {
                    Timber.d("Service is getting destroyed 1")
                    if (helper.connectedFlag) {
                        sendBLECommand(helper, "disconnect")
                    } else {
                        // Stops the V2, original and Miracle services whatever the lock type.
                        activity.stopService(
                            Intent(
                                activity,
                                YuluConnectBackgroundServiceV2::class.java
                            )
                        )
                        activity.stopService(
                            Intent(
                                activity,
                                YuluConnectBackgroundService::class.java
                            )
                        )
                        activity.stopService(
                            Intent(
                                activity,
                                MiracleBackgroundService::class.java
                            )
                        )
                    }
                } catch (ex: NullPointerException) {
                    Timber.d("Service is getting destroyed")
                    ex.printStackTrace()
                }
                Timber.d("Disconnect Success")
            } else if (intent.action.equals("unlock", true)) {
                // nothing to do for this action
            }
            // IGNITION MESSAGE
            else if (intent.action.equals("ignition_on", true)) {
                Timber.d("Powerd on success.. ")
                helper.powerStatusLiveData.postValue(false)
                // Only when no ignition is pending: cancels both timers and marks ignition on with
                // the loader hidden.
                if (!helper.ignitionPending) {
                    helper.ignitionPending = false
                    helper.startRideTimer.cancel()
                    helper.endRideTimer.cancel()
                    Timber.d("data_check > BLEHELPER - 1 UNLOCK true")
                    val status = helper.lockStatus
                    status.setShowLoader(false)
                    status.setIgnitionStatus(true)
                    helper.lockStatusLiveData.postValue(status)
                }
            } else if (intent.action.equals("lock", true)) {
                Timber.d("Monitoring 12  vehicle locked from ble")
                Timber.d("Lock success.. ")
                // A lock result clears the pending ignition and stops only the end-ride timer,
                // then reports ignition off with the loader hidden.
                helper.ignitionPending = false
                helper.endRideTimer.cancel()
                Timber.d("data_check > BLEHELPER  - 2LOCK true")
                val status = helper.lockStatus
                status.setShowLoader(false)
                status.setIgnitionStatus(false)
                helper.lockStatusLiveData.postValue(status)
            } else if (intent.action.equals("already_ignition_on", true)) {
                helper.powerStatusLiveData.postValue(false)
            } else if (intent.action.equals("wheelmoving", true)) {
                // nothing to do for this action
            }
            else if (intent.action.equals("GET_STATUS", true)){
                Timber.d("Monitoring 20 GET status received from ble")
                // Without a GET_STATUS_PACKET extra the packet string stays empty and is still
                // copied into the model.
                var packetInfo = ""
                if(intent.hasExtra("GET_STATUS_PACKET")){
                    packetInfo = intent.getStringExtra("GET_STATUS_PACKET").toString()
                }
                if(intent.hasExtra("GET_STATUS_PACKET")){
                    packetInfo = intent.getStringExtra("GET_STATUS_PACKET").toString()
                }
                // The model stays null when its extra is missing, and the triple carries that
                // null.
                var infoResponseModel :  VehicleInfoCommandResponse? = null
                if(intent.hasExtra("GET_STATUS_INFO_RESPONSE_MODEL")){
                    infoResponseModel = intent.getParcelableExtra<VehicleInfoCommandResponse>("GET_STATUS_INFO_RESPONSE_MODEL")
                    infoResponseModel?.getStatusInfoPacket = packetInfo
                }
                // Missing extras give ignition 0 and wheel 1, the same values StartRideTimer
                // posts.
                val ignitionStatus = intent.getIntExtra("IGNITION_STATUS", 0)
                val wheelStatus = intent.getIntExtra("WHEEL_STATUS", 1)
                val triple = Triple<VehicleInfoCommandResponse?, Int, Int>(infoResponseModel,ignitionStatus,wheelStatus)
                helper.commandResultLiveData.postValue(
                    triple
                )
                // A status reply stops the end-ride timer but not the start-ride timer.
                helper.endRideTimer.cancel()
            }
            else if (intent.action.equals("disconnect_close", true))
            {
                // Reconnects at once, with no delay and no debounce.
                sendBLECommand(helper, "connect")
            } else if (intent.action.equals("ERROR_133", true))
            {
                // Only a status extra equal to 133 schedules a reconnect; a missing extra reads as
                // -1 and is ignored.
                if (intent.hasExtra("status") && intent.getIntExtra(
                        "status",
                        -1
                    ) == 133
                ) {
                    // A new runnable on a new main-looper handler, so helper.handler cannot cancel
                    // it, and each 133 error schedules its own connect 600 ms later.
                    val runnable = HelperRunnable(helper, 3)
                    Handler(Looper.getMainLooper()).postDelayed(runnable, 600)
                }
            }
        }
    }

    /**
     * Handles the OmniLock helper's broadcasts: the lock key triggers the requested lock or
     * unlock, a disconnect reconnects, and lock close or open update lockStatus with the loader
     * shown.
     */
    class BleBroadcastReceiver(private val builder: BLEHelper) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("ACTION_LOCK_CLOSE" == intent.action) {
                Timber.d("Lock success.. ")
                builder.ignitionPending = false
                builder.endRideTimer.cancel()
                Timber.d("data_check > BLEHELPER - 3LOCK true")
                val status = builder.lockStatus
                // Unlike the lock action in the other receiver, this shows the loader and leaves
                // the ignition status unchanged.
                status.setShowLoader(true)
                builder.lockStatusLiveData.postValue(status)
            }
            else if ("ACTION_GET_LOCK_KEY" == intent.action) {
                builder.connectedFlag = true
                // With ONLY_CONNECT, or any state other than UNLOCK or LOCK, nothing is sent; this
                // receiver does not clear connectionState.
                if (builder.connectionState != "ONLY_CONNECT") {
                    Timber.d("Connected = %s", builder.connectionState)
                    if (builder.connectionState == "UNLOCK") {
                        // Unlocks with the stored user's id, converted through Integer.valueOf.
                        builder.omniLockHelper?.unlock(
                            Integer.valueOf(
                                LocalStorage.getInstance(
                                    builder.activity
                                ).getUserDetails().id
                            )
                        )
                    } else if (builder.connectionState == "LOCK") {
                        builder.omniLockHelper?.lock()
                    }
                }
            }
            else if ("ACTION_DISCONNECT" == intent.action) {
                builder.connectedFlag = false
                builder.ignitionPending = false
                // Reconnects right away; for lock type 1 that means another OmniLock connect.
                sendBLECommand(builder, "connect")
            } else if ("ACTION_BLE_LOCK_OPEN_STATUS" == intent.action) {
                // Works like ignition_on but shows the loader and leaves the ignition status
                // unchanged.
                if (!builder.ignitionPending) {
                    builder.ignitionPending = false
                    builder.startRideTimer.cancel()
                    builder.endRideTimer.cancel()
                    Timber.d("data_check > BLEHELPER - 4UNLOCK true")
                    val status = builder.lockStatus
                    status.setShowLoader(true)
                    builder.lockStatusLiveData.postValue(status)
                }
            }
        }
    }

    /**
     * When it finishes with a ride start still pending, it clears the flag and, for a supported
     * lock type, posts (null, 0, 1) as the status result; otherwise it cancels both timers and
     * posts the ride end.
     */
    class StartRideTimer(private val builder : BLEHelper, millisInFuture: Long): CountDownTimer(millisInFuture, 1000) {
        override fun onTick(p0: Long) {}
        override fun onFinish() {
            if (builder.rideStartPending) {
                builder.rideStartPending = false
                // Without a saved lease lockType is null and the empty string is passed.
                val bleLockType = builder.lockType
                Timber.d("bleLockType $bleLockType")
                if (KotlinUtility.isLockTypeSupported(
                        bleLockType?.toString() ?: ""
                    )
                ) {
                    builder.commandResultLiveData.postValue(Triple(null, 0, 1))
                }
            } else {
                // Both timers are stopped before the ride end is reported, so neither finishes
                // after it.
                builder.startRideTimer.cancel()
                builder.endRideTimer.apply {
                    cancel()
                    cancel()
                }
                builder.rideEndLiveData.postValue(true)
            }
        }
    }

    /**
     * Posts the ride end when its timeout passes; lock, ACTION_LOCK_CLOSE and GET_STATUS results
     * cancel it first, and so do ignition_on and ACTION_BLE_LOCK_OPEN_STATUS when no ignition is
     * pending.
     */
    class EndRideTimer(private val builder : BLEHelper, millisInFuture: Long): CountDownTimer(millisInFuture, 1000) {
        override fun onTick(p0: Long) {}
        override fun onFinish() {
            builder.startRideTimer.cancel()
            builder.endRideTimer.apply {
                cancel()
                cancel()
            }
            builder.rideEndLiveData.postValue(true)
        }

    }
}
