package app.talvelor.bike.services

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Intent
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.bluetooth.GattAttributes
import app.talvelor.bike.yuluSyncBle.BleTestSupport
import app.talvelor.bike.yuluSyncBle.BleTestSupport.idle
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ble.Fleet
import standin.ble.JimiVehicle
import standin.server.StandInServer
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Unlocking a Jimi lock over Bluetooth through JimiBLEBackgroundService, with the lock stand-in in
 * reach (standin.ble.JimiVehicle): the service scans, connects, asks for the token, sends the unlock
 * frame with it and reports the unlock to the stand-in server (ride-status-unlocked). A lock that
 * stays closed (played by the test) is not reported. (The UnLockEvent that a 200 answer posts is not
 * observed: EventBus.register needs the Android "eventbus" library, see the ble notes.)
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class JimiBLEBackgroundServiceTest {

    private lateinit var server: StandInServer
    private val mac = "DE:AD:00:00:00:04"
    private val lockKey = BleTestSupport.setting("getJimiAESKey")

    @Before
    fun setUp() {
        // drop singletons that an earlier test's background work may have made again after its reset
        BleTestSupport.resetAppSingletons()
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        YuluConsumerApplication.getInstance().journeyId = null
        server.stop()
        BleTestSupport.resetAppSingletons()
    }

    @Test
    fun theLockOpensAndTheServerIsTold() {
        // the rider's open ride on the Jimi-locked vehicle MVA0004, as the rides part keeps it
        BleTestSupport.signIn("tok-jimi")
        (server.state["account.tokens"] as MutableMap<String, Any?>)["tok-jimi"] = "rider-jimi"
        (server.state["rides.journeys"] as MutableMap<String, Any?>)["J-44"] = mutableMapOf<String, Any?>(
            "journey_id" to "J-44", "rider" to "rider-jimi", "bike_name" to "MVA0004", "open" to true,
            "start_lat" to 19.0596, "start_lng" to 72.8295)
        YuluConsumerApplication.getInstance().journeyId = "J-44"
        val lock = Fleet.vehicle("MVA0004") as JimiVehicle
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        lock.inReach()

        // as BLEHelper.sendBLECommand starts it for a Jimi lock (lock type 2)
        Robolectric.buildService(JimiBLEBackgroundService::class.java, Intent().putExtra("macAddress", mac)
            .putExtra("checkLockStatus", false).putExtra("isForPrive", true)).create().startCommand(0, 1)
        BleTestSupport.awaitMain("the lock to open") {
            idle(300)
            (server.state["ble.locked"] as Map<*, *>)["J-44"] == false
        }
        assertFalse(lock.locked)
        assertEquals(2, lock.received.size)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "ACTION_BLE_LOCK_OPEN_STATUS" })
        assertEquals(1, server.received("shared/api/v1/ride-status-unlocked").size)
    }

    @Test
    fun aLockThatStaysClosedSendsNothingToTheServer() {
        val service = Robolectric.buildService(JimiBLEBackgroundService::class.java,
            Intent().putExtra("macAddress", mac)).create().startCommand(0, 1).get()
        idle(200)
        service.leScanCallback.onLeScan(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), -60, ByteArray(0))
        idle(200)
        val notify = BluetoothGattCharacteristic(GattAttributes.JIMI_NOTIFY_UUID,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
        // "unlock failed" (byte 3 not 0) and a frame under another key are both left alone
        notify.value = lock(byteArrayOf(5, 2, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0), Cipher.ENCRYPT_MODE)
        service.gattCallback.onCharacteristicChanged(service.bluetoothGatt, notify)
        notify.value = ByteArray(16) { it.toByte() }
        service.gattCallback.onCharacteristicChanged(service.bluetoothGatt, notify)
        idle(400)
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "ACTION_BLE_LOCK_OPEN_STATUS" })
        assertTrue(server.received("shared/api/v1/ride-status-unlocked").isEmpty())
    }

    private fun lock(data: ByteArray, mode: Int): ByteArray =
        Cipher.getInstance("AES/ECB/NoPadding").apply { init(mode, SecretKeySpec(lockKey, "AES")) }.doFinal(data)
}
