/*
 * Finds a charger over Bluetooth LE by its MAC address, opens a GATT connection to it, writes
 * encrypted command frames and decodes the charger's encrypted replies into response objects
 * posted to the shared response LiveData. A caller collects scanWynnCharger to get the device,
 * then calls dispatchAction with CONNECT; a session reply passed to processBleResponse then
 * completes the session key and sets connected, and only after that does SEND_COMMAND write
 * anything. The adapter, GATT handle, connected flag, last device and session key live in the
 * companion object, so every instance shares them. Replies are tagged with the command set by the
 * latest SEND_COMMAND and carry a status: 200 for success, 205 for a failed or timed-out scan, 500
 * to 512 for error replies. A reply that fails decryption tears the connection down and restores
 * the default session key.
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.bleResponse.BLEDataProcessing
import app.talvelor.bike.models.wynn_charger_ble_response.WynnChargerStatusResponse
import app.talvelor.bike.models.wynn_charger_ble_response.WynnCommandResponse
import app.talvelor.bike.models.wynn_charger_ble_response.WynnConfigResponse
import app.talvelor.bike.ui.wynn_charger.utility.ByteManipulation
import app.talvelor.bike.ui.wynn_charger.utility.ValueCalculator
import app.talvelor.bike.ui.wynn_charger.utility.WynnCRCUtil
import app.talvelor.bike.ui.wynn_charger.utility.WynnChargerKeys
import app.talvelor.bike.ui.wynn_charger.utility.logBytes
import com.google.gson.Gson
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * Lint checks for Bluetooth permissions are suppressed here, so the scan, connect and write calls
 * below rely on the caller having obtained those permissions first. Every launch in the shown
 * methods names Main or Default explicitly, so the IO dispatcher of this scope is only a default.
 */
@SuppressLint("MissingPermission", "LogNotTimber")
class WynnYuluConnectCharger(
    val context: YuluConsumerApplication
) : CoroutineScope {

    /**
     * The SupervisorJob means an exception in one launched coroutine does not cancel the others or
     * the scope itself.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    companion object {
        // dispatchAction branches on the enum constant itself, not on its numeric code.
        enum class ActionType(code: Int) {
            CONNECT(0x00), DISCONNECT(0x0A), SEND_COMMAND(0x01)
        }

        // Tags each posted reply with the command that caused it; CONNECTION marks the session
        // reply, and NONE is used when no command has been recorded yet.
        enum class CommandType {
            CHARGER_ON, CHARGER_OFF, GET_INFO, GET_CONFIG, CONNECTION, FORCE_DISCONNECT, NONE
        }

        // Companion fields are shared by every instance of the class; init fills bluetoothAdapter
        // only while it is still null.
        var bluetoothAdapter: BluetoothAdapter? = null
        // Assigned by CONNECT and cleared by disconnect; SEND_COMMAND walks its services to find
        // the characteristics to write.
        var bluetoothGatt: BluetoothGatt? = null
        // Becomes true only when a session reply is decoded and false again in disconnect; while
        // it is false SEND_COMMAND only logs.
        var connected = false

        // Written by a matching scan result and cleared by the DISCONNECT action; disconnect alone
        // leaves it set.
        var lastDevice: BluetoothDevice? = null
        // defaultSessionKey is never written; sessionKey starts as a clone of it, so the in-place
        // update during the handshake leaves the default intact and disconnect can restore it by
        // cloning again. A null default leaves sessionKey null.
        val defaultSessionKey = WynnChargerKeys.wynnDefaultSessionKey()
        var sessionKey = defaultSessionKey?.clone()
        // adata and nonce are fixed for the life of the process and passed with sessionKey to
        // every encrypt and decrypt call.
        val adata = WynnChargerKeys.wynnAdata()
        val nonce = WynnChargerKeys.wynnNonce()

        // Splits a type-length-value byte stream into (type, value) pairs, stopping at a truncated record
        private fun parseTlvPackets(data: ByteArray): ArrayList<Pair<Byte, ByteArray>> {
            // Each record is one type byte, one length byte, then that many value bytes. For
            // [0x10, 0x02, 0x01, 0x02, 0x11] the result is one pair (0x10, [0x01, 0x02]); the
            // trailing 0x11 has no length byte, so the loop stops there. An empty input returns an
            // empty list.
            var startingIndex = 0
            val listToReturn = ArrayList<Pair<Byte, ByteArray>>()
            while (startingIndex < data.size) {
                val packetType = data[startingIndex]
                startingIndex += 1
                // A type byte at the very end has no length, so parsing stops instead of reading
                // past the array.
                if (startingIndex >= data.size) {
                    break
                }
                val dataSize = data[startingIndex]
                startingIndex += 1
                // A declared length that runs past the end also stops parsing; records already
                // collected are still returned.
                val endIndex = startingIndex + dataSize
                if (endIndex > data.size) {
                    break
                }

                val dataPacketBytes = data.copyOfRange(startingIndex, endIndex)
                val finalStringData = dataPacketBytes.contentToString()
                Log.wtf("APPDATA", "Packet Type: $packetType Packet Size ${dataPacketBytes.size} + PacketData: $finalStringData")
                listToReturn.add(Pair(packetType, dataPacketBytes))
                // Moves to the next type byte; a zero-length record adds an empty value and
                // advances by just the two header bytes.
                startingIndex = endIndex
            }
            return listToReturn
        }
    }

    /**
     * Supplies the toUnsigned extension used when reading the fault bitmap and when matching
     * result-reply IDs.
     */
    private val byteManipulator = ByteManipulation()

    /**
     * The lazies defer the system-service and adapter lookups until first use, which happens in
     * the init coroutine or the first scan.
     */
    val yuluBluetoothManagerLazy = lazy {
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }
    private val yuluBluetoothManager by yuluBluetoothManagerLazy
    private val yuluBluetoothAdapter by lazy {
        yuluBluetoothManager.adapter
    }
    /**
     * bluetoothLeScanner can be null, for example while Bluetooth is off; the !! in startScan and
     * stopScan then throws, and both call sites catch it.
     */
    val bleScannerLazy = lazy {
        yuluBluetoothAdapter?.bluetoothLeScanner
    }
    private val bleScanner by bleScannerLazy

    /**
     * Set only by a matching scan result; CONNECT refuses to connect while it is null.
     */
    var bluetoothDevice: BluetoothDevice? = null

    /**
     * True from the start of a scan until the main-thread coroutine launched by stopScanDevice has
     * run.
     */
    var scanning = false
    /**
     * Held so stopScanDevice can pass the same callback object to stopScan; each new scan replaces
     * it, and stopping clears it.
     */
    var scanCallback: ScanCallback? = null
    /**
     * Ten seconds; when it elapses without a match the timeout runnable stops the scan and emits
     * 205.
     */
    val scanTimeoutMillis: Long = 10000
    /**
     * Both the scan timeout and the scan callbacks' cancellation of it go through this main-looper
     * handler.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val stopScanRunnable = Runnable { stopScanDevice() }
    /**
     * Set by SEND_COMMAND before writing and used to tag every later reply; it starts null and
     * keeps its value until the next accepted command.
     */
    private var currentCommand: CommandType? = null

    /**
     * Filled from the lazy manager by init, but only in the instance that found the companion
     * adapter still null.
     */
    var bluetoothManager: BluetoothManager? = null

    /**
     * Runs on Dispatchers.Default, so the companion adapter may still be null just after
     * construction; later instances find it set, skip the block and leave their own
     * bluetoothManager null.
     */
    init {
        coroutineScope.launch(Dispatchers.Default) {
            if (bluetoothAdapter == null) {
                bluetoothManager = yuluBluetoothManager
                bluetoothAdapter = yuluBluetoothAdapter
            }
        }
    }

    /**
     * Returns a cold flow: each collection starts a new scan and registers a new callback in
     * scanCallback. It emits (device, 200) when a result's address equals macAddress as an exact
     * string, and (null, 205) on timeout, scan failure or an exception while starting. The flow is
     * not closed after an emission; it ends when the collector cancels, and awaitClose then stops
     * the scan.
     */
    fun scanWynnCharger(macAddress: String?) = callbackFlow<Pair<BluetoothDevice?, Int>> {
        scanning = true
        // After the timeout the collector hears 205 with no device, so it can stop its spinner.
        val timeoutRunnable = Runnable {
            stopScanDevice()
            trySend(Pair(null, 205))
        }
        try {
            // The callback is stored in the field before startScan so that stopScanDevice, called
            // from a match or the timeout, can hand the same object to stopScan.
            scanCallback = object : ScanCallback() {
                override fun onScanResult(callbackType: Int, result: ScanResult) {
                    val device = result.device
                    // Results from any other device are ignored, and the scan keeps running until
                    // a match, a failure or the timeout.
                    if (device != null && device.address == macAddress) {
                        lastDevice = device
                        bluetoothDevice = device
                        // The timeout is removed before emitting so it cannot also fire and emit
                        // 205 after a device was found.
                        mainHandler.removeCallbacks(timeoutRunnable)
                        trySend(Pair(device, 200))
                        // stopScanDevice works asynchronously, so scanning stays true until its
                        // coroutine reaches the main thread.
                        stopScanDevice()
                    }
                }

                // Unlike the timeout path, this path does not call stopScanDevice; stopping is
                // left to awaitClose when the collector cancels.
                override fun onScanFailed(errorCode: Int) {
                    Log.wtf("APPDATA", "onScanFailed: $errorCode")
                    mainHandler.removeCallbacks(timeoutRunnable)
                    trySend(Pair(null, 205))
                }
            }
            // If no LE scanner is available, this throws. The exception is caught and printed, and
            // the collector hears 205 with no device.
            bleScanner!!.startScan(scanCallback)

            // Posted only after startScan has returned, so a throwing startScan never leaves a
            // pending timeout behind.
            mainHandler.postDelayed(timeoutRunnable, scanTimeoutMillis)

        } catch (ex: Exception) {
            ex.printStackTrace()
            trySend(Pair(null, 205))
        }
        // Runs when the collector cancels or the flow closes; removing the timeout and stopping
        // again covers a cancel that arrives before any result.
        awaitClose {
            mainHandler.removeCallbacks(timeoutRunnable)
            stopScanDevice()
        }
    }

    /**
     * Posts the stop onto the main thread; stopScan is called only while a callback is registered,
     * and scanning and scanCallback are reset even when stopScan throws.
     */
    fun stopScanDevice() {
        coroutineScope.launch(Dispatchers.Main) {
            try {
                if (scanCallback != null) {
                    bleScanner!!.stopScan(scanCallback)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            scanning = false
            scanCallback = null
        }
    }

    /**
     * launch calls made through this instance use coroutineScope's IO dispatcher and supervisor
     * job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext


    /**
     * Decrypts one incoming frame with the shared session key and branches on the packet type at
     * offset 2, with a two-byte packet ID at offsets 3 and 4 and TLV records from offset 7 onward.
     * A session reply updates the key and sets connected; configuration, status and result replies
     * are decoded and posted with the current command tag. A frame that fails decryption
     * disconnects, and a packet type matching no branch posts nothing.
     */
    fun processBleResponse(value: ByteArray) {
        run {
            // Uses sessionKey as it stands now, so the session reply itself is decrypted with the
            // key from before that reply and every later frame with the updated key.
            val decryptedData = WynnCRCUtil.decryptAndVerify(
                value,
                adata,
                sessionKey,
                nonce
            )
            // A null result means decryption or verification failed; that case goes to disconnect
            // at the end of this method.
            if (decryptedData != null) {
                val finalString = "Full TLV Data ${decryptedData.contentToString()}"
                Log.wtf("APPDATA", finalString)
                // Reading offsets 2 to 4 needs a decrypted frame of at least five bytes; a shorter
                // one throws out of this method.
                val packetType = decryptedData[2]
                val decodedPacketID =
                    byteArrayOf(decryptedData[3], decryptedData[4])
                if (packetType == WynnChargerKeys.packetTypeSession()) {
                    try {
                        // Only logged below; it holds the value of the last session-check record,
                        // or stays at its initial four bytes if no such record arrived.
                        var dataValue = byteArrayOf(0x00, 0x00, 0x00, 0x00)
                        val tlvData = decryptedData.copyOfRange(
                            7,
                            decryptedData.size
                        )
                        var index = 0
                        // The records are walked by hand rather than with parseTlvPackets, so a
                        // record whose length runs past the end throws from copyOfRange, and the
                        // catch below then skips setting connected and posting the reply.
                        while (index < tlvData.size) {
                            val tempPacketLength = tlvData[index + 1].toInt()
                            val tempValue: ByteArray = tlvData.copyOfRange(
                                index + 2,
                                index + 2 + tempPacketLength
                            )
                            // Only the session-check record changes state; any other record type
                            // in this reply is stepped over. A value shorter than four bytes
                            // throws into the catch below.
                            if (tlvData[index].toByte() == WynnChargerKeys.packetSessionKeyCheck()) {
                                // The last four bytes of the session key come from the charger
                                for (i in 0..3) {
                                    sessionKey!![sessionKey!!.size - 1 - i] =
                                        tempValue[tempValue.size - 1 - i]
                                }
                                dataValue =
                                    tempValue
                            }
                            // Skips the two header bytes plus the value; for a record of length 6
                            // the index advances by 8.
                            index += tempPacketLength + 2
                        }
                        Log.wtf("APPDATA", "Session check record: ${dataValue.size} bytes")
                        // Reached only when every record parsed; from here on SEND_COMMAND writes
                        // frames encrypted with the updated key.
                        connected = true
                        // postValue hands the value to the main thread; if several replies are
                        // posted before it runs, observers see only the last one.
                        WynnBLEDataResponseViewModel.responseLiveData.postValue(
                            WynnCommandResponse(
                                CommandType.CONNECTION,
                                200,
                                null
                            )
                        )
                    } catch (ex: Exception) {
                        // A malformed session reply is only printed; connected keeps its earlier
                        // value and no CONNECTION reply is posted.
                        ex.printStackTrace()
                    }
                } else if (packetType.toInt() == 0x50) { // Configuration response
                    // The same seven-byte header is skipped, but these records go through
                    // parseTlvPackets, which drops a truncated trailing record instead of
                    // throwing.
                    val tlvData = decryptedData.copyOfRange(
                        7,
                        decryptedData.size
                    )
                    // Fields whose record is absent from the reply keep whatever the configuration
                    // response object starts with.
                    val responseData = WynnConfigResponse()
                    Log.wtf("APPDATA tlvData", tlvData.contentToString())
                    val everyPacket = parseTlvPackets(tlvData)
                    everyPacket.forEach { singlePacketData ->
                        val packetType = singlePacketData.first
                        val packetValue = singlePacketData.second

                        val finalStringConfig =
                            "<${packetType.toInt()}, ${packetValue.contentToString()}>"
                        Log.wtf("CONFIG", finalStringConfig)

                        // Four record types are decoded as UTF-8 text and one as hex; any other
                        // type is only logged.
                        when (packetType.toInt()) {
                            0x10 -> {
                                responseData.hardwareVersion =
                                    String(packetValue, Charset.forName("UTF-8"))
                            }

                            0x11 -> {
                                responseData.softwareVersion =
                                    String(packetValue, Charset.forName("UTF-8"))
                            }

                            0x12 -> {
                                responseData.bleSoftwareVersion =
                                    String(packetValue, Charset.forName("UTF-8"))
                            }

                            0x15 -> {
                                responseData.chargerID = String(packetValue, Charset.forName("UTF-8"))
                            }

                            // Each byte becomes two uppercase hex digits joined by colons, so
                            // [0xA1, 0x02] gives "A1:02"; %02X prints a negative byte as its
                            // unsigned value.
                            0x13 -> {
                                responseData.bleMac =
                                    packetValue.joinToString(":") { byteData ->
                                        "%02X".format(byteData)
                                    }
                            }

                            else -> {
                                Log.wtf("APPDATA", "${packetValue.contentToString()}")
                            }
                        }
                        // Logs the partly filled response after every record, not once at the end.
                        Log.wtf("APPDATA_Config", Gson().toJson(responseData))
                    }
                    // Posted once after all records with status 200, tagged with currentCommand or
                    // NONE when no command was recorded.
                    WynnBLEDataResponseViewModel.responseLiveData.postValue(
                        WynnCommandResponse(
                            currentCommand ?: CommandType.NONE,
                            200,
                            responseData
                        )
                    )
                } else if (packetType.toInt() == 0x47 && decodedPacketID[0].toInt() == 0x57 && decodedPacketID[1].toInt() == 0x6A) {
                    //Get Info Response
                    val finalDecryptedData =
                        BLEDataProcessing.toHexString(decryptedData)
                    // This branch is taken only when the packet type and both packet ID bytes
                    // equal the three values in the condition above; the same type with another ID
                    // matches no later branch either, so nothing is posted.
                    val tlvData = decryptedData.copyOfRange(7, decryptedData.size)
                    Log.wtf("APPDATA tlvData", tlvData.contentToString())
                    val allDataInHex: ArrayList<Pair<Byte, ByteArray>> =
                        parseTlvPackets(tlvData)
                    // Starts empty; each recognised record sets its own fields, and raw keeps the
                    // whole decrypted frame as the hex text produced by toHexString.
                    val chargerStatus = WynnChargerStatusResponse()
                    chargerStatus.raw = finalDecryptedData

                    // Most numeric records share one decoding: the value bytes are printed as
                    // unsigned hex, joined big-endian, parsed as an integer, then scaled and
                    // offset. For record 0x60, [0x13, 0x88] gives "1388", which is 5000, and times
                    // 0.01 gives 50.0. toInt(16) throws above 0x7FFFFFFF, so these records must
                    // stay within that range.
                    allDataInHex.forEach { packet ->
                        val typePacket = packet.first
                        val dataValue = packet.second

                        // Packet types above 0x7F arrive as negative bytes
                        when (typePacket.toInt() and 0xFF) {
                            // Charge voltage is rounded to two decimals by ValueCalculator; every
                            // other scaled field below is stored unrounded.
                            0x60 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val voltageCharger = stringValue.toInt(16) * 0.01
                                chargerStatus.chargeVoltage =
                                    ValueCalculator.roundToTwoDecimals(voltageCharger)
                            }

                            // The -100 offset lets the field go negative: [0x27, 0x10] is 10000,
                            // giving -100 + 100.0 = 0.0.
                            0x61 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = -100 + stringValue.toInt(16) * 0.01
                                chargerStatus.chargeCurrent = value
                            }

                            // Quarter-unit steps from -30: [0x78] is 120, giving -30 + 30.0 = 0.0.
                            // Record 0x76 uses the same formula for temperature.
                            0x62 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = -30 + stringValue.toInt(16) * 0.25
                                chargerStatus.chargeTemperature = value
                            }

                            // Any non-zero value counts as charging; record 0x64 likewise treats
                            // any non-zero value as detected.
                            0x63 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = stringValue.toInt(16)
                                chargerStatus.chargeState =
                                    if (value == 0x00) "Not charging" else "Charging"
                            }

                            0x64 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = stringValue.toInt(16)
                                chargerStatus.batteryDetectState =
                                    if (value == 0x00) "Not detected" else "Detected"
                            }

                            // The fault code is stored as decimal text, so [0x01, 0x02] gives
                            // "258".
                            0x65 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = stringValue.toInt(16)
                                chargerStatus.chargerFault = "$value"
                            }

                            // Keeps the first sixteen hex digits, that is the first eight bytes,
                            // as uppercase hex; a value shorter than eight bytes makes substring
                            // throw.
                            0x70 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val firstHalf = stringValue.substring(0, 8)
                                val secondHalf = stringValue.substring(8, 16)
                                val value = "$firstHalf$secondHalf"
                                chargerStatus.bmsID = value
                            }

                            // Needs at least seven bytes, each printed as a signed decimal: [1, 2,
                            // 3, 4, 5, 6, 7] gives app "1.2.3", calibration "4.5.6" and hardware
                            // "7".
                            0x71 -> {
                                val appVersionMj = dataValue[0].toInt()
                                val appVersionMn = dataValue[1].toInt()
                                val appVersionRv = dataValue[2].toInt()

                                val calVersionMj = dataValue[3].toInt()
                                val calVersionMn = dataValue[4].toInt()
                                val calVersionRv = dataValue[5].toInt()

                                val hardwareVersion = dataValue[6]
                                val appVersion = "$appVersionMj.$appVersionMn.$appVersionRv"
                                val calVersion = "$calVersionMj.$calVersionMn.$calVersionRv"
                                chargerStatus.bmsCallVersion = calVersion
                                chargerStatus.bmsAppVersion = appVersion
                                chargerStatus.bmsHardwareVersion = hardwareVersion.toString()
                            }

                            // The first three bytes are printed as signed decimals joined by
                            // slashes with no padding, so [5, 6, 7] gives "5/6/7".
                            0x72 -> {
                                val distributionYear = dataValue[0].toString()
                                val distributionMonth = dataValue[1].toString()
                                val distributionDate = dataValue[2].toString()

                                val finalStringValue =
                                    "$distributionYear/$distributionMonth/$distributionDate"
                                chargerStatus.bmsManufacturingDate = finalStringValue
                            }

                            // Pack and terminal voltage use 0.01 per unit with no offset: [0x10,
                            // 0x68] is 4200, giving 42.0.
                            0x73 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = 0 + stringValue.toInt(16) * 0.01
                                chargerStatus.packVoltage = value
                            }

                            0x74 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = 0 + stringValue.toInt(16) * 0.01
                                chargerStatus.terminalVoltage = value
                            }

                            // The -655 offset makes raw values below 65500 come out negative:
                            // [0xFF, 0xDC] is 65500, giving -655 + 655.0 = 0.0.
                            0x75 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = -655 + stringValue.toInt(16) * 0.01
                                chargerStatus.packCurrent = value
                            }

                            0x76 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = -30 + stringValue.toInt(16) * 0.25
                                chargerStatus.temperature = value
                            }

                            // Half-unit steps: [0xC8] is 200, giving 100.0, and the same value
                            // goes to both stateOfCharge and soc. Records 0x78 and 0x79 scale the
                            // same way.
                            0x77 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = 0 + stringValue.toInt(16) * 0.5
                                chargerStatus.stateOfCharge = value
                                chargerStatus.soc = value
                            }

                            0x78 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = 0 + stringValue.toInt(16) * 0.5
                                chargerStatus.stateOfHealth = value
                            }

                            0x79 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = 0 + stringValue.toInt(16) * 0.5
                                chargerStatus.stateOfEnergy = value
                            }

                            // Tenth-unit steps: [0x01, 0xF4] is 500, giving 50.0; records 0x7C,
                            // 0x7F, 0x80 and 0x81 use the same factor, while 0x7B and 0x7D use
                            // 0.01.
                            0x7A -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = 0 + stringValue.toInt(16) * 0.1
                                chargerStatus.availableCapacity = value
                            }

                            0x7B -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = 0 + stringValue.toInt(16) * 0.01
                                chargerStatus.availableEnergy = value
                            }

                            0x7C -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = 0 + stringValue.toInt(16) * 0.1
                                chargerStatus.fullChargeCapacity = value
                            }

                            0x7D -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = 0 + stringValue.toInt(16) * 0.01
                                chargerStatus.fullChargeEnergy = value
                            }

                            0x7E -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                // The cycle count is kept as an unscaled integer.
                                val value = 0 + stringValue.toInt(16) * 1
                                chargerStatus.bmsCycleCount = value
                            }

                            0x7F -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = 0 + stringValue.toInt(16) * 0.1
                                chargerStatus.chargeMaxLimitVoltage = value
                            }

                            0x80 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = 0 + stringValue.toInt(16) * 0.1
                                chargerStatus.chargeMaxLimitCurrent = value
                            }

                            0x81 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = 0 + stringValue.toInt(16) * 0.1
                                chargerStatus.chargeMaxLimitPeakCurrent = value
                            }

                            // The raw count times two, kept as an integer: [0x00, 0x1E] gives 60.
                            0x82 -> {
                                val stringValue =
                                    dataValue.joinToString("") { byteData ->
                                        "%02X".format(
                                            byteData
                                        )
                                    }
                                val value = 0 + stringValue.toInt(16) * 2
                                chargerStatus.chargeRemainingTime = value
                            }

                            // Only the first byte is read; its decimal text parses back to the
                            // signed byte value, and values outside 0 to 7 leave bmsState unset.
                            // Records 0x85 to 0x88 follow the same pattern with their own ranges.
                            0x83 -> {
                                val stringValue = dataValue[0].toString()
                                val value = stringValue.toInt()
                                when (value) {
                                    0x00 -> {
                                        chargerStatus.bmsState = "Standby"
                                    }

                                    0x01 -> {
                                        chargerStatus.bmsState = "Closing FET"
                                    }

                                    0x02 -> {
                                        chargerStatus.bmsState = "Pre Charging"
                                    }

                                    0x03 -> {
                                        chargerStatus.bmsState = "Opening FET"
                                    }

                                    0x04 -> {
                                        chargerStatus.bmsState = "Charge"
                                    }

                                    0x05 -> {
                                        chargerStatus.bmsState = "Drive"
                                    }

                                    0x06 -> {
                                        chargerStatus.bmsState = "Fault"
                                    }

                                    0x07 -> {
                                        chargerStatus.bmsState = "Fault Critical"
                                    }
                                }
                            }

                            // Needs two bytes, the first for the main FET and the second for the
                            // pre-charge FET; any non-zero byte means on.
                            0x84 -> {
                                val mainFet = dataValue[0].toString()
                                val preFet = dataValue[1].toString()

                                if (mainFet == "0") {
                                    chargerStatus.bmsMainFETStatus = "FET OFF"
                                } else {
                                    chargerStatus.bmsMainFETStatus = "FET ON"
                                }

                                if (preFet == "0") {
                                    chargerStatus.bmsPreChargedFETStatus = "FET OFF"
                                } else {
                                    chargerStatus.bmsPreChargedFETStatus = "FET ON"
                                }
                            }

                            0x85 -> {
                                val stringValue =
                                   dataValue[0].toString()
                                val value = stringValue.toInt()
                                when (value) {
                                    0x00->{
                                        chargerStatus.bmsDETState = "Battery Not Detection"
                                    }
                                    0x01->{
                                        chargerStatus.bmsDETState = "Battery Detected"
                                    }
                                    0x02->{
                                        chargerStatus.bmsDETState = "Battery Detection Disconnect"
                                    }
                                    0x03->{
                                        chargerStatus.bmsDETState = "Fault"
                                    }
                                }
                            }
                            // Only 0 and 1 are mapped; any other value leaves bmsChargeState
                            // unset.
                            0x86 -> {
                                val stringValue =
                                   dataValue[0].toString()
                                val value = stringValue.toInt()
                                when (value) {
                                    0x00->{
                                        chargerStatus.bmsChargeState = "Disabled"
                                    }
                                    0x01->{
                                        chargerStatus.bmsChargeState = "Enabled"
                                    }
                                }
                            }
                            // Values 0 to 7 are mapped; any other value leaves bmsChargeMode
                            // unset.
                            0x87 -> {
                                val stringValue =
                                   dataValue[0].toString()
                                val value = stringValue.toInt()
                                when (value) {
                                    0x00->{
                                        chargerStatus.bmsChargeMode = "not in charge"
                                    }
                                    0x01->{
                                        chargerStatus.bmsChargeMode = "CC"
                                    }
                                    0x02->{
                                        chargerStatus.bmsChargeMode = "CV"
                                    }
                                    0x03->{
                                        chargerStatus.bmsChargeMode = "Charge Complete"
                                    }
                                    0x04->{
                                        chargerStatus.bmsChargeMode = "Time Out"
                                    }
                                    0x05->{
                                        chargerStatus.bmsChargeMode = "Error"
                                    }
                                    0x06->{
                                        chargerStatus.bmsChargeMode = "Regen"
                                    }
                                    0x07->{
                                        chargerStatus.bmsChargeMode = "Balancing"
                                    }
                                }
                            }
                            // Values 0 to 5 are mapped; any other value leaves bmsDeRateReason
                            // unset.
                            0x88 -> {
                                val stringValue =
                                   dataValue[0].toString()
                                val value = stringValue.toInt()
                                when (value) {
                                    0x00->{
                                        chargerStatus.bmsDeRateReason = "NONE"
                                    }
                                    0x01->{
                                        chargerStatus.bmsDeRateReason = "Over Voltage"
                                    }
                                    0x02->{
                                        chargerStatus.bmsDeRateReason = "Under Voltage"
                                    }
                                    0x03->{
                                        chargerStatus.bmsDeRateReason = "Over Current"
                                    }
                                    0x04->{
                                        chargerStatus.bmsDeRateReason = "Over Temperature"
                                    }
                                    0x05->{
                                        chargerStatus.bmsDeRateReason = "Under Temperature"
                                    }
                                }
                            }
                            // Needs at least eight value bytes, and only the first eight are read;
                            // a shorter value throws out of this method.
                            0x89 -> {
                                // 64-bit fault bitmap; the last character is bit 63
                                val stringValue1 =
                                    with(byteManipulator) { dataValue[0].toUnsigned() }.toString(2).padStart(8, '0')
                                val stringValue2 =
                                    with(byteManipulator) { dataValue[1].toUnsigned() }.toString(2).padStart(8, '0')
                                val stringValue3 =
                                    with(byteManipulator) { dataValue[2].toUnsigned() }.toString(2).padStart(8, '0')
                                val stringValue4 =
                                    with(byteManipulator) { dataValue[3].toUnsigned() }.toString(2).padStart(8, '0')

                                val stringValue5 =
                                    with(byteManipulator) { dataValue[4].toUnsigned() }.toString(2).padStart(8, '0')
                                val stringValue6 =
                                    with(byteManipulator) { dataValue[5].toUnsigned() }.toString(2).padStart(8, '0')
                                val stringValue7 =
                                    with(byteManipulator) { dataValue[6].toUnsigned() }.toString(2).padStart(8, '0')
                                val stringValue8 =
                                    with(byteManipulator) { dataValue[7].toUnsigned() }.toString(2).padStart(8, '0')

                                // Byte 0 supplies the first eight characters, most significant bit
                                // first, so index size-1-k is bit k counted from the least
                                // significant bit of byte 7. Byte 7 = 0x01 sets the last character
                                // and adds "Reserved"; byte 0 = 0x80 sets the first and adds
                                // "BAL_Signal_1544_0_1".
                                val binaryValue =
                                    "$stringValue1$stringValue2$stringValue3$stringValue4$stringValue5$stringValue6$stringValue7$stringValue8".padStart(
                                        64,
                                        '0'
                                    ).toCharArray()

                                // The first entry is always the raw bytes as text, so the list is
                                // never empty even when no bit is set; each set bit then adds its
                                // label, working from the last character backwards.
                                val boolValue = ArrayList<String>()
                                boolValue.add("${dataValue.contentToString()}")
                                if (binaryValue[binaryValue.size - 1] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 1] == '1') {
                                    boolValue.add("Precharge Load Short condition detection")
                                }
                                if (binaryValue[binaryValue.size - 1 - 2] == '1') {
                                    boolValue.add("BAL_Signal_1544_61_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 3] == '1') {
                                    boolValue.add("Discharge - Over Temp Severe Limit error")
                                }
                                if (binaryValue[binaryValue.size - 1 - 4] == '1') {
                                    boolValue.add("BAL_Signal_1544_59_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 5] == '1') {
                                    boolValue.add("BAL_Signal_1544_58_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 6] == '1') {
                                    boolValue.add("Discharge - Under Temp Severe Limit error")
                                }
                                if (binaryValue[binaryValue.size - 1 - 7] == '1') {
                                    boolValue.add("BAL_Signal_1544_56_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 8] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 9] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 10] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 11] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 12] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 13] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 14] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 15] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 16] == '1') {
                                    boolValue.add("BAL_Signal_1544_47_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 17] == '1') {
                                    boolValue.add("BAL_Signal_1544_46_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 18] == '1') {
                                    boolValue.add("Cell Voltage Brick over moderate limit error")
                                }
                                if (binaryValue[binaryValue.size - 1 - 19] == '1') {
                                    boolValue.add("BAL_Signal_1544_44_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 20] == '1') {
                                    boolValue.add("BAL_Signal_1544_43_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 21] == '1') {
                                    boolValue.add("Cell Voltage Brick under severe limit error")
                                }
                                if (binaryValue[binaryValue.size - 1 - 22] == '1') {
                                    boolValue.add("BAL_Signal_1544_41_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 23] == '1') {
                                    boolValue.add("BAL_Signal_1544_40_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 24] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 25] == '1') {
                                    boolValue.add("BAL_Signal_1544_38_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 26] == '1') {
                                    boolValue.add("Charge - Under Temp Severe Limit error")
                                }
                                if (binaryValue[binaryValue.size - 1 - 27] == '1') {
                                    boolValue.add("BAL_Signal_1544_36 _1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 28] == '1') {
                                    boolValue.add("BAL_Signal_1544_35_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 29] == '1') {
                                    boolValue.add("Charge - Over Temp Severe Limit error")
                                }
                                if (binaryValue[binaryValue.size - 1 - 30] == '1') {
                                    boolValue.add("BAL_Signal_1544_33_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 31] == '1') {
                                    boolValue.add("BAL_Signal_1544_32_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 32] == '1') {
                                    boolValue.add("BAL_Signal_1544_31_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 33] == '1') {
                                    boolValue.add("Overcurrent Hardware")
                                }
                                if (binaryValue[binaryValue.size - 1 - 34] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 35] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 36] == '1') {
                                    boolValue.add("BAL_Signal_1544_27_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 37] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 38] == '1') {
                                    boolValue.add("BAL_Signal_1544_25_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 39] == '1') {
                                    boolValue.add("BAL_Signal_1544_24_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 40] == '1') {
                                    boolValue.add("Module overcurrent error")
                                }
                                if (binaryValue[binaryValue.size - 1 - 41] == '1') {
                                    boolValue.add("Charger current under limit error")
                                }
                                if (binaryValue[binaryValue.size - 1 - 42] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 43] == '1') {
                                    boolValue.add("Timed out on TEL command CAN Message")
                                }
                                if (binaryValue[binaryValue.size - 1 - 44] == '1') {
                                    boolValue.add("BAL_Signal_1544_19_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 45] == '1') {
                                    boolValue.add("BAL_Signal_1544_18_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 46] == '1') {
                                    boolValue.add("BAL_Signal_1544_17_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 47] == '1') {
                                    boolValue.add("BAL_Signal_1544_16_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 48] == '1') {
                                    boolValue.add("Low pack capacity warning")
                                }
                                if (binaryValue[binaryValue.size - 1 - 49] == '1') {
                                    boolValue.add("Brick Overdischarged")
                                }
                                if (binaryValue[binaryValue.size - 1 - 50] == '1') {
                                    boolValue.add("Brick Overcharged")
                                }
                                if (binaryValue[binaryValue.size - 1 - 51] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 52] == '1') {
                                    boolValue.add("BAL_Signal_1544_11_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 53] == '1') {
                                    boolValue.add("BAL_Signal_1544_10_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 54] == '1') {
                                    boolValue.add("Module overcurrent error during discharge")
                                }
                                if (binaryValue[binaryValue.size - 1 - 55] == '1') {
                                    boolValue.add("BMS Over-current during regen")
                                }
                                if (binaryValue[binaryValue.size - 1 - 56] == '1') {
                                    boolValue.add("Emer FET open request is received from TEL")
                                }
                                if (binaryValue[binaryValue.size - 1 - 57] == '1') {
                                    boolValue.add("BMS Discharged FET shorted fault")
                                }
                                if (binaryValue[binaryValue.size - 1 - 58] == '1') {
                                    boolValue.add("BAL_Signal_1544_5_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 59] == '1') {
                                    boolValue.add("BAL_Signal_1544_4_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 60] == '1') {
                                    boolValue.add("BMS pre-charge timed out")
                                }
                                if (binaryValue[binaryValue.size - 1 - 61] == '1') {
                                    boolValue.add("Reserved")
                                }
                                if (binaryValue[binaryValue.size - 1 - 62] == '1') {
                                    boolValue.add("BAL_Signal_1544_1_1")
                                }
                                if (binaryValue[binaryValue.size - 1 - 63] == '1') {
                                    boolValue.add("BAL_Signal_1544_0_1")
                                }

                                // A later 0x89 record in the same reply would replace this list
                                // rather than extend it.
                                chargerStatus.bmsFault = boolValue
                            }
                        }

                        // Every record is logged after decoding, whether or not its type was
                        // recognised.
                        val finalStringConfig =
                            "<${typePacket.toInt()}, ${dataValue.contentToString()}>"
                        Log.wtf("CONFIG", finalStringConfig)
                    }
                    // Posted once with status 200 after all records, even when some record types
                    // were unknown and skipped.
                    WynnBLEDataResponseViewModel.responseLiveData.postValue(
                        WynnCommandResponse(
                            currentCommand ?: CommandType.NONE, 200, chargerStatus
                        )
                    )
                } else if (packetType.toInt() == 0x4D) {
                    // Result replies are judged by their two packet ID bytes alone; no TLV payload
                    // is read in this branch.
                    val firstIdByte = decodedPacketID[0]
                    val secondIdByte = decodedPacketID[1]
                    // Used only in the log line at the end of this branch.
                    var message = ""
                    with(byteManipulator) {
                        // Each ID pair maps to one status: one pair to 500, twelve pairs sharing
                        // the same first byte to 501 through 512, and one pair to 200. The posted
                        // payload is the same text as message, and a pair matching none posts
                        // nothing and logs an empty message.
                        if (firstIdByte.toUnsigned() == 0x44 && secondIdByte.toUnsigned() == 0x45) {
                            message = "Error"
                            WynnBLEDataResponseViewModel.responseLiveData.postValue(
                                WynnCommandResponse(
                                    currentCommand ?: CommandType.NONE, 500, "Error"
                                )
                            )
                        } else if (firstIdByte.toUnsigned() == 0x49 && secondIdByte.toUnsigned() == 0x44) {
                            message = "Invalid Data"
                            WynnBLEDataResponseViewModel.responseLiveData.postValue(
                                WynnCommandResponse(
                                    currentCommand ?: CommandType.NONE, 501, "Invalid Data"
                                )
                            )
                        } else if (firstIdByte.toUnsigned() == 0x49 && secondIdByte.toUnsigned() == 0x43) {
                            message = "Invalid State"
                            WynnBLEDataResponseViewModel.responseLiveData.postValue(
                                WynnCommandResponse(
                                    currentCommand ?: CommandType.NONE, 502, "Invalid State"
                                )
                            )
                        } else if (firstIdByte.toUnsigned() == 0x49 && secondIdByte.toUnsigned() == 0x66) {
                            message = "Invalid File Size"
                            WynnBLEDataResponseViewModel.responseLiveData.postValue(
                                WynnCommandResponse(
                                    currentCommand ?: CommandType.NONE, 503, "Invalid File Size"
                                )
                            )
                        } else if (firstIdByte.toUnsigned() == 0x49 && secondIdByte.toUnsigned() == 0x63) {
                            message = "Invalid Chunk Size"
                            WynnBLEDataResponseViewModel.responseLiveData.postValue(
                                WynnCommandResponse(
                                    currentCommand ?: CommandType.NONE, 504, "Invalid Chunk Size"
                                )
                            )
                        } else if (firstIdByte.toUnsigned() == 0x49 && secondIdByte.toUnsigned() == 0x68) {
                            message = "Invalid Hardware Version"
                            WynnBLEDataResponseViewModel.responseLiveData.postValue(
                                WynnCommandResponse(
                                    currentCommand ?: CommandType.NONE, 505, "Invalid Hardware Version"
                                )
                            )
                        } else if (firstIdByte.toUnsigned() == 0x49 && secondIdByte.toUnsigned() == 0x76) {
                            message = "Invalid Firmware Version"
                            WynnBLEDataResponseViewModel.responseLiveData.postValue(
                                WynnCommandResponse(
                                    currentCommand ?: CommandType.NONE, 506, "Invalid Firmware Version"
                                )
                            )
                        } else if (firstIdByte.toUnsigned() == 0x49 && secondIdByte.toUnsigned() == 0x69) {
                            message = "Invalid Block ID"
                            WynnBLEDataResponseViewModel.responseLiveData.postValue(
                                WynnCommandResponse(
                                    currentCommand ?: CommandType.NONE, 507, "Invalid Block ID"
                                )
                            )
                        } else if (firstIdByte.toUnsigned() == 0x49 && secondIdByte.toUnsigned() == 0x6A) {
                            message = "Invalid Device Type"
                            WynnBLEDataResponseViewModel.responseLiveData.postValue(
                                WynnCommandResponse(
                                    currentCommand ?: CommandType.NONE, 508, "Invalid Device Type"
                                )
                            )
                        } else if (firstIdByte.toUnsigned() == 0x49 && secondIdByte.toUnsigned() == 0x6B) {
                            message = "Invalid Block Count"
                            WynnBLEDataResponseViewModel.responseLiveData.postValue(
                                WynnCommandResponse(
                                    currentCommand ?: CommandType.NONE, 509, "Invalid Block Count"
                                )
                            )
                        } else if (firstIdByte.toUnsigned() == 0x49 && secondIdByte.toUnsigned() == 0x6C) {
                            message = "Invalid Block Address"
                            WynnBLEDataResponseViewModel.responseLiveData.postValue(
                                WynnCommandResponse(
                                    currentCommand ?: CommandType.NONE, 510, "Invalid Block Address"
                                )
                            )
                        } else if (firstIdByte.toUnsigned() == 0x49 && secondIdByte.toUnsigned() == 0x6D) {
                            message = "Invalid Block Size"
                            WynnBLEDataResponseViewModel.responseLiveData.postValue(
                                WynnCommandResponse(
                                    currentCommand ?: CommandType.NONE, 511, "Invalid Block Size"
                                )
                            )
                        } else if (firstIdByte.toUnsigned() == 0x49 && secondIdByte.toUnsigned() == 0x6E) {
                            message = "Invalid Packet ID"
                            WynnBLEDataResponseViewModel.responseLiveData.postValue(
                                WynnCommandResponse(
                                    currentCommand ?: CommandType.NONE, 512, "Invalid Packet ID"
                                )
                            )
                        }
                        else if (firstIdByte.toUnsigned() == 0x4F && secondIdByte.toUnsigned() == 0x4B) {
                            // The only result that reports 200; its payload is plain text rather
                            // than a decoded object.
                            message = "Success"
                            WynnBLEDataResponseViewModel.responseLiveData.postValue(
                                WynnCommandResponse(
                                    currentCommand ?: CommandType.NONE, 200, "Success"
                                )
                            )
                        }
                        Log.wtf("APPDATA", "$message $currentCommand")
                    }
                }
            } else {
                // A frame that fails decryption ends the session: the GATT is closed and the
                // default key restored, so the next CONNECT starts the handshake again.
                disconnect()
            }
        }
    }

    /**
     * Runs on the main thread and returns before the teardown happens: disconnects and closes the
     * shared GATT, clears connected and restores sessionKey from a fresh clone of the default.
     * lastDevice is left alone here; only the DISCONNECT action clears it.
     */
    fun disconnect() {
        coroutineScope.launch(Dispatchers.Main) {
            try {
                // With no GATT these calls are skipped, but connected and the key are still reset
                // below.
                bluetoothGatt?.disconnect()
                bluetoothGatt?.close()
                bluetoothGatt = null
                connected = false
                // Cloning again discards the bytes written during the handshake; a null default
                // leaves the key null.
                sessionKey = defaultSessionKey?.clone()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * CONNECT opens a GATT connection to the scanned device unless already connected, DISCONNECT
     * forgets lastDevice and tears down, and SEND_COMMAND encrypts and writes command while
     * connected. A null action does nothing. The GATT work runs in coroutines on the main thread,
     * so the method returns before it completes.
     */
    fun dispatchAction(action: ActionType?, command: ByteArray?, device: CommandType?) {
        when (action) {
            ActionType.CONNECT -> {
                // Already connected: no second GATT is opened, and the coroutine only logs and
                // waits 500 ms.
                if (connected) {
                    coroutineScope.launch(Dispatchers.Main) {
                        try {
                            Log.wtf("APPDATA", "onStartCommand: sending: ")
                            delay(500L)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                } else {
                    // No scanned device: whatever GATT remains is torn down and the method
                    // returns; scanWynnCharger must find the device first.
                    if (bluetoothDevice == null) {
                        disconnect()
                        return
                    }
                    coroutineScope.launch(Dispatchers.Main) {
                        try {
                            // The returned GATT replaces the shared handle, and this instance is
                            // passed along; connected stays false until processBleResponse decodes
                            // a session reply.
                            bluetoothGatt = bluetoothDevice?.connectGattExtensionWynnCharger(
                                this@WynnYuluConnectCharger
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }

            ActionType.DISCONNECT -> {
                // Cleared before tearing down, so the device is not kept after an explicit
                // disconnect.
                lastDevice = null
                disconnect()
            }

            ActionType.SEND_COMMAND -> {

                if (connected) {
                    // Nothing to send and nothing to tag: returns without changing currentCommand.
                    if (command == null && device == null) {
                        return
                    }
                    // Set before the write so the reply decoded later in processBleResponse
                    // carries this tag; a null tag with a non-null command makes replies use NONE.
                    currentCommand = device

                    Log.wtf("FINAL_BEFORE", command?.contentToString().toString())

                    // With a null command but a non-null tag, only currentCommand changes and
                    // nothing is written.
                    coroutineScope.launch(Dispatchers.Main) {
                        if (command != null) {
                            try {
                                bluetoothGatt?.services?.forEach { service ->
                                    service?.characteristics?.forEach {
                                        // The properties must equal exactly WRITE plus
                                        // WRITE_NO_RESPONSE; a characteristic with any further
                                        // property bit, such as notify, is skipped.
                                        if (it?.properties == (BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) {
                                            it.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                                            // The same frame goes to every characteristic that
                                            // matches, in every service: the command framed and
                                            // encrypted under the session key, as the session request.
                                            it.value = WynnCRCUtil.encryptAndFrame(command, WynnChargerKeys.wynnMessageLength(),
                                                WynnChargerKeys.wynnMessageStartPadding(), WynnChargerKeys.wynnMessageEndPadding(), adata, sessionKey, nonce)
                                            // Each write is issued without waiting for a callback;
                                            // if several characteristics match, the writes go out
                                            // back to back.
                                            bluetoothGatt?.writeCharacteristic(it)
                                        }
                                    }
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                } else {
                    // Not connected: the command is dropped with only a log line and no reply is
                    // posted, so currentCommand keeps its previous value.
                    coroutineScope.launch(Dispatchers.Main) {
                        Log.wtf("APPDATA", "Connected Device true sending command: Failed")
                    }
                }
            }

            else -> {}
        }
    }

}
