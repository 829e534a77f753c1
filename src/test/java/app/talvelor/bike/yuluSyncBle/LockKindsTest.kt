package app.talvelor.bike.yuluSyncBle

import android.Manifest
import android.bluetooth.BluetoothAdapter
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ble.Fleet
import standin.ble.MiracleVehicle
import standin.ble.OmniVehicle
import standin.server.StandInServer

/**
 * The BLE library (YuluSyncAsyncV2, as the offline-rental and owned-vehicle screens drive it) with
 * the Omni and Miracle lock stand-ins of the server's vehicles in reach: each session as its lock
 * opens it (Omni: the order key and sequence; Miracle: the judge frame from its name), then the
 * commands and the lock's answers.
 */
@RunWith(RobolectricTestRunner::class)
class LockKindsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TestHost.start()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    @After
    fun tearDown() {
        YuluSyncAsyncV2::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        server.stop()
        BleTestSupport.resetAppSingletons()
    }

    private fun send(ble: YuluSyncAsyncV2, command: Command): BLEActionResponse? {
        val answer = CoroutineScope(Dispatchers.IO).async { ble.sendCommand(command) }
        BleTestSupport.awaitMain("the answer to $command") { BleTestSupport.idle(50); answer.isCompleted }
        return answer.getCompleted()
    }

    @Test
    fun omniLockOpens() {
        val lock = Fleet.inReach("MVA0005").single() as OmniVehicle
        val ble = YuluSyncAsyncV2.getInstance(app).apply { configure(1, lock.address, "860000000000005") }
        assertTrue(send(ble, Command.POWER_ON) is BLEActionResponse.Success)
        assertFalse(lock.locked)
        // the lock's frames: the order key, then the unlock with the session's sequence
        assertTrue(lock.received.size == 2)
    }

    @Test
    fun miracleStartsAndLocks() {
        val scooter = Fleet.inReach("MRC0003").single() as MiracleVehicle
        val ble = YuluSyncAsyncV2.getInstance(app).apply { configure(3, scooter.address, "860000000000003") }
        assertTrue(send(ble, Command.POWER_ON) is BLEActionResponse.Success)
        assertTrue(scooter.poweredOn && !scooter.locked)
        assertTrue(send(ble, Command.LOCK) is BLEActionResponse.Success)
        assertTrue(scooter.locked && !scooter.poweredOn)
    }
}
