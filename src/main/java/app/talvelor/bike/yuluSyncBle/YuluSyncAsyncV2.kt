/*
 * Turns the callback-driven BLE client into a suspend API. sendCommand swaps in a fresh
 * CompletableDeferred, hands the command to the client, then waits on that deferred for at most
 * the remote-config timeout. Client events arrive through the flow collector started in init and
 * through registerCallback. Both paths go to handleCallback, which completes the deferred with a
 * success or error and updates lockState. The singleton keeps pendingCommand, lockState and the
 * deferred in one instance, and each sendCommand resets them. configure passes the lock type code
 * and the iV/key scan target to the client.
 */
package app.talvelor.bike.yuluSyncBle

import android.content.Context
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.models.bleCommandResponse.YuluConnectStatus
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.ui.ltr.builders.BLEError
import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionListener
import app.talvelor.bike.yuluSyncBle.commands.Command
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import app.talvelor.bike.yuluSyncBle.session.CommandErrorType
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class YuluSyncAsyncV2 private constructor(context: Context, private val logger: ((message: String) -> Unit)?) :
    BleActionListener {

    /**
     * Read once per instance; it sets the client's own timeout and also bounds the await in
     * sendCommand.
     */
    private val timeoutMillis : Long =YuluConsumerApplication.getInstance().remoteConfig.getLong("YULU_SYNC_ASYNC_TIME_OUT")

    val bleClient: YuluSyncBle = YuluSyncBle.Builder(context)
        .setTimeOut(timeoutMillis)
        .setLogging(false)
        .setMaxScanRetryAttempts(5)
        .setScanInterval(450)
        .setAutoReconnect(false)
        .build()

    /**
     * Set only for CONNECT or RESET, because those commands finish on the Connected or
     * Disconnected event rather than on a command-specific event.
     */
    private var pendingCommand: Command? = null
    var vehicleInfo : VehicleInfoCommandResponse? = null


    // -1 unknown, 0 unlocked, 1 locked
    private var lockState = -1
    /**
     * Replaced on every sendCommand, so events that arrive after completion or between commands
     * have no effect.
     */
    private var responseDeferred: CompletableDeferred<BLEActionResponse?> = CompletableDeferred()

    init {
        // Runs on the main dispatcher for the life of the singleton, and SupervisorJob keeps a
        // failure in this coroutine from cancelling other children.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            bleClient.eventFlowCopy.collect {
                Gson().toJson(it)
                it.toString()
                handleCallback(it)
            }
        }
    }

    companion object {

        @Volatile
        private var instance: YuluSyncAsyncV2? = null

        fun getInstance(
            context: Context,
            logger: ((message: String) -> Unit)? = null
        ): YuluSyncAsyncV2 {
            // Double-checked locking on the companion object, so concurrent first callers get one
            // instance; applicationContext keeps the singleton from holding a shorter-lived
            // Context.
            return instance ?: synchronized(this) {
                instance ?: YuluSyncAsyncV2(
                    context = context.applicationContext,
                    logger = logger
                ).also { instance = it }
            }
        }
    }

    /**
     * Callbacks delivered through the listener interface take the same path as flow events, so
     * each can complete the pending command.
     */
    override fun registerCallback(callback: BleActionCallback) {
        Gson().toJson(callback)
        callback.toString()
        handleCallback(callback)
    }



    fun closeBle(onSuccess: (() -> Unit)? = null) {
        logger?.invoke("BLE close ble called")
        bleClient.closeSync(
            181
        ) {
            logger?.invoke("BLE close success")
            onSuccess?.invoke()
        }
    }

    fun getLockType(): LockType {
        return bleClient.getLockType()
    }

    private fun handleCallback(callback: BleActionCallback) {
        when (callback) {

            BleActionCallback.Connected -> {
                logger?.invoke("BLE connected")
                bleClient.onConnected()
                bleClient.getLockType().toString()
                // Connected completes the deferred only for a CONNECT; other commands keep waiting
                // for their own event.
                if (pendingCommand == Command.CONNECT) {
                    completeWith(BLEActionResponse.Success(null))
                    pendingCommand = null
                }
            }

            is BleActionCallback.Disconnected -> {
                logger?.invoke("BLE disconnected ${callback.reason}")
                val reason = callback.reason
                // A RESET counts as done when the link drops, since the Reset event below only
                // records lockState.
                if (pendingCommand == Command.RESET) {
                    completeWith(BLEActionResponse.Success(null))
                    pendingCommand = null
                }
            }

            is BleActionCallback.Error -> {
                logger?.invoke("BLE command error")
                // Error types not matched here fall into else and leave the caller waiting until
                // the timeout.
                when (callback.errorType) {
                    CommandErrorType.COMMAND_ERROR -> completeWith(BLEActionResponse.Error(BLEError.COMMAND_ERR))
                    CommandErrorType.COMMAND_INVALID_DATA ->completeWith(BLEActionResponse.Error(BLEError.COMMAND_INVALID_DATA))
                    CommandErrorType.COMMAND_INVALID_STATE ->completeWith(BLEActionResponse.Error(BLEError.COMMAND_INVALID_STATE))
                    CommandErrorType.SCAN_ERROR ->completeWith(BLEActionResponse.Error(BLEError.SCAN_ERROR))
                    CommandErrorType.UNKNOWN ->completeWith(BLEActionResponse.Error(BLEError.UNKNOWN))
                    else -> {}
                }
            }

            // Events mapped to Unit never complete the deferred, so a command that gets only these
            // ends with TIME_OUT.
            BleActionCallback.ForceDisConnect -> Unit

            BleActionCallback.Lock -> {
                logger?.invoke("BLE is lock")
                lockState = 1
                completeWith(BLEActionResponse.Success(null))
            }

            BleActionCallback.PowerOn -> {
                logger?.invoke("BLE is power on")
                lockState = 0
                completeWith(BLEActionResponse.Success(null))
            }

            BleActionCallback.Reset -> {
                logger?.invoke("BLE is reset")
                lockState = 1
            }

            BleActionCallback.SeatClose -> completeWith(BLEActionResponse.Success(null))
            BleActionCallback.SeatOpen -> completeWith(BLEActionResponse.Success(null))

            is BleActionCallback.Status<*> -> {
                logger?.invoke("BLE is status")
                val statusData = callback.statusData
                when (statusData) {
                    is YuluConnectStatus -> {
                        // For example, ignition "ON" with "UNLOCKED" gives 0. A mixed pair such as
                        // "ON" with "LOCKED" leaves lockState unchanged, usually the -1 set by
                        // sendCommand.
                        if (statusData.ignition == "ON" && statusData.wheelStatus == "UNLOCKED") {
                            lockState = 0
                            logger?.invoke("BLE unlocked")
                        } else if (statusData.ignition == "OFF" && statusData.wheelStatus == "LOCKED") {
                            logger?.invoke("BLE locked")
                            lockState = 1
                        }
                    }

                    is VehicleInfoCommandResponse -> {
                        vehicleInfo = statusData
                        // && binds tighter than ||, so RIDE mode alone marks the vehicle unlocked
                        // whatever the ignition says. Because this branch is checked first, it
                        // wins over the locked test.
                        if (statusData.ignitionStatus == "ON" && statusData.wheelLockStatus == "UNLOCKED" ||  statusData.vehicleOperatingMode == AppConstants.VehicleMode.RIDE) {
                            logger?.invoke("BLE unlocked")
                            lockState = 0
                        } else if (statusData.ignitionStatus == "OFF" && statusData.wheelLockStatus == "LOCKED" || statusData.vehicleOperatingMode == AppConstants.VehicleMode.PARK) {
                            logger?.invoke("BLE locked")
                            lockState = 1
                        }
                    }
                }
                // Completes with the payload even when its type matched neither branch above.
                completeWith(BLEActionResponse.Success(statusData))
            }

            BleActionCallback.Unlock -> completeWith(BLEActionResponse.Success(null))
            BleActionCallback.WheelMoving ->Unit

            BleActionCallback.CommandNotFound -> Unit
            BleActionCallback.CommandNotValid -> Unit
            is BleActionCallback.Unknown -> {
                val source = callback.source
            }

            BleActionCallback.DeviceNotFound -> {
                logger?.invoke("BLE not found")
                // A missing device or timeout leaves the lock state unknown.
                lockState = -1
                completeWith(BLEActionResponse.Error(BLEError.NOT_FOUND))
            }
            is BleActionCallback.Timeout -> {
                logger?.invoke("BLE time out major")
                lockState = -1
                completeWith(BLEActionResponse.Error(BLEError.TIME_OUT))
            }

            BleActionCallback.ScanInProgress -> logger?.invoke("BLE scan in progress")

            is BleActionCallback.DeviceFoundContinuesScan -> Unit

            BleActionCallback.ScanCompleted -> Unit
        }
    }

    /**
     * First completion wins, and later calls are ignored once the deferred is done or cancelled.
     */
    private fun completeWith(response: BLEActionResponse?) {
        if (responseDeferred.isActive) {
            responseDeferred.complete(response)
        }
    }

    /**
     * Calls are meant to run one at a time. A new call cancels a deferred still being awaited, so
     * the earlier caller's await throws CancellationException.
     */
    suspend fun sendCommand(command: Command): BLEActionResponse? {


        // Returns BLUETOOTH_DISABLED at once and leaves the deferred and pendingCommand untouched.
        if (!bleClient.getScanner().isBluetoothEnabled()) {
            bleClient.getScanner().scanResults.clear()
            return BLEActionResponse.Error(BLEError.BLUETOOTH_DISABLED)
        }

        logger?.invoke("BLE command send ${command.name}")

        pendingCommand = if (command == Command.CONNECT || command == Command.RESET) command else null
        // Cancelling the old deferred keeps a previous caller from receiving this command's
        // response.
        if (responseDeferred.isActive) responseDeferred.cancel()
        responseDeferred = CompletableDeferred()

        // Clears the last known state, so a status event must set it again for this command.
        lockState = -1

        bleClient.handleCommand(command)

        // Returns null on timeout. A deferred completed with null is also treated as a timeout
        // below.
        val operationResponse = withTimeoutOrNull(timeoutMillis) {
            responseDeferred.await()
        }

        if(operationResponse == null)
        {
            // Releases and closes the client before reporting TIME_OUT.
            bleClient.release()
            closeBle()
            return BLEActionResponse.Error(BLEError.TIME_OUT)
        }
        else
        {
            return operationResponse
        }
    }

    fun configure(
        lockType: Int,
        iV: String,
        key: String
    ) {

        lockType.let {
            bleClient.setLockTypeFromCode(lockType)
        }

        bleClient.setScanTarget(iV, key)
    }
}
