/*
 * Turns the callback-driven BLE session of YuluSyncBle into suspend calls that each return one
 * BLEActionResponse. sendCommand creates a new CompletableDeferred, hands the command to yuluSync
 * and waits up to timeoutMillis. Events arrive either through registerCallback or, when no
 * listener is set, through the collected event flow. Both paths pass them into handleCallback,
 * which updates lockState and completes that deferred. Both paths share responseDeferred,
 * pendingCommand and lockState, and a second sendCommand cancels the wait of the first.
 */
package app.talvelor.bike.yuluSyncBle

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The init block registers this object as an observer of the owner, so onDestroy releases and
 * closes the session without the caller doing so. When logger is null, nothing is logged.
 */
class YuluSyncAsync(context: Context, owner: LifecycleOwner, val logger: ((String) -> Unit)?) : DefaultLifecycleObserver, BleActionListener {

    // 1 = locked, 0 = unlocked, -1 = unknown
    var lockState = -1

    /**
     * Set only for CONNECT and RESET, whose success is signalled by Connected and Disconnected
     * events rather than by their own response. Every other command sets it to null, so those
     * events do not complete it.
     */
    var pendingCommand: Command? = null
    /**
     * Replaced by every sendCommand. completeCommand completes whichever instance is current, so
     * any completing event answers the command being awaited, whatever caused the event.
     */
    var responseDeferred = CompletableDeferred<BLEActionResponse>()

    /**
     * Read once from remote config when the object is built, and used by withTimeoutOrNull in
     * sendCommand as milliseconds.
     */
    val timeoutMillis = YuluConsumerApplication.getInstance().remoteConfig.getLong("YULU_SYNC_ASYNC_TIME_OUT")

    /**
     * Created on first use of yuluSync, for example when the init block checks actionListener
     * after the owner reaches STARTED.
     */
    val yuluSyncLazy = lazy(YuluSyncAsyncYuluSyncClosure2(context, this))
    val yuluSync: YuluSyncBle
        get() = yuluSyncLazy.value


    init {
        owner.lifecycle.addObserver(this)
        owner.lifecycleScope.launch {
            // The block runs each time the owner enters STARTED and is cancelled when the owner
            // drops below it, which stops the collection. The listener check is made again on each
            // restart.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collect events from the flow only when no listener receives them directly
                if (yuluSync.actionListener == null) {
                    actionCallback()
                }
            }
        }
    }


    suspend fun actionCallback() {
        // collect does not return on its own; it suspends until repeatOnLifecycle cancels it, and
        // routes each event into handleCallback just as registerCallback does.
        yuluSync.eventFlowCopy.collect {
            Gson().toJson(it)
            it.toString()
            handleCallback(it)
        }
    }

    /**
     * This is the direct path used when yuluSync has a listener. Events are handled synchronously
     * on the calling thread, the same way as on the flow path.
     */
    override fun registerCallback(it: BleActionCallback) {
        Gson().toJson(it)
        it.toString()
        handleCallback(it)
    }


    /**
     * Starts the BLE session again (the map's retry after Bluetooth is turned on): a CONNECT goes to
     * the manager, which scans when no link is up; onStarted runs once it is asked.
     */
    fun startSync(onStarted: () -> Unit) {
        logger?.invoke("BLE start sync")
        yuluSync.handleCommand(Command.CONNECT)
        onStarted()
    }

    fun closeBLE(onSuccess: (() -> Unit)?) {
        logger?.invoke("BLE close ble called")
        yuluSync.closeSync(181) {
            logger?.invoke("BLE close success")
            onSuccess?.invoke()
        }
    }
    fun getLockType():LockType{
        return yuluSync.getLockManager().lockType
    }

    fun handleCallback(it: BleActionCallback) {
        when {
            it == BleActionCallback.Connected -> {
                logger?.invoke("BLE connected")
                yuluSync.onConnected()
                yuluSync.getDeviceInfo().toString()
                // Connected answers a wait only when CONNECT is pending; if a LOCK is awaited, the
                // link coming up does not complete it.
                if (pendingCommand == Command.CONNECT) {
                    completeCommand(BLEActionResponse.Success(null))
                    pendingCommand = null
                }
            }

            it is BleActionCallback.Disconnected -> {
                logger?.invoke("BLE disconnected ${it.reason}")
                val disconnectedReason = it.reason
                // A disconnect is the expected result of RESET, so it answers only that command.
                // Other disconnects leave the wait running until another event or the timeout.
                if (pendingCommand == Command.RESET) {
                    completeCommand(BLEActionResponse.Success(null))
                    pendingCommand = null
                }
            }

            it is BleActionCallback.Error -> {
                logger?.invoke("BLE command error")
                // Each CommandErrorType maps to one BLEError, and lockState is left as it was.
                when (it.errorType) {

                    CommandErrorType.COMMAND_ERROR -> {
                        completeCommand(BLEActionResponse.Error(BLEError.COMMAND_ERR))
                    }

                    CommandErrorType.SCAN_ERROR -> {
                        completeCommand(BLEActionResponse.Error(BLEError.SCAN_ERROR))
                    }

                    CommandErrorType.COMMAND_INVALID_STATE -> {
                        completeCommand(BLEActionResponse.Error(BLEError.COMMAND_INVALID_STATE))
                    }

                    CommandErrorType.COMMAND_INVALID_DATA -> {
                        completeCommand(BLEActionResponse.Error(BLEError.COMMAND_INVALID_DATA))
                    }

                    CommandErrorType.UNKNOWN -> {
                        completeCommand(BLEActionResponse.Error(BLEError.UNKNOWN))
                    }
                }
            }

            it == BleActionCallback.ForceDisConnect -> {

            }

            it == BleActionCallback.Lock -> {
                logger?.invoke("BLE is lock")
                // Lock and PowerOn both finish the command, setting lockState to 1 and 0. Unlock
                // below finishes without touching it, so lockState stays at the -1 set by
                // sendCommand until a status arrives.
                lockState = 1
                completeCommand(BLEActionResponse.Success(null))
            }

            it == BleActionCallback.PowerOn -> {
                logger?.invoke("BLE is power on")
                lockState = 0
                completeCommand(BLEActionResponse.Success(null))
            }

            it == BleActionCallback.Reset -> {
                logger?.invoke("BLE is reset")
                // Reset marks the vehicle locked but completes nothing; a RESET command is
                // answered by the later Disconnected event.
                lockState = 1
            }

            it == BleActionCallback.SeatClose -> {
                completeCommand(BLEActionResponse.Success(null))
            }

            it == BleActionCallback.SeatOpen -> {
                completeCommand(BLEActionResponse.Success(null))
            }

            it is BleActionCallback.Status<*> -> {
                logger?.invoke("BLE is status")
                val result = it.statusData
                when (result) {
                    is YuluConnectStatus -> {
                        // Only the two consistent pairs change lockState. A mixed pair, such as
                        // ignition ON with wheel LOCKED, keeps the previous value.
                        if ((result.ignition == "ON" && result.wheelStatus == "UNLOCKED")) {
                            lockState = 0
                            logger?.invoke("BLE unlocked")
                        } else if (result.ignition == "OFF" && result.wheelStatus == "LOCKED") {
                            logger?.invoke("BLE locked")
                            lockState = 1
                        }
                    }
                    is VehicleInfoCommandResponse -> {
                        // The operating mode can decide on its own, and the unlocked test runs
                        // first, so ignition OFF and wheel LOCKED with mode RIDE gives lockState
                        // 0. In the else-if, && binds tighter than ||, so it reads as (OFF and
                        // LOCKED) or PARK.
                        if ((result.ignitionStatus == "ON" && result.wheelLockStatus == "UNLOCKED") || (result.vehicleOperatingMode == AppConstants.VehicleMode.RIDE)) {
                            logger?.invoke("BLE unlocked")
                            lockState = 0
                        } else if (result.ignitionStatus == "OFF" && result.wheelLockStatus == "LOCKED" || (result.vehicleOperatingMode == AppConstants.VehicleMode.PARK)) {
                            logger?.invoke("BLE locked")
                            lockState = 1
                        }
                    }
                }
                // Every status completes the command with its data, including data types matched
                // by neither branch.
                completeCommand(BLEActionResponse.Success(result))
            }

            it == BleActionCallback.Unlock -> {
                completeCommand(BLEActionResponse.Success(null))
            }

            it == BleActionCallback.WheelMoving -> {

            }

            it == BleActionCallback.CommandNotFound -> {

            }

            it == BleActionCallback.CommandNotValid -> {

            }

            it is BleActionCallback.Unknown -> {
                when (it.source) {

                    else -> {

                    }
                }
            }

            it == BleActionCallback.DeviceNotFound -> {
                logger?.invoke("BLE not found")
                // DeviceNotFound and Timeout set lockState back to unknown before failing the
                // command.
                lockState = -1
                completeCommand(BLEActionResponse.Error(BLEError.NOT_FOUND))
            }

            it is BleActionCallback.Timeout -> {
                logger?.invoke("BLE time out major")
                lockState = -1
                completeCommand(BLEActionResponse.Error(BLEError.TIME_OUT))
            }

            it == BleActionCallback.ScanInProgress -> {
                logger?.invoke("BLE scan in progress")
            }

            it is BleActionCallback.DeviceFoundContinuesScan -> {

            }

            it == BleActionCallback.ScanCompleted -> {

            }

            else -> {

            }
        }
    }

    fun completeCommand(response: BLEActionResponse) {
        // Only the first response reaches a given deferred; later ones are ignored because it is
        // no longer active. After a timeout the deferred stays active, so a late event still
        // completes it, with no one waiting.
        if (responseDeferred.isActive) {
            responseDeferred.complete(response)
        }
    }

    suspend fun sendCommand(command: Command): BLEActionResponse {
        // With Bluetooth off, nothing is sent and pendingCommand, the deferred and lockState are
        // left untouched; only the cached scan results are cleared.
        if (yuluSync.getScanner().isBluetoothEnabled()) {
            logger?.invoke("BLE command send ${command.name}")
            pendingCommand =  command.takeIf { it == Command.CONNECT || it == Command.RESET }
            // Cancelling an earlier deferred that is still open makes any coroutine awaiting it
            // throw CancellationException instead of receiving a response.
            if (responseDeferred.isActive) {
                responseDeferred.cancel()
            }
            responseDeferred = CompletableDeferred<BLEActionResponse>()
            // Reset here so that lockState reflects only events that arrive for this command.
            lockState = -1
            yuluSync.handleCommand(command)
            // null means no completing event arrived in time. The session is then released and
            // closed before TIME_OUT is returned, and the return inside run leaves sendCommand
            // directly.
            return withTimeoutOrNull(timeoutMillis) {
                responseDeferred.await()
            } ?: run {
                yuluSync.release()
                closeBLE(null)
                return BLEActionResponse.Error(BLEError.TIME_OUT)
            }
        } else {
            yuluSync.getScanner().scanResults.clear()
            return BLEActionResponse.Error(BLEError.BLUETOOTH_DISABLED)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        logger?.invoke("----------onDestroy------------")
        yuluSync.release()
        closeBLE(null)
        // A sendCommand still waiting at this point ends with CancellationException rather than a
        // response.
        responseDeferred.cancel()
        owner.lifecycle.removeObserver(this)
    }
}
