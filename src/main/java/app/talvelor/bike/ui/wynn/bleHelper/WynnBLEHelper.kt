/*
 * Connects through YuluSyncBle to the vehicle set by initialize, sends it commands, and turns the
 * link's events into state fields and LiveData posts. A caller runs initialize first, then observe
 * to start collecting events, then connect or one of the command methods. Each command except
 * STATUS goes through send, which shows the loader, and every event the when handles hides it
 * again. Lock, unlock, power-on, seat and reset answers each trigger a fresh STATUS request, whose
 * VehicleInfoCommandResponse is kept in vehicleInfo and posted. stop ends collection and closes
 * the link but keeps the YuluSyncBle, while clear releases it.
 */
package app.talvelor.bike.ui.wynn.bleHelper

import app.talvelor.bike.ui.wynn.WynnScratchFunctions
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.dialog.YuluLoaderV2Dialog
import app.talvelor.bike.ui.wynn.WYNN_CONNECTION_STATUS
import app.talvelor.bike.yuluSyncBle.YuluSyncBle
import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Bluetooth link of the owned-vehicle screens to the rider's own vehicle: it connects through
 * YuluSyncBle to the vehicle that the server names (its BLE id, name and lock type), sends the
 * lock, ignition, seat, status and reset commands, and reports what comes back through LiveData.
 */
class WynnBLEHelper(@JvmField val activity: AppCompatActivity) {

    val context: Context
        get() = activity

    @JvmField
    var yuluSyncBle: YuluSyncBle? = null

    val syncBle: YuluSyncBle?
        get() = yuluSyncBle

    @JvmField
    var dialog: YuluLoaderV2Dialog? = null

    @JvmField
    var journeyState: AppConstants.WynnJourneyState? = AppConstants.WynnJourneyState.NA

    /**
     * Holds "SEAT_OPEN" from openSeat until the SeatOpen event clears it, and notifyStateChanged
     * reports it.
     */
    @JvmField
    var lastAction: String? = null

    var bikeBleDetails: BikeBleDetailsResponse? = null
    /**
     * Within this class only lockSeat sets it. While it holds "SEAT_CLOSE", a Timeout or Error
     * goes to the seat-close LiveData instead of the general failure path, and SeatClose or either
     * of those failures reset it to null.
     */
    var pendingCommand: String? = null
    var command: String? = null
    /**
     * Starts locked with the ignition off. Both flags change only on Lock, Unlock and PowerOn
     * events, not when a command is sent.
     */
    var isLocked = true
    var isIgnitionOn = false
    var ctaEnabled: Boolean? = null
    var callback: ((BleActionCallback) -> Unit)? = null
    var forceUpdate = false
    var faultPopupPending = false
    var isFaultCtaPressed = false
    var isFaultPopupRequired = false
    var isResetCurablePending = false
    /**
     * Set by setFaultReset. While it is true, the next Reset event posts TERMINAL_RESET true and
     * the next failure through onCommandFailed posts it false, and each clears the flag.
     */
    var terminalResetRequested = false
    var resetTerminalPending = false
    var isJourneyStartPending = false
    var isJourneyEndPending = false

    /**
     * The last status response seen. Each Status event whose data is a VehicleInfoCommandResponse
     * replaces it, and any other data leaves it as it is.
     */
    var vehicleInfo: VehicleInfoCommandResponse? = null

    val vehicleInfoResponse: VehicleInfoCommandResponse?
        get() = vehicleInfo

    @JvmField
    val connectionStatus = MutableLiveData<Boolean>()
    val connectionState = MutableLiveData<WYNN_CONNECTION_STATUS?>()
    val bikeData = MutableLiveData<VehicleInfoCommandResponse?>()
    val wynnStatus = MutableLiveData<Pair<VehicleInfoCommandResponse?, String?>>()
    val bleStateLiveData = MutableLiveData<String>()
    val bleStatusLiveData = MutableLiveData<String>()
    val statusLiveData = MutableLiveData<Pair<WynnScratchFunctions, String>?>()
    val resultLiveData = MutableLiveData<Pair<WynnScratchFunctions, Boolean>?>()
    val faultLiveData = MutableLiveData<Pair<AppConstants.FAULT_TYPE, String?>>()
    val toastMessage = MutableLiveData<String?>()
    val taggedToastMessage = MutableLiveData<String?>()
    val vehicleNotNearEvent = MutableLiveData<Boolean?>()
    val onSeatCloseSuccess = MutableLiveData<Boolean>()
    val onSeatCloseFailed = MutableLiveData<Boolean>()
    val onSeatCloseError = MutableLiveData<String>()

    /**
     * The collection of eventFlowCopy started by observe, kept so that a second observe or stop
     * can cancel it.
     */
    private var eventJob: Job? = null

    /**
     * Sets the vehicle to talk to and the journey state the link starts in.
     */
    fun initialize(bikeBleDetails: BikeBleDetailsResponse?, journeyState: AppConstants.WynnJourneyState) {
        this.bikeBleDetails = bikeBleDetails
        this.journeyState = journeyState
        dialog = YuluLoaderV2Dialog(activity)
        // Each call builds a new YuluSyncBle. lockType arrives as a string, so a missing or
        // non-numeric value reaches setLockTypeFromCode as null.
        yuluSyncBle = YuluSyncBle.Builder(activity).build().apply {
            setLockTypeFromCode(bikeBleDetails?.lockType?.toIntOrNull())
            setScanTarget(bikeBleDetails?.bleId, bikeBleDetails?.bike_name)
        }
    }

    /**
     * Collects the link's events for as long as the activity lives.
     */
    fun observe() {
        val ble = yuluSyncBle ?: return
        // Cancelling the previous collector keeps a repeated observe from handling each event
        // twice.
        eventJob?.cancel()
        // lifecycleScope is cancelled when the activity is destroyed, which ends the collection
        // without a call to stop.
        eventJob = activity.lifecycleScope.launch {
            ble.eventFlowCopy.collect { event -> onEvent(event) }
        }
    }

    private fun onEvent(event: BleActionCallback) {
        // The external callback sees every event before any LiveData is posted, including events
        // the when below ignores.
        callback?.invoke(event)
        when (event) {
            BleActionCallback.Connected -> {
                hideLoader()
                connectionStatus.postValue(true)
                connectionState.postValue(WYNN_CONNECTION_STATUS.CONNECTED)
                bleStatusLiveData.postValue("CONNECTED")
            }

            is BleActionCallback.Disconnected -> {
                hideLoader()
                connectionStatus.postValue(false)
                connectionState.postValue(WYNN_CONNECTION_STATUS.DISCONNECTED)
                bleStatusLiveData.postValue("DISCONNECTED")
            }

            is BleActionCallback.Status<*> -> {
                hideLoader()
                val data = event.statusData
                if (data is VehicleInfoCommandResponse) {
                    vehicleInfo = data
                    bikeData.postValue(data)
                    wynnStatus.postValue(Pair(data, command))
                }
            }

            BleActionCallback.Lock -> {
                hideLoader()
                isLocked = true
                // Locking also records the ignition as off. Unlock leaves isIgnitionOn unchanged,
                // and PowerOn does not touch isLocked.
                isIgnitionOn = false
                bleStateLiveData.postValue(AppConstants.WynnBLEState.LOCK.name)
                // A forced STATUS follows the action so that vehicleInfo and bikeData show the
                // vehicle's new state. It goes straight to handleCommand, so no loader reappears.
                requestStatus(true)
            }

            BleActionCallback.Unlock -> {
                hideLoader()
                isLocked = false
                bleStateLiveData.postValue(AppConstants.WynnBLEState.UNLOCK.name)
                requestStatus(true)
            }

            BleActionCallback.PowerOn -> {
                hideLoader()
                isIgnitionOn = true
                bleStateLiveData.postValue(AppConstants.WynnBLEState.POWERED_ON.name)
                requestStatus(true)
            }

            BleActionCallback.SeatOpen -> {
                hideLoader()
                lastAction = null
                // The new operating mode (SWAP) comes with the next status.
                requestStatus(true)
            }

            BleActionCallback.SeatClose -> {
                hideLoader()
                pendingCommand = null
                onSeatCloseSuccess.postValue(true)
                requestStatus(true)
            }

            BleActionCallback.Reset -> {
                hideLoader()
                // Only a reset started through setFaultReset(true) posts a result. A plain reset()
                // or onResetCurableFault only refreshes the status.
                if (terminalResetRequested) {
                    terminalResetRequested = false
                    resultLiveData.postValue(Pair(WynnScratchFunctions.TERMINAL_RESET, true))
                }
                requestStatus(true)
            }

            BleActionCallback.DeviceNotFound -> {
                hideLoader()
                vehicleNotNearEvent.postValue(true)
                faultLiveData.postValue(Pair(AppConstants.FAULT_TYPE.NOT_FOUND, null))
            }

            is BleActionCallback.Error -> {
                hideLoader()
                onCommandFailed("Unable to reach your vehicle (${event.errorType.name})")
            }

            is BleActionCallback.Timeout -> {
                hideLoader()
                // A seat-close timeout goes to onSeatCloseFailed rather than onSeatCloseError and
                // leaves terminalResetRequested as it is. Any other timeout takes the same path as
                // an error.
                if (pendingCommand == "SEAT_CLOSE") {
                    pendingCommand = null
                    onSeatCloseFailed.postValue(true)
                } else {
                    onCommandFailed("Your vehicle did not respond in time")
                }
            }

            else -> {}
        }
    }

    /**
     * Settles a pending terminal reset as failed first, then routes the message. For example,
     * after setFaultReset(true) and an Error event, resultLiveData gets (TERMINAL_RESET, false)
     * and the message goes to toastMessage, because no seat close is pending.
     */
    private fun onCommandFailed(message: String) {
        if (terminalResetRequested) {
            terminalResetRequested = false
            resultLiveData.postValue(Pair(WynnScratchFunctions.TERMINAL_RESET, false))
        }
        if (pendingCommand == "SEAT_CLOSE") {
            pendingCommand = null
            onSeatCloseError.postValue(message)
        } else {
            toastMessage.postValue(message)
        }
    }

    private fun send(command: Command) {
        showLoader()
        yuluSyncBle?.handleCommand(command)
    }

    private fun showLoader() {
        // runOnUiThread runs the task at once when already on the main thread and posts it
        // otherwise, so the loader dialog is only touched on the UI thread.
        activity.runOnUiThread(BleLoaderDialogTask(this, 1))
    }

    private fun hideLoader() {
        activity.runOnUiThread(BleLoaderDialogTask(this, 0))
    }

    /**
     * Only a ready link counts. A null YuluSyncBle, before initialize or after clear, reads as not
     * connected.
     */
    fun isConnected(): Boolean = yuluSyncBle?.isConnectedAndReady() == true

    /**
     * True while a command waits for its answer.
     */
    fun isBusy(): Boolean = pendingCommand != null

    fun connect() {
        connectionState.postValue(WYNN_CONNECTION_STATUS.CONNECTING)
        send(Command.CONNECT)
    }

    fun startConnection() {
        connect()
    }

    /**
     * Starts talking to the vehicle set in bikeBleDetails (after the rider switched vehicles).
     */
    fun startBleSession() {
        // Applies the same target setup as initialize to the existing YuluSyncBle, so a changed
        // bikeBleDetails takes effect without building a new one.
        yuluSyncBle?.setLockTypeFromCode(bikeBleDetails?.lockType?.toIntOrNull())
        yuluSyncBle?.setScanTarget(bikeBleDetails?.bleId, bikeBleDetails?.bike_name)
        connect()
    }

    fun startBleScan() {
        connect()
    }

    fun onBluetoothTurnedOn() {
        connect()
    }

    fun resetConnection() {
        yuluSyncBle?.closeSync()
    }

    /**
     * reconnect(false) on a ready link does nothing. reconnect(true) always closes the link and
     * opens it again.
     */
    fun reconnect(force: Boolean) {
        if (force || !isConnected()) {
            resetConnection()
            connect()
        }
    }

    fun disconnect() {
        hideLoader()
        yuluSyncBle?.closeSync()
    }

    fun requestStatus(force: Boolean) {
        // With force true, STATUS is sent even when isConnected is false. With force false, the
        // request is dropped silently on a link that is not ready.
        if (force || isConnected()) {
            yuluSyncBle?.handleCommand(Command.STATUS)
        }
    }

    fun refreshStatus(force: Boolean) {
        requestStatus(force)
    }

    fun requestFaultStatus(force: Boolean) {
        requestStatus(force)
    }

    fun openSeat() {
        lastAction = "SEAT_OPEN"
        send(Command.SEAT_OPEN)
    }

    fun lockSeat() {
        pendingCommand = "SEAT_CLOSE"
        send(Command.SEAT_CLOSE)
    }

    fun reset() {
        send(Command.RESET)
    }

    /**
     * setFaultReset(false) only clears the flag and sends nothing.
     */
    fun setFaultReset(reset: Boolean) {
        terminalResetRequested = reset
        if (reset) {
            reset()
        }
    }

    fun onResetCurableFault() {
        reset()
    }

    /**
     * Drops any pending terminal-reset result, so a later Reset event posts nothing, and asks for
     * fresh status.
     */
    fun resumeAfterTerminalReset() {
        terminalResetRequested = false
        requestStatus(true)
    }

    /**
     * Tells the observers of the link state which action was sent last.
     */
    fun notifyStateChanged() {
        // Posts an empty string when no action is pending, for example after the SeatOpen event
        // has cleared lastAction.
        bleStateLiveData.postValue(lastAction ?: "")
    }

    /**
     * Stops listening and closes the link; the helper can be started again with observe().
     */
    fun stop() {
        // The YuluSyncBle is kept, so observe followed by connect can resume the link.
        eventJob?.cancel()
        eventJob = null
        disconnect()
    }

    fun clear() {
        // After release, observe returns early and no command reaches a link until initialize runs
        // again.
        yuluSyncBle?.release()
        yuluSyncBle = null
        dialog = null
    }
}
