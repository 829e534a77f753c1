package app.talvelor.bike.ui.testRide

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.testRide.bleUtility.CheckLEScanHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * 该类用于处理蓝牙连接的助手类，协调设备扫描、连接和状态监测。
 * 
 * 主要功能：
 * - 扫描附近可用的蓝牙设备
 * - 管理与外设的 BLE 连接
 * - 发送和接收车辆信息命令
 * - 维护连接状态和设备信息
 * 
 * 核心成员：
 * - bluetoothDevice: 已扫描到的蓝牙设备
 * - deviceAddress: 目标设备地址
 * - scanCallback: 扫描回调处理
 * - vehicleInfo: 车辆信息响应数据
 * 
 * 主要方法：
 * - sendCommand: 发送命令到外设
 *  getCoroutineScope、 stopBleScan 等
 */
class TestRideBLEConnectionHelper(val context: Context) {

     enum class BleConnectionState{
        CONNECTED,
        DISCONNECTED
    }

    var bluetoothDevice : BluetoothDevice? = null

    var deviceAddress: String? = null

    var scanCallback: ScanCallback? = null

    var isScanning: Boolean = false

    var scanTimer: CountDownTimer? = null

    var shouldReconnect:Boolean = false

    var isConnected: Boolean = false

    val testCoroutineScope: Lazy<CoroutineScope> = lazy(TestRideBLEConnectionHelperTestCoroutineScopeClosure2)

    val coroutineScope: CoroutineScope
        get() = testCoroutineScope.value


    /**
     * Holds up to 10 undelivered states; once full, send suspends the sender until a collector
     * takes one.
     */
    val bleStateChannel = Channel<BleState>(10)


    var vehicleInfo: VehicleInfoCommandResponse? = null

    /**
     * Remembered before the launch, so it already holds this command while the send is still
     * queued or running.
     */
    var lastCommand: String? = null

    var isRegistered: Boolean = false

    val yuluBluetoothManager: Lazy<BluetoothManager> = lazy(TestRideBLEConnectionHelperYuluBluetoothManagerClosure2(this))

    val yuluBluetoothAdapter: Lazy<BluetoothAdapter> = lazy(TestRideBLEConnectionHelperYuluBluetoothAdapterClosure2(this))

    val checkLEScanHistory: Lazy<CheckLEScanHistory> = lazy {
        CheckLEScanHistory(yuluBluetoothAdapter.value)
    }

    val bleScanner: Lazy<BluetoothLeScanner> = lazy {
        yuluBluetoothAdapter.value.bluetoothLeScanner
    }

    val serviceIntent : Intent by lazy(TestRideBLEConnectionHelperServiceIntentClosure2(this))

    /**
     * Built with this helper as soon as the helper is constructed, unlike the lazy members above.
     */
    val evBroadCastReceiver =  EvBroadCastReceiver(this)

    fun sendCommand(command: String) {
        lastCommand = command
        // Runs off the caller's thread; commands from separate calls may finish in any order.
        coroutineScope.launch {
            TestRideBLEConnectionHelperSendCommandClosure(this@TestRideBLEConnectionHelper, command).invoke(this)
        }
    }






    /**
     * Starts the GET_STATUS polling (EvBroadCastReceiver asks again while isRegistered is true).
     */
    fun sendStatusSpecialCommand() {
        coroutineScope.launch {
            TestRideBLEConnectionHelperSendStatusSpecialCommandClosure(this@TestRideBLEConnectionHelper).invoke(this)
        }
    }

    /**
     * Readies the helper for the screen: the Bluetooth adapter is fetched (it throws when the
     * device has no Bluetooth), then the callback answers onResponse, or onError with the reason.
     */
    fun getTestRideBLEConnectionCallback(callback: CoroutineCallBack) {
        coroutineScope.launch {
            try {
                yuluBluetoothAdapter.value
                callback.onResponse()
            } catch (e: Exception) {
                callback.onError(e.message)
            }
        }
    }

    /**
     * True while the background service holds a link to the target device.
     */
    fun isBLEConnectionSuccess(): Boolean =
        isConnected && bluetoothDevice != null && bluetoothDevice?.address == deviceAddress

    /**
     * Scans for the target device; once it is found the background service is asked to connect
     * (its "connect" broadcast then reaches evBroadCastReceiver).
     */
    suspend fun beginBleConnection() {
        callbackFlow(TestRideBLEConnectionHelperScanYuluConnectV3Closure(this)).collect { value ->
            if (value.second == 200 && value.first != null) {
                startServiceWithCommand(this, "connect")
            }
        }
    }

    /**
     * The rider tapped the ride button: the link is not reconnected afterwards. It stays up for the
     * command that the tap sends next (the end's ignition_off, which a "disconnect" handed to the
     * service here would cut off) and drops when the screen stops the service (onPause).
     */
    fun disconnect() {
        shouldReconnect = false
    }

    // 停止 BLE 扫描
    fun stopBleScan() {
        isScanning = false
        // stopScan needs the same callback object the scan was started with, so a null callback
        // skips the stop call.
        if (scanCallback != null) {
            bleScanner.value.stopScan(scanCallback)
        }
        // Cancelling also keeps the timer from firing later for a scan already stopped.
        scanTimer?.cancel()
    }


    // Data classes for state management
    sealed class BleState {
        /**
         * Progress defaults to 100 when no value is given.
         */
        data class Progress(
            val state : BleConnectionState,
            val progress: Int = 100
        ) : BleState()

        data class Connected(
            val status: Boolean
        ) : BleState()

        data class Success(
            val isPowerOn: Boolean,
            val vehicleInfoCommandResponse: VehicleInfoCommandResponse?
        ) : BleState()


        data class Status(
            val isPowerOn: Boolean,
            val vehicleInfoCommandResponse: VehicleInfoCommandResponse?
        ) : BleState()


    }
}

/**
 * Hands a command (an action of YuluConnectBackgroundServiceRaw: connect, disconnect, ignition_on,
 * ignition_off, GET_STATUS) with the helper's device to the background service.
 */
fun startServiceWithCommand(helper: TestRideBLEConnectionHelper, command: String) {
    val bundle = Bundle()
    helper.serviceIntent.apply {
        action = command
    }
    bundle.putParcelable("device", helper.bluetoothDevice)
    helper.serviceIntent.putExtras(bundle)
    helper.context.startService(helper.serviceIntent)
}

/**
 * The service reported the link up: the states are sent, then a command that waited for the link
 * (sendCommand asks for a connection first when there is none) is sent again.
 */
suspend fun connectToDevice(helper: TestRideBLEConnectionHelper) {
    helper.bleStateChannel.send(
        TestRideBLEConnectionHelper.BleState.Progress(
            state = TestRideBLEConnectionHelper.BleConnectionState.CONNECTED
        )
    )
    ConnectedStateSender(helper).execute()
    // With no waiting command, the status polling starts (speed and ignition updates).
    helper.lastCommand?.let { helper.sendCommand(it) } ?: helper.sendStatusSpecialCommand()
}

/**
 * The service reported the link down.
 */
suspend fun disconnectFromDevice(helper: TestRideBLEConnectionHelper) {
    DisconnectSequence(helper).execute()
}
