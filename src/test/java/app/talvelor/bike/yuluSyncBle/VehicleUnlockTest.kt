package app.talvelor.bike.yuluSyncBle

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.ui.rentaloffline.FakeAndroidKeyStore
import app.talvelor.bike.ui.rentaloffline.RentalOfflineActivity
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.SecureSharedPreferences
import app.talvelor.bike.TestHost
import com.google.gson.Gson
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import standin.ble.Fleet
import standin.ble.YcVehicle
import standin.server.StandInServer

/**
 * A rented connected vehicle (YC protocol, lock type 12) driven over Bluetooth from the offline-rental
 * screen, with the vehicle stand-in in reach: connect (session key, status), unlock (power on), lock.
 * The screen is opened as the server-down screen's intent opens it (ServerDownDialogFragment), the
 * server answering that the back end is offline.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleUnlockTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        server = TestHost.start()
        AccountTestSupport.signedInRider(server, LocalStorage.getInstance(app))
        // the host's part: Bluetooth is on and the rider granted its permissions
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val lease = """{"reservation_details":{"bike_name":"MRC0002","lock_type":12,"ble_id":"DE:AD:00:00:00:02",
            "imei":"860000000000002","end_date":"1767225600000"}}"""
        SecureSharedPreferences(app, null).saveLeaseStatus(Gson().fromJson(lease, LeaseStatusResponse::class.java))
        server.state["server.offline"] = true
    }

    @After
    fun tearDown() {
        YuluSyncAsyncV2::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        server.stop()
        TestHost.resetAppSingletons()
    }

    private fun open(): RentalOfflineActivity = Robolectric.buildActivity(RentalOfflineActivity::class.java,
        Intent(app, RentalOfflineActivity::class.java).putExtra("OPEN_FRAG", FragmentConstants.serverDownDialogFragmentName))
        .setup().get()

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun tap(activity: RentalOfflineActivity, then: String, done: () -> Boolean = { true }) {
        activity.binding.actionButton.performClick()
        BleTestSupport.awaitMain(then) { BleTestSupport.idle(100); done() && texts(activity.window.decorView).contains(then) }
    }

    @Test
    fun connectUnlockAndLockTheRentedVehicle() {
        // the rider stands by the rented vehicle (the server's MRC0002, lock type 12)
        val vehicle = Fleet.inReach("MRC0002").single() as YcVehicle
        val activity = open()
        assertTrue(texts(activity.window.decorView).containsAll(listOf("MRC0002", "---- km", "Connect")))

        // connect: the session, then the vehicle's status: parked, 45.2 km left
        tap(activity, "Unlock")
        assertTrue(texts(activity.window.decorView).contains("45.2 km"))
        assertTrue(vehicle.wheelLocked)
        // unlock: powered on and the wheel free; the status that follows shows the ride's actions
        tap(activity, "Lock") { !vehicle.wheelLocked }
        assertTrue(vehicle.ignitionOn)
        assertTrue(texts(activity.window.decorView).contains("Close seat"))
        // lock
        tap(activity, "Unlock") { vehicle.wheelLocked }
        assertFalse(vehicle.ignitionOn)
        assertEquals(3, server.received("yhealth/health").size)
    }

    @Test
    fun aVehicleOutOfReachIsNotFound() {
        val activity = open()
        activity.binding.actionButton.performClick()
        // the scan's window (8 s) passes with nothing heard
        BleTestSupport.awaitMain("the scan") { server.received("yhealth/health").isNotEmpty() }
        BleTestSupport.awaitMain("the message") {
            BleTestSupport.idle(1000)
            ShadowToast.getTextOfLatestToast() == "Bike not found nearby, please try again"
        }
        assertEquals("Connect", activity.binding.actionButtonText.text.toString())
        assertTrue(activity.binding.actionButton.isEnabled)
    }
}
