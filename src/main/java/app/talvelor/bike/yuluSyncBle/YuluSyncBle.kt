/*
 * Drives a bike lock over Bluetooth Low Energy as a Nordic BleManager: it picks the lock type from
 * a numeric code, scans for the target with YuluSyncScanner, and checks that the GATT service and
 * its two characteristics exist. It builds each command as a packet for that lock type, either raw
 * or through the matching session key, and writes it under a write timeout. Results go out as
 * BleActionCallback events on eventFlow, and most async steps run in closure classes launched on
 * scope. Call setLockTypeFromCode before connecting or sending, since the lock type picks both the
 * service UUIDs and the packet format. The flags ready, busy and awaitingWrite, with
 * pendingCommand, decide whether handleCommand sends now, defers or refuses.
 */
package app.talvelor.bike.yuluSyncBle

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.bluetooth.GattAttributes
import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionListener
import app.talvelor.bike.yuluSyncBle.callbackBle.ScannerCallback
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.commands.Command
import app.talvelor.bike.yuluSyncBle.events.SyncEvents
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockManager
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import app.talvelor.bike.yuluSyncBle.session.FengBleSessionKey
import app.talvelor.bike.yuluSyncBle.session.JimiBleSessionKey
import app.talvelor.bike.yuluSyncBle.session.OmniBleSessionKey
import app.talvelor.bike.yuluSyncBle.session.YcBleSessionKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableSharedFlow
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.RequestQueue
import no.nordicsemi.android.ble.ValueChangedCallback
import no.nordicsemi.android.ble.WriteRequest
import timber.log.Timber

@SuppressLint("MissingPermission")
class YuluSyncBle(
    context: Context,
    val maxAttempts: Int,
    val timeoutMillis: Long,
    private val logEnabled: Boolean,
    val scanInterval: Int,
    val autoReconnect: Boolean
) : BleManager(context), YcBleSessionKey.SecurityLogCallback {

    companion object {
        /**
         * Zero, so every flag below starts false and the retry counter starts at 0.
         */
        const val DEFAULT_VALUE = 0

        /** Logs that a queued write finished (success, failure or invalid request). */
        fun logWriteResult() {
            Timber.d("YuluSyncBle: write request finished")
        }
    }

    /** BleManager's atomic queue (protected there), for YuluSyncBleWriteDataClosure. */
    fun atomicRequestQueue(): RequestQueue = beginAtomicRequestQueue()

    /** BleManager's write request (protected there), for YuluSyncBleWriteDataClosure. */
    fun notificationCallback(characteristic: BluetoothGattCharacteristic?): ValueChangedCallback =
        setNotificationCallback(characteristic)

    /**
     * Exposes BleManager's enableNotifications for the given characteristic.
     */
    fun notifications(characteristic: BluetoothGattCharacteristic?): WriteRequest = enableNotifications(characteristic)

    /**
     * WRITE_TYPE_DEFAULT is Android's write-with-response type.
     */
    fun writeRequest(characteristic: BluetoothGattCharacteristic?, data: ByteArray): WriteRequest =
        writeCharacteristic(characteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)

    var notifyCharacteristic: BluetoothGattCharacteristic? = null
    var writeCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * False at start, and set false again by clearSecurityState; handleCommand will not send while
     * it is false, even if the link is up.
     */
    var ready = DEFAULT_VALUE != 0
    var busy = ready
    @JvmField
    var awaitingWrite = ready
    @JvmField
    val actionListener: BleActionListener? = null
    val stateLiveData = MutableLiveData<BleState>()
    /**
     * A MutableSharedFlow with default settings has no replay or buffer, so an event emitted while
     * nothing collects is dropped.
     */
    val eventFlow = MutableSharedFlow<BleActionCallback>()
    /**
     * The same flow instance as eventFlow, not a separate copy.
     */
    val eventFlowCopy = eventFlow
    private val commandQueue = mutableListOf<Command>()
    /**
     * The command to run once the link is ready; CONNECT is never stored here, and takeIf turns it
     * into null.
     */
    var pendingCommand: Command? = null
    private var connectionRetries = DEFAULT_VALUE
    @JvmField
    val scope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Each helper is built on first use; the scanner sends every result back into
     * onScannerCallback.
     */
    private val scannerLazy = lazy { YuluSyncScanner(context) { onScannerCallback(it) } }
    private val lockManagerLazy = lazy { LockManager() }
    private val ycSessionKeyLazy = lazy { YcBleSessionKey(this) }
    private val fengSessionKeyLazy = lazy { FengBleSessionKey() }
    private val jimiSessionKeyLazy = lazy { JimiBleSessionKey() }
    private val omniSessionKeyLazy = lazy { OmniBleSessionKey() }
    /**
     * In milliseconds: timeoutTask fires on the main looper this long after writeData unless
     * cancelWriteTimeout removes it.
     */
    private val writeTimeout = 3000L
    private val timeoutTask = CommandTimeoutTask(this)
    private val handler = Handler(Looper.getMainLooper())

    init{
        // Construction at once starts YuluSyncBleClosure on the IO scope.
        scope.launch {
            YuluSyncBleClosure(this@YuluSyncBle).invoke(this)
        }
    }

    /**
     * The scanner's results: a found lock is connected (connectEV), or reported as a continuous-scan
     * hit while scanning continuously; the other outcomes go out as events like every other result.
     */
    fun onScannerCallback(result: ScannerCallback) {
        val event: BleActionCallback = when (result) {
            is ScannerCallback.DeviceFound -> {
                // In single-target mode, a found device starts a connection and emits no event.
                if (!getScanner().continuousScan) {
                    connectEV()
                    return
                }
                BleActionCallback.DeviceFoundContinuesScan(result.scanResult)
            }
            ScannerCallback.ScannerInProgress -> BleActionCallback.ScanInProgress
            is ScannerCallback.DeviceScanCompleted -> BleActionCallback.ScanCompleted
            is ScannerCallback.DeviceNotFound -> BleActionCallback.DeviceNotFound
            is ScannerCallback.Error -> {
                // Scanner errors are only logged and never reach event listeners.
                logSync("Scanner error ${result.errorCode}")
                return
            }
        }
        // Every other result is emitted from a new coroutine, so the emit never blocks the
        // scanner's callback thread.
        if (actionListener == null) scope.launch { eventFlow.emit(event) } else actionListener.registerCallback(event)
    }

    fun getYcBleSessionKey(): YcBleSessionKey = ycSessionKeyLazy.value
    fun getScanner(): YuluSyncScanner = scannerLazy.value
    fun getLockType(): LockType = getLockManager().getLockType()
    fun getLockManager(): LockManager = lockManagerLazy.value
    fun getJimiBleSessionKey(): JimiBleSessionKey = jimiSessionKeyLazy.value
    fun getFengBleSessionKey(): FengBleSessionKey = fengSessionKeyLazy.value
    fun getOmniBleSessionKey(): OmniBleSessionKey = omniSessionKeyLazy.value

    /** The connected device (null before the first connection); callers log it. */
    fun getDeviceInfo(): BluetoothDevice? = bluetoothDevice

    /** The async wrapper's Connected event: logged with the device and lock type. */
    fun onConnected() {
        logSync("onConnected: ${bluetoothDevice?.address}, lockType = ${getLockType()}")
    }

    /**
     * Runs the initCheck extension with the token on the IO scope and returns at once.
     */
    fun checkInit(token: String) { scope.launch {
        this@YuluSyncBle.initCheck(token)
    } }

    fun clearSecurityState() {
        val key = getYcBleSessionKey()
        // copyOf gives the working key its own array, so later changes to workingKey leave
        // defaultKey as it was.
        key.workingKey = key.defaultKey.copyOf()
        key.sessionKey = null
        key.log("Security Clear")

        fengSessionKeyLazy.value.clear()
        jimiSessionKeyLazy.value.clear()
        omniSessionKeyLazy.value.clear()

        // Drops queued and deferred work and the found characteristics, so a later connection must
        // find its service again and can't resend a command from before.
        commandQueue.clear()
        ready = false
        notifyCharacteristic = null
        writeCharacteristic = null
        pendingCommand = null

        logSync("clearSecurityState()")
    }

    fun release() {
        try {
            // Any exception from building or enqueuing the disconnect is printed and the scanner
            // is still stopped.
            disconnect().enqueue()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        getScanner().let {
            it.lastScanResult = null
            it.stopScan(8)
        }
    }

    fun cancelWriteTimeout() {
        awaitingWrite = false
        handler.removeCallbacks(timeoutTask)
        logSync("cancelWriteTimeout()")
    }

    /**
     * Returns false only when a write is awaited or the manager is busy; any other outcome returns
     * true, including when nothing is sent.
     */
    fun handleCommand(command: Command): Boolean {
        getScanner().continuousScan = false
        logSync("handleCommand() -> $command")
        // A new command replaces any queued ones rather than joining them.
        commandQueue.clear()
        if (awaitingWrite) {
            // While a write is outstanding, the command is kept for later only if ready is false.
            // For example, LOCK with awaitingWrite and ready both false sets pendingCommand to
            // LOCK and returns false, while CONNECT sets it to null.
            if (!ready) pendingCommand = command.takeIf { it != Command.CONNECT }
            logSync("handleCommand: awaitingWrite, pending = ${pendingCommand?.name}, ready = $ready, deviceConnected = ${isConnected}, servicesDiscovered = ${isReady}")
            return false
        }
        if (busy) {
            if (!ready) pendingCommand = command.takeIf { it != Command.CONNECT }
            logSync("handleCommand: busy, pending = ${pendingCommand?.name}, ready = $ready, deviceConnected = ${isConnected}, servicesDiscovered = ${isReady}")
            return false
        }
        // From here the command is recorded before dispatch, so if the link is not ready it is
        // still kept for later.
        pendingCommand = command.takeIf { it != Command.CONNECT }
        logSync("handleCommand: pending = ${pendingCommand?.name}, ready = $ready, deviceConnected = ${isConnected}, servicesDiscovered = ${isReady} command = ${command}")
        when {
            isConnectedAndReady() -> {
                // The link is up but this manager's ready flag is still false; the command waits
                // in pendingCommand.
                if (!ready) return true
                getScanner().continuousScan = false
                val scope = this.scope
                // CONNECT sends nothing and only reports Connected, since the link already exists.
                if (command == Command.CONNECT) {
                    val scanResult=getScanner().lastScanResult
                    val macAddress=scanResult?.device?.address ?: "null"

                    logSync("CONNECT command, skipping command dispatch, ready=$ready, connected=${isConnected}, mac: $macAddress")

                    if (actionListener == null) scope.launch { this@YuluSyncBle.emitConnected() } else actionListener.registerCallback(
                        BleActionCallback.Connected)
                } else {
                    val lockType = getLockManager().getLockType()
                    // A null byte array means this lock type has no such command.
                    val raw = command.getByteArray(lockType, null) ?: return true.also {
                        logSync("Lock type $lockType does not support $command")
                    }
                    val packet = when (lockType) {
                        LockType.OMNI_LOCK -> omniSessionKeyLazy.value.buildCommand(command, raw[0])
                        // The raw bytes above only prove the command exists; the Jimi packet is
                        // rebuilt with the session token and then encrypted.
                        LockType.JIMI_LOCK -> getJimiBleSessionKey().encrypt(command.getByteArray(lockType,getJimiBleSessionKey().token))
                        LockType.FENG_LOCK -> raw
                        LockType.YULU_CONNECT_1X, LockType.YULU_CONNECT_2X_ABOVE -> getYcBleSessionKey().encryptPacket(raw)
                        LockType.UNKNOWN -> return true
                    } ?: run {
                        if (actionListener == null) scope.launch { this@YuluSyncBle.emitCommandNotValid() } else actionListener.registerCallback(BleActionCallback.CommandNotValid)
                        logSync("Missing token for command: $command")
                        return true
                    }
                    logSync("Sending command: $command")
                    when(command){
                        Command.POWER_ON -> {
                            SyncEvents.instance.logEvent("S_BLE_POWER-ON-COMMAND-SEND")

                        }
                        Command.LOCK ->{
                            SyncEvents.instance.logEvent("S_BLE_LOCK-COMMAND-SEND")

                        }
                        Command.RESET ->{
                            SyncEvents.instance.logEvent("S_BLE_RESET-COMMAND-SEND")
                        }
                        else ->{}
                    }
                    writeData(packet)
                }
            }
            else -> {
                logSync("Not ready yet. Will send $pendingCommand after connection. $ready, deviceConnected = ${isConnected}, servicesDiscovered = ${isReady} ==>$command")
                SyncEvents.instance.logEvent("S_BLE_SCAN-STARTED")
                // With no ready link, the command stays pending and a scan starts; a
                // NullPointerException from startScan is ignored.
                try {
                    getScanner().startScan()
                }catch (e:NullPointerException){}
            }
        }
        return true
    }

    fun isConnectedAndReady(): Boolean = isConnected && isReady

    /**
     * Unlike handleCommand, this checks neither busy, awaitingWrite nor link state;
     * lastCommandExecution calls it only after isConnectedAndReady.
     */
    fun sendCommand(command: Command) {
        getScanner().continuousScan = false
        pendingCommand = command.takeIf { it != Command.CONNECT }
        logSync("sendCommand: ${command.name}")
        val lockType = getLockManager().getLockType()
        // logSync returns Unit, so this both logs and leaves the method.
        val raw = command.getByteArray(lockType, null) ?: return logSync("Lock type $lockType does not support ${command.name}")
        val packet = when (lockType) {
            LockType.OMNI_LOCK -> omniSessionKeyLazy.value.buildCommand(command, raw[0])
            LockType.JIMI_LOCK -> getJimiBleSessionKey().encrypt(command.getByteArray(lockType, getJimiBleSessionKey().token))
            LockType.FENG_LOCK -> raw
            LockType.YULU_CONNECT_1X, LockType.YULU_CONNECT_2X_ABOVE -> getYcBleSessionKey().encryptPacket(raw)
            LockType.UNKNOWN -> return
        } ?: run {
            // With no listener, a null packet here starts
            // YuluSyncBleSendCommandWhenConnectedClosure, not the CommandNotValid event that
            // handleCommand emits.
            if (actionListener == null) scope.launch { YuluSyncBleSendCommandWhenConnectedClosure(this@YuluSyncBle).invoke(this) } else actionListener.registerCallback(BleActionCallback.CommandNotValid)
            logSync("Missing token for command: $command")
            return
        }
        logSync("Sending command: $command")
        when(command){
            Command.POWER_ON -> {
                SyncEvents.instance.logEvent("S_BLE_POWER-ON-COMMAND-SEND")

            }
            Command.LOCK ->{
                SyncEvents.instance.logEvent("S_BLE_LOCK-COMMAND-SEND")

            }
            Command.RESET ->{
                SyncEvents.instance.logEvent("S_BLE_RESET-COMMAND-SEND")
            }
            else ->{}
        }
        writeData(packet)
    }

    fun setLockTypeFromCode(code: Int?) {
        with(getLockManager()){
            // Codes map as 1 Omni, 2 Jimi, 3 Feng, and 4 or 10 YC 1X. Codes from 12 up to the
            // remote-config maximum, read on each call, map to YC 2X and above. For example, with
            // a maximum of 20, code 15 gives YULU_CONNECT_2X_ABOVE; a maximum below 12 makes that
            // range empty. Null, 5 to 9, 11 and codes above the maximum give UNKNOWN.
            lockType = when (code) {
                1 -> LockType.OMNI_LOCK
                2 -> LockType.JIMI_LOCK
                3 -> LockType.FENG_LOCK
                4,10 -> LockType.YULU_CONNECT_1X
                in (12..(YuluConsumerApplication.getInstance().remoteConfig.getLong("MAX_LOCK_TYPE_VALUE_FOR_YC")).toInt()) -> LockType.YULU_CONNECT_2X_ABOVE
                null -> LockType.UNKNOWN
                else -> LockType.UNKNOWN
            }
        }
        // The scanner gets the same LockManager, so its filtering follows the type just set.
        getScanner().lockManager = getLockManager()
        logSync("Lock type set to: ${getLockManager().getLockType()}")

    }

    fun setScanTarget(mac: String?, deviceName: String?) {
        val existing = getScanner().lastScanResult

        // A target matches on the same MAC, or when the last scan's device name equals the last 8
        // characters of deviceName; a match keeps the current scan and connection.
        if (existing != null && (existing.device.address == mac || existing.device.name == deviceName?.takeLast(8))) return
        YuluConsumerApplication.getInstance().pendingText = mac
        getScanner().apply {
            imei = deviceName
            macAddress = mac
            ycConfigForScan()
        }
        // The link to the previous lock is closed so the new target can be connected.
        if (isConnectedAndReady()) closeSync(199)
    }

    fun writeData(data: ByteArray) {
        // The flag is set and the timeout posted before the write starts, so a command arriving
        // meanwhile is refused by handleCommand.
        awaitingWrite = true
        handler.postDelayed(timeoutTask, writeTimeout)
        logSync("writeData: Setting awaitingWrite = true")
        logSync("writeData: Scheduling timeout in ${writeTimeout}ms")
        scope.launch(Dispatchers.Main) {
            YuluSyncBleWriteDataClosure(this@YuluSyncBle, data).invoke(this)
        }
    }

    override fun initialize() {
        // BleManager calls this when it sets up the device; the request setup runs in a
        // main-thread coroutine, not within this call.
        scope.launch(Dispatchers.Main) {
            YuluSyncBleInitializeClosure(this@YuluSyncBle).invoke(this)
        }
    }

    /**
     * Finds the lock type's service with its notify and write characteristics (YC and Omni: the UART
     * service, TX notify / RX write; Jimi: its service, notify and command; Feng: the Miracle
     * service); a device without them is not supported.
     */
    override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
        val (serviceUuid, notifyUuid, writeUuid) = when (getLockType()) {
            LockType.YULU_CONNECT_1X, LockType.YULU_CONNECT_2X_ABOVE -> Triple(
                GattAttributes.YC_SERVICE_UUID, GattAttributes.YC_NOTIFY_CHARACTERISTIC_UUID, GattAttributes.YC_WRITE_CHARACTERISTIC_UUID)
            LockType.OMNI_LOCK -> Triple(
                GattAttributes.RX_SERVICE_UUID, GattAttributes.TX_CHARACTERISTIC_UUID, GattAttributes.RX_CHARACTERISTIC_UUID)
            LockType.JIMI_LOCK -> Triple(
                GattAttributes.JIMI_SERVICE_UUID, GattAttributes.JIMI_NOTIFY_UUID, GattAttributes.JIMI_COMMAND_UUID)
            LockType.FENG_LOCK -> Triple(
                GattAttributes.SERVICE_UUID, GattAttributes.NOTIFY_CHARACTERISTIC_UUID, GattAttributes.WRITE_CHARACTERISTIC_UUID)
            LockType.UNKNOWN -> return false
        }
        // The characteristic fields are set even when only one is found; the false return then
        // leaves the other stored until clearSecurityState runs.
        val service = gatt.getService(serviceUuid) ?: return false
        notifyCharacteristic = service.getCharacteristic(notifyUuid)
        writeCharacteristic = service.getCharacteristic(writeUuid)
        return notifyCharacteristic != null && writeCharacteristic != null
    }

    override fun log(txt: String) {
        // Sends the Nordic library's own log lines through the same log stream.
        logSync("nordic logs -- $txt")
    }

    override fun onDeviceReady() {
        logSync("Device is ready")
        scope.launch {
            // Work after the device is ready runs on the IO scope in
            // YuluSyncBleOnDeviceReadyClosure.
            YuluSyncBleOnDeviceReadyClosure(this@YuluSyncBle).invoke(this)
        }
    }

    override fun onServicesInvalidated() {
        SyncEvents.instance.logEvent("S_BLE_DEVICE-DISCONNECTED")

        // Losing services clears all session keys and link state, so each reconnection starts with
        // fresh keys.
        clearSecurityState()
        logSync("Device Disconnected")
    }

    class Builder(private val context: Context) {
        /**
         * Defaults are 6 scan attempts, a 12000 ms timeout, logging off, scan interval 200, and
         * auto-reconnect on.
         */
        private var maxAttempts: Int = 6
        private var timeoutMillis: Long = 12000L
        private var logEnabled: Boolean = false
        private var scanInterval: Int = 200
        private var autoReconnect: Boolean = true

        fun setTimeOut(timeoutMillis: Long) = apply { this.timeoutMillis = timeoutMillis }
        fun setLogging(logEnabled: Boolean) = apply { this.logEnabled = logEnabled }
        fun setMaxScanRetryAttempts(maxAttempts: Int) = apply { this.maxAttempts = maxAttempts }
        fun setScanInterval(scanInterval: Int) = apply { this.scanInterval = scanInterval }
        fun setAutoReconnect(autoReconnect: Boolean) = apply { this.autoReconnect = autoReconnect }

        fun build(): YuluSyncBle = YuluSyncBle(context, maxAttempts, timeoutMillis, logEnabled, scanInterval, autoReconnect)
    }

    /**
     * exitCode only appears in the log line; callback is passed on to the close closure.
     */
    fun closeSync(exitCode: Int = 999, callback: (() -> Unit)? = null) {
        logSync("Closing BLE with exit code: $exitCode")
        scope.launch {
            YuluSyncBleCloseSyncClosure(this@YuluSyncBle, callback).invoke(this)
        }
    }

    internal suspend fun commonDisconnectOperations(reason: String, callback: (() -> Unit)?) {
        // Queued requests and the pending write timeout are dropped first, so the disconnect does
        // not wait behind them and no timeout fires afterwards.
        cancelQueue()
        cancelWriteTimeout()
        val errorMessage: String? = try {
            // If the disconnect does not finish within 1000 ms, the timeout is caught below like a
            // failure and its message is reported.
            withTimeout(1000L) {
                // The isActive checks stop a late callback from resuming a continuation that the
                // timeout has already cancelled.
                suspendCancellableCoroutine<Unit> { cont ->
                    disconnect()
                        .done { if (cont.isActive) cont.resume(Unit) }
                        .fail { _, status -> if (cont.isActive) cont.resumeWithException(IllegalStateException("Disconnect failed with status $status")) }
                        // No link was ever made: there is nothing to disconnect, which is no failure.
                        .invalid { if (cont.isActive) cont.resume(Unit) }
                        .enqueue()
                }
            }
            logSync("$reason: disconnected")
            null
        } catch (e: Exception) {
            logSync("$reason: disconnect failed ${e.message}")
            e.message
        }
        if (logEnabled) logSync("$reason: disconnect operations done")
        // Disconnected is emitted only on failure or timeout; a clean disconnect emits nothing
        // here.
        if (errorMessage != null) {
            if (actionListener == null) {
                eventFlow.emit(BleActionCallback.Disconnected(errorMessage))
            } else {
                actionListener.registerCallback(BleActionCallback.Disconnected(errorMessage))
            }
        }
        // The callback runs whether or not the disconnect worked.
        callback?.invoke()
    }

    internal suspend fun lastCommandExecution() {
        // The command is read once, and pendingCommand is left as it is; sendCommand sets it to
        // the same value.
        val command = pendingCommand ?: return
        delay(0L)
        logSync("lastCommandExecution: pending = ${pendingCommand?.name}")
        // FORCE_DISCONNECT is never resent after reconnecting.
        if (command == Command.FORCE_DISCONNECT) {
            logSync("lastCommandExecution: skipping ${command.name}")
        } else {
            logSync("lastCommandExecution: executing ${command.name}")
            logSync("lastCommandExecution: connected check for ${command.name}")
            if (isConnectedAndReady()) sendCommand(command)
        }
    }

    // Stamped and published on SyncLogReceiver's log flow (YuluSyncBleLogSyncClosure).
    fun logSync(message: String, level: SyncLogReceiver.LogLevel = SyncLogReceiver.LogLevel.HIGH) {
        SyncConfig.instance
        // Each message is published from its own coroutine on the IO pool, so messages are not
        // guaranteed to arrive in the order they were logged.
        scope.launch { YuluSyncBleLogSyncClosure(message, level).invoke(this) }
    }

    /** The lazy form of logSync that connectEV and initCheck use: the message is built, then logged as above. */
    fun logSync(level: SyncLogReceiver.LogLevel = SyncLogReceiver.LogLevel.HIGH, message: () -> Any?) {
        // A null message is logged as the text "null".
        logSync(message().toString(), level)
    }
}
