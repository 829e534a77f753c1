package app.talvelor.bike.ui.testRide

import android.bluetooth.BluetoothManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.util.LocalStorage
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.ble.Fleet
import standin.ble.YcVehicle
import standin.server.TestRideRoutes

/**
 * The owned programme's test ride from the launcher: a rider who booked one on the programme's web
 * page (the server's state) is taken to it, starts it (the server's test ride runs, the vehicle's
 * ignition goes on over Bluetooth), rides (the device's fix gives the speed) and ends it (the
 * vehicle's ignition goes off, the server's test ride is closed), two riders on two vehicles; a rider
 * whose booked vehicle is out of reach is told it is not found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestHost.SentIntents::class])
class TestRideTest {

    private val server = TestHost.start()
    private val app = RuntimeEnvironment.getApplication().also { TestHost.bluetoothLe() }

    @After
    fun stop() {
        TestHost.stopServices()
        server.stop()
        TestHost.resetAppSingletons()
    }

    @Test
    fun bookedTestRidesAreStartedRiddenAndEndedWithTheVehicleOff() {
        val first = rideAndEnd("9876500011", "WTR0011", 20, 7f)
        // the end turned the phone's Bluetooth off: the next rider turns it on
        val bluetooth = app.getSystemService(BluetoothManager::class.java)!!.adapter
        assertFalse("Bluetooth is off", bluetooth.isEnabled)
        bluetooth.enable()
        rideAndEnd("9845012345", "WTR0012", 35, 4f)
        assertFalse("the first vehicle stays off", first.ignitionOn)
    }

    @Test
    fun twoRidersBookedOnTwoVehiclesAndOneVehicleOutOfReach() {
        TestRideRoutes.book(server, "9876500012", "WTR0011", 20)
        val mine = TestRideRoutes.book(server, "9876500013", "WTR0012", 15)
        AccountTestSupport.signedInRider(server, LocalStorage.getInstance(app), phone = "9876500013")
        // WTR0012 is not in reach of the phone

        val screen = Screens.launch()
        until("the rider's own booked vehicle") { "WTR0012" in Screens.texts(screen) && "Got it" in dialogTexts() }
        assertFalse("WTR0011" in Screens.texts(screen))
        TestHost.fix(TestHost.RIDER_LATITUDE, TestHost.RIDER_LONGITUDE)
        until("the map's fix") { "0 km/h" in Screens.texts(screen) }
        press("Got it")

        Screens.settle(10_000)
        until("the vehicle not found") { "Bike not found nearby, please click retry button" in dialogTexts() }
        assertTrue("Retry" in dialogTexts())
        assertEquals("riding", mine["status"])
    }

    @Test
    fun aRiderOnALowBatteryIsToldToComeBack() {
        AccountTestSupport.signedInRider(server, LocalStorage.getInstance(app), phone = "9876500011")
        TestRideRoutes.book(server, "9876500011", "WTR0011", 20)
        Fleet.testRide("WTR0011").apply { inReach(); charge = 24 }

        val screen = Screens.launch()
        until("the start") { "Got it" in dialogTexts() }
        TestHost.fix(TestHost.RIDER_LATITUDE, TestHost.RIDER_LONGITUDE)
        until("the map's fix") { "0 km/h" in Screens.texts(screen) }
        press("Got it")
        until("the low battery warning") { dialogTexts().any { it.startsWith("Battery is low") } }
    }

    /**
     * [phone], who booked [bike] for [minutes], opens the app: "Got it" starts the test ride (the
     * ignition on), the rider rides at [speed] (m/s) and taps "End ride": the ignition goes off, the
     * server's test ride is closed and the screen finishes. Returns the vehicle.
     */
    private fun rideAndEnd(phone: String, bike: String, minutes: Int, speed: Float): YcVehicle {
        AccountTestSupport.signedInRider(server, LocalStorage.getInstance(app), phone = phone)
        val booking = TestRideRoutes.book(server, phone, bike, minutes)
        val vehicle = Fleet.testRide(bike)
        vehicle.inReach()

        val screen = Screens.launch()
        assertTrue(screen is TestRideActivity)
        until("the booked vehicle and the start") { bike in Screens.texts(screen) && "Got it" in dialogTexts() }
        TestHost.fix(TestHost.RIDER_LATITUDE, TestHost.RIDER_LONGITUDE)
        until("the map's fix") { "0 km/h" in Screens.texts(screen) }
        press("Got it")

        until("the vehicle's ignition on") { vehicle.ignitionOn && screen.findViewById<View>(R.id.unlockClick)!!.isEnabled }
        assertTrue("the ride button is shown", screen.findViewById<View>(R.id.unlockClick)!!.height > 0)
        assertEquals("riding", booking["status"])
        val texts = Screens.texts(screen)
        assertTrue(texts.toString(), "End ride" in texts && texts.any { it.matches(Regex("(${minutes - 1}:[0-5]\\d)|($minutes:00)")) })

        // the rider rides off: the device's fix reports the speed (m/s), shown as the speed
        ride(12.9722, 77.5952, speed)
        until("the speed") { "${speed.toInt()} km/h" in Screens.texts(screen) }

        Screens.tap(screen, "End ride")
        until("the test ride closed") { booking["status"] == "closed" && screen.isFinishing }
        assertFalse("$bike's ignition is off", vehicle.ignitionOn)
        // the device closes the finished screen: its service stops and the phone lets go of the vehicle
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(screen); callActivityOnStop(screen); callActivityOnDestroy(screen) }
        until("the phone lets go of $bike") { !vehicle.isConnected }
        return vehicle
    }

    // ---- the rider's hand and the device

    /** The device's GPS reports the rider here, moving at [speed] (m/s). */
    private fun ride(latitude: Double, longitude: Double, speed: Float) {
        shadowOf(app.getSystemService(LocationManager::class.java)!!).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 5f; this.speed = speed
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /** Lets time pass (the device running the services that the app starts) until [done]. */
    private fun until(what: String, done: () -> Boolean) = Screens.waitFor(what) { TestHost.runServices(); done() }

    private fun shownDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun dialogTexts(): List<String> = shownDialogs().flatMap { textViews(it.window!!.decorView) }.map { it.text.toString() }

    private fun textViews(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger's press and release on the sheet's button that shows [text] (its touch listener takes the tap). */
    private fun press(text: String) {
        val view = shownDialogs().flatMap { textViews(it.window!!.decorView) }.first { it.text.toString() == text }
        Screens.tap(view)
        TestHost.runServices()
    }
}
