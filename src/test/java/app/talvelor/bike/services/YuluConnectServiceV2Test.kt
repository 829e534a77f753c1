package app.talvelor.bike.services

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Intent
import app.talvelor.bike.bluetooth.GattAttributes
import app.talvelor.bike.util.CRCUtil
import app.talvelor.bike.yuluSyncBle.BleTestSupport
import app.talvelor.bike.yuluSyncBle.BleTestSupport.idle
import app.talvelor.bike.yuluSyncBle.BleTestSupport.setting
import app.talvelor.bike.yuluSyncBle.BleTestSupport.settingByte
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The YuluConnect background service (V2, which the rental screens start): on connecting it
 * enables the notify characteristic, sends its first frame, and takes the sliding session key that
 * the vehicle answers with; a status answer is broadcast as YULU_BLE_RESPONSE. The test plays the
 * radio and the vehicle (AES-CCM stream keyed by the session key, nonce = address twice + 0).
 */
@RunWith(RobolectricTestRunner::class)
class YuluConnectServiceV2Test {

    private val mac = "DE:AD:00:00:00:02"
    private val nonce = mac.split(":").map { it.toInt(16).toByte() }.let { (it + it + listOf(0.toByte())).toByteArray() }

    @After
    fun tearDown() = BleTestSupport.resetAppSingletons()

    private fun stream(data: ByteArray, key: ByteArray): ByteArray = Cipher.getInstance("AES/CTR/NoPadding").apply {
        init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(byteArrayOf(1) + nonce + byteArrayOf(0, 1)))
    }.doFinal(data)

    private val write = BluetoothGattCharacteristic(GattAttributes.YC_WRITE_CHARACTERISTIC_UUID,
        BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
    private val notify = BluetoothGattCharacteristic(GattAttributes.YC_NOTIFY_CHARACTERISTIC_UUID,
        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)

    /** The service, started with [action] when given, as a signed-in rider's screen starts it. */
    private fun start(action: String?): YuluConnectBackgroundServiceV2 {
        // the app's events go through WorkManager, which androidx.startup initializes on a device
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        BleTestSupport.signIn("tok-yc")
        BleTestSupport.standAt(12.9784, 77.6408)
        val controller = Robolectric.buildService(YuluConnectBackgroundServiceV2::class.java,
            action?.let { Intent(it).putExtra("macAddress", mac) }).create()
        if (action != null) controller.startCommand(0, 1)
        return controller.get()
    }

    /** The vehicle found and connected: its service offered, notifications on, the first frame written. */
    private fun connect(service: YuluConnectBackgroundServiceV2): BluetoothGattCallback {
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
        // in place of the scan (message 0), onDeviceFound's work without its stored JSON copy of the device
        // (Gson can't read a framework BluetoothDevice on the JVM's modules): device, nonce, connect (message 1)
        service.commandHandler.removeMessages(0)
        service.device = device
        service.macBytes = nonce.copyOf()
        service.commandHandler.sendEmptyMessage(1)
        idle(10)
        val gatt: BluetoothGatt = service.gatt
        val yc = BluetoothGattService(GattAttributes.YC_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        notify.addDescriptor(BluetoothGattDescriptor(GattAttributes.CCC_DESCRIPTOR_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        yc.addCharacteristic(write)
        yc.addCharacteristic(notify)
        shadowOf(gatt).addDiscoverableService(yc)
        val callback = shadowOf(gatt).gattCallback

        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        callback.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS)
        val ccc = notify.getDescriptor(GattAttributes.CCC_DESCRIPTOR_UUID)
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, ccc.value)
        callback.onDescriptorWrite(gatt, ccc, BluetoothGatt.GATT_SUCCESS)
        idle(10)
        return callback
    }

    /** The vehicle slides the session key (under the default key): the new key. */
    private fun slideKey(service: YuluConnectBackgroundServiceV2, callback: BluetoothGattCallback): ByteArray {
        val newKey = ByteArray(16) { (0xA0 + it).toByte() }
        val body = byteArrayOf(1, settingByte("getYCPacketTypeGetSessionKey"), 16) + newKey
        notify.value = stream(body + CRCUtil.calculateCrc(body), setting("getYCDefaultKey"))
        callback.onCharacteristicChanged(service.gatt, notify)
        return newKey
    }

    @Test
    fun firstFrameThenTheVehiclesNewSessionKey() {
        val service = start(null)
        val callback = connect(service)

        // the first frame under the default key: start | 01, length, "CB1", CRC | end
        val frame = write.value
        assertArrayEquals(setting("getYCMsgStart"), frame.copyOfRange(0, 2))
        assertArrayEquals(setting("getYCMsgEnd"), frame.copyOfRange(frame.size - 2, frame.size))
        val plain = stream(frame.copyOfRange(2, frame.size - 2), setting("getYCDefaultKey"))
        assertArrayEquals(byteArrayOf(1, 3, 'C'.code.toByte(), 'B'.code.toByte(), '1'.code.toByte()), plain.copyOf(5))
        assertArrayEquals(CRCUtil.calculateCrc(plain.copyOf(5)), plain.copyOfRange(5, 7))

        // the vehicle slides the session key: the service takes all 16 bytes of it
        val newKey = slideKey(service, callback)
        assertArrayEquals(newKey, service.sessionKey)
        // one request and one answer a connection: the link is closed after it
        assertEquals(null, service.gatt)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "disconnect" })
    }

    @Test
    fun lockAskedWhileNotConnectedGoesOutAfterTheNewSessionKey() {
        // the rider ends the ride with no link up: the service connects first
        val service = start("lock")
        val newKey = slideKey(service, connect(service))
        idle(10)
        // then the lock itself, under the new key: start | 01, length, lock, CRC | end
        val frame = write.value
        val plain = stream(frame.copyOfRange(2, frame.size - 2), newKey)
        assertArrayEquals(byteArrayOf(1, 2) + setting("getYCLockData"), plain.copyOf(4))
    }
}
