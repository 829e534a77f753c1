/*
 * Opens a BLE connection to the device from the scanner's most recent result, using the instance's
 * retry, auto-connect and timeout settings, and then enqueues the request. The before step clears
 * ready and prepares session data for the current lock type. For FENG_LOCK it appends six bytes
 * computed from the device name's digits to the key's judge data. For the YULU_CONNECT types it
 * builds a 13-byte nonce from the MAC address. Within this block, only the FENG_LOCK path sets
 * ready back to true. With no scanned device, the result goes to actionListener as Unknown(404) if
 * one is set, and otherwise to a closure run in a coroutine.
 */
package app.talvelor.bike.yuluSyncBle

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.events.SyncEvents
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import kotlinx.coroutines.launch
import timber.log.Timber

@SuppressLint("MissingPermission")
internal fun YuluSyncBle.connectEV() {
    // Logs the target address and the pending command name; a null value prints as "null" in the
    // template.
    logSync(SyncLogReceiver.LogLevel.HIGH) { "${getScanner().lastScanResult?.device?.address} ${pendingCommand?.name}" }

    val device = getScanner().lastScanResult?.device
    // A null device means no scan result is available, so the else branch reports an unknown
    // device instead of connecting.
    if (device != null) {
        SyncEvents.logEvent("S_BLE_CONNECTION-COMMAND-SEND")
        connect(device)
            .done {
                logSync(SyncLogReceiver.LogLevel.HIGH) { getScanner().lastScanResult?.device?.address }
            }
            .fail { device: BluetoothDevice, status: Int ->
                logSync(SyncLogReceiver.LogLevel.HIGH) { device.name }
            }
            .invalid {
                logSync(SyncLogReceiver.LogLevel.HIGH) { YuluSyncBle.DEFAULT_VALUE }
            }
            .before { socket: BluetoothDevice ->
                ready = false

                when (getLockManager().lockType) {
                    LockType.FENG_LOCK -> {
                        val value = getFengBleSessionKey()
                        val name = socket.name
                        // Six check bytes derived from the digits of the device name
                        val bytes = if (TextUtils.isEmpty(name)) null else {
                            val numArray = IntArray(name.length)
                            var i = 0
                            while (i < name.length) {
                                numArray[i] = ((name[i].toString()).toInt())
                                ++i
                            }
                            // Each byte mixes digits 0 to 7 by sums, xors, products or ors and
                            // keeps the low eight bits with "and 255"; for digits 1 to 8 the first
                            // byte is their sum, 36. Digits after index 7 are converted but not
                            // used.
                            val checkBytes =
                                byteArrayOf(
                                    ((numArray[0] + numArray[1] + numArray[2] + numArray[3] + numArray[4] + numArray[5] + numArray[6] + numArray[7]) and 255).toByte(),
                                    ((numArray[0] xor numArray[1] xor numArray[2] xor numArray[3] xor numArray[4] xor numArray[5] xor numArray[6] xor numArray[7]) and 255).toByte(),
                                    (((numArray[0] + numArray[1] + numArray[2] + numArray[3] or (numArray[4] * numArray[5] * numArray[6] * numArray[7])) and 255)).toByte(),
                                    (((numArray[0] + numArray[1] + numArray[2] + numArray[3]) * (numArray[4] + numArray[5] + numArray[6] + numArray[7]) and 255)).toByte(),
                                    (((numArray[0] * numArray[1] * numArray[2] * numArray[3] + (numArray[4] + numArray[5] + numArray[6] + numArray[7])) and 255)).toByte(),
                                    ((numArray[6] + numArray[7] + (numArray[4] * numArray[5] * (numArray[0] xor numArray[1] xor numArray[2] xor numArray[3])) and 255)).toByte()
                                )
                            Timber.e("Parse IMEI : %s", checkBytes);
                            checkBytes
                        }
                        // The size check holds for every non-null result, so only an empty name
                        // leaves ready false here.
                        if (bytes != null && bytes.size == 6) {
                            val judgeData = value.miracleJudgeData
                            // The combined data is the judge data followed by the six check bytes,
                            // so a 10-byte judge array yields 16 bytes.
                            val judgeImeiData =
                                ByteArray(bytes.size + judgeData.size)
                            System.arraycopy(judgeData, 0, judgeImeiData, 0, judgeData.size)
                            System.arraycopy(bytes, 0, judgeImeiData, judgeData.size, bytes.size)
                            value.data = judgeImeiData
                            Timber.e(
                                "Setting number to judgeImei: %s",
                                judgeImeiData.contentToString()
                            )
                            ready = true
                        }
                    }

                    LockType.YULU_CONNECT_1X, LockType.YULU_CONNECT_2X_ABOVE -> {
                        val key = getYcBleSessionKey()
                        val macAddress = socket.address
                        try {
                            val array = macAddress.split(":")

                            // Nonce: the six MAC bytes twice, followed by a zero byte
                            key.sessionKey = ByteArray(13)
                            var i = 0
                            while (i < 6) {
                                val macByte = array[i].toInt(16)
                                key.sessionKey[i] = macByte.toByte()
                                key.sessionKey[i + 6] = key.sessionKey[i]
                                i++
                            }
                            key.sessionKey[12] = 0x00.toByte()
                            key.log("Nonce generated properly")
                        } catch (e: Exception) {
                            key.log("Nonce generated Exception" + e.localizedMessage)
                        }

                        logSync(SyncLogReceiver.LogLevel.HIGH) { socket.address }

                    }

                    else -> {}
                }

                logSync(SyncLogReceiver.LogLevel.HIGH) { socket.name }
            }
            .then {
                logSync(SyncLogReceiver.LogLevel.HIGH) { YuluSyncBle.DEFAULT_VALUE }
            }
            .retry(maxAttempts, scanInterval)
            .useAutoConnect(autoReconnect)
            .timeout(timeoutMillis)
            .enqueue()
    } else {
        logSync { "UNKNOWN_DEVICE" }
        // With a listener, the unknown device is reported through it with code 404. Without one,
        // the write timeout is cancelled and the closure runs in the instance's scope.
        if (actionListener != null) {
            actionListener?.registerCallback(BleActionCallback.Unknown(404))
        } else {
            scope.launch {
                cancelWriteTimeout()
                YuluSyncBleConnectEVClosure1x2x1(this@connectEV).invoke(this)
            }
        }
    }
}
