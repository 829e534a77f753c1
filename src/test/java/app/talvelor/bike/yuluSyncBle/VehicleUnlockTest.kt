package app.talvelor.bike.yuluSyncBle

import android.bluetooth.BluetoothAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.retrofit.ActivityLaunchTracker
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.ui.rentaloffline.RentalOfflineActivity
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.SecureSharedPreferences
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.ble.Fleet
import standin.ble.StandInDevice
import standin.ble.YcVehicle
import standin.server.StandInServer

/**
 * A rented connected vehicle (YC protocol, lock type 12) driven over Bluetooth while the back end is
 * down, from the launcher: the returning rider's home gets 503s, the app opens the server-down
 * screen, whose health check says the rentals are offline and opens the offline-rental screen; with
 * the vehicle stand-in in reach the rider connects (session key, status), unlocks (power on) and
 * locks it there. Out of reach, the screen says the vehicle is not found.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleUnlockTest {

    @After
    fun tearDown() {
        YuluSyncAsyncV2::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        StandInServer.current()?.stop()
        TestHost.resetAppSingletons()
    }

    /** The launcher, for a returning rider with a rental of MRC0002, the back end down; the vehicles named in reach. */
    private fun offline(vararg inReach: String, bluetoothOn: Boolean = true): Pair<AccountTestSupport.Rider, List<StandInDevice>> {
        var vehicles = emptyList<StandInDevice>()
        // a new process: the server-down screen not shown yet, no owned-vehicle screen's flag (process-wide, earlier tests set them)
        ActivityLaunchTracker.launched = false
        KotlinUtility.isLocationEnabled = false
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        val rider = AccountTestSupport.Rider { server ->
            AccountTestSupport.signedInRider(server, LocalStorage.getInstance(RuntimeEnvironment.getApplication()))
            val lease = """{"reservation_details":{"bike_name":"MRC0002","lock_type":12,"ble_id":"DE:AD:00:00:00:02",
                "imei":"860000000000002","end_date":"1767225600000"}}"""
            SecureSharedPreferences(RuntimeEnvironment.getApplication(), null)
                .saveLeaseStatus(Gson().fromJson(lease, LeaseStatusResponse::class.java))
            server.state["server.offline"] = true
            // the host's part: Bluetooth is on (or off, and the phone then scans nothing)
            shadowOf(BluetoothAdapter.getDefaultAdapter()).apply { setEnabled(bluetoothOn); setBleScanAlwaysAvailable(bluetoothOn) }
            vehicles = Fleet.inReach(*inReach)
        }
        rider.until("the offline-rental screen") { rider.activity is RentalOfflineActivity }
        return rider to vehicles
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun tap(rider: AccountTestSupport.Rider, then: String, done: () -> Boolean = { true }) {
        val activity = rider.activity as RentalOfflineActivity
        Screens.tap(activity.binding.actionButton)
        rider.until(then) { done() && texts(activity.window.decorView).contains(then) }
    }

    @Test
    fun connectUnlockAndLockTheRentedVehicle() {
        // the rider stands by the rented vehicle (the server's MRC0002, lock type 12)
        val (rider, vehicles) = offline("MRC0002")
        val vehicle = vehicles.single() as YcVehicle
        val activity = rider.activity as RentalOfflineActivity
        assertTrue(texts(activity.window.decorView).containsAll(listOf("You can continue riding", "MRC0002", "---- km", "Connect")))

        val checks = rider.server.received("yhealth/health").size

        // connect: the session, then the vehicle's status: parked, 45.2 km left
        tap(rider, "Unlock")
        assertTrue(texts(activity.window.decorView).contains("45.2 km"))
        assertTrue(vehicle.wheelLocked)
        // unlock: powered on and the wheel free; the status that follows shows the ride's actions
        tap(rider, "Lock") { !vehicle.wheelLocked }
        assertTrue(vehicle.ignitionOn)
        assertEquals(View.VISIBLE, activity.binding.rideActionView.visibility)
        // the seat: "Close seat" sends the command and the sheet asks the rider to push it down, then tap it to let it go
        val asked = "Push the seat down to close it, then tap here"
        Screens.tap(activity.binding.rideActionView)
        rider.until("the seat sheet") { asked in Screens.texts(activity) }
        Screens.tap(activity, asked)
        rider.until("the sheet gone") { asked !in Screens.texts(activity) }
        // lock
        tap(rider, "Unlock") { vehicle.wheelLocked }
        assertFalse(vehicle.ignitionOn)
        // each tap asks the server first whether it is back
        assertEquals(checks + 3, rider.server.received("yhealth/health").size)
    }

    @Test
    fun bluetoothTurnedOnWhenAskedFindsTheVehicle() {
        val (rider, _) = offline(bluetoothOn = false)
        val activity = rider.activity as RentalOfflineActivity
        Screens.tap(activity.binding.actionButton)
        rider.until("the request") { ShadowToast.getTextOfLatestToast() == "Please enable bluetooth" }
        // the rider turns Bluetooth on by the vehicle and taps again: it is found and connected
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        Fleet.inReach("MRC0002")
        tap(rider, "Unlock")
    }

    @Test
    fun aVehicleOutOfReachIsNotFound() {
        val (rider, _) = offline()
        val activity = rider.activity as RentalOfflineActivity
        Screens.tap(activity.binding.actionButton)
        // the scan's window (8 s) passes with nothing heard
        rider.until("the message") { ShadowToast.getTextOfLatestToast() == "Bike not found nearby, please try again" }
        assertEquals("Connect", activity.binding.actionButtonText.text.toString())
        assertTrue(activity.binding.actionButton.isEnabled)
    }
}
