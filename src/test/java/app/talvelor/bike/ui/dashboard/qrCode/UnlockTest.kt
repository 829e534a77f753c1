package app.talvelor.bike.ui.dashboard.qrCode

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.dialogs.pauseRide.PauseRideBottomSheet
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.MapWithRideFragment
import app.talvelor.bike.ui.dashboard.preride.PreRideAcceptFragment
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.ble.Fleet
import standin.ble.MiracleVehicle
import standin.ble.StandInDevice
import standin.ble.YcVehicle
import standin.server.StandInServer

/**
 * Unlocking a vehicle through the server, from the launcher: the home's Quick ride card opens the
 * ride map, whose unlock button asks the server's pre-ride check and opens the QR scanner; the
 * vehicle's seven-digit code (typed, or read by the scanner into the code boxes) is looked up (a
 * refused code, or a lookup failed while the server is down, leaves the same scanner to take the next), the
 * pre-ride screen's accept reports the ride unlocked and polls the vehicle's state, and the ride
 * map takes the server's open ride back, which pauses and resumes, or, the scanner gone, ends out of the zone.
 */
@RunWith(RobolectricTestRunner::class)
class UnlockTest {

    private lateinit var server: StandInServer
    private lateinit var scanner: Scanner

    @After
    fun stop() {
        server.stop()
        TestHost.resetAppSingletons()
    }

    private class Scanner(val home: MapWithJourneyActivity, val map: MapWithRideFragment, val opened: ShadowActivity.IntentForResult, val screen: ActionsActivity, val scan: QrCodeScanFragment, val device: ActivityController<ActionsActivity>)

    /** The returning rider's home, the Quick ride card, the map's unlock button: the scanner it opens. */
    private fun openScanner(): Scanner {
        server = TestHost.start()
        val home = Screens.home(server)
        Screens.tap(home, "Quick ride")
        lateinit var map: MapWithRideFragment
        Screens.waitFor("the ride map") {
            home.supportFragmentManager.fragments.filterIsInstance<MapWithRideFragment>().firstOrNull()?.takeIf { it.isResumed }?.also { map = it } != null
        }
        Screens.settle(1000)
        Screens.tap(home, "Unlock")
        Screens.waitFor("the scanner") { shadowOf(home).peekNextStartedActivity()?.component?.className == ActionsActivity::class.java.name }
        // the map's request for the scanner, with its request code: the scanner's result goes back under it
        val opened = generateSequence { shadowOf(home).nextStartedActivityForResult }.first { it.intent.component?.className == ActionsActivity::class.java.name }
        // the camera permission is asked (the host answers nothing): the code boxes are there
        val device = Robolectric.buildActivity(ActionsActivity::class.java, opened.intent).setup()
        val screen = device.get()
        Screens.settle()
        val scan = screen.supportFragmentManager.fragments.filterIsInstance<QrCodeScanFragment>().single()
        return Scanner(home, map, opened, screen, scan, device).also { scanner = it }
    }

    private fun type(scan: QrCodeScanFragment, code: String) {
        val b = scan.binding
        listOf(b.etDigit1, b.etDigit2, b.etDigit3, b.etDigit4, b.etDigit5, b.etDigit6, b.etDigit7).forEachIndexed { i, field -> field.setText(code[i].toString()) }
        Screens.settle(1200)
    }

    /** The camera's analyser hands the QR's text on as its frames are read (QrCodeScanFragmentProcessImageProxyClosure1x1): the code fills the boxes; submit. */
    private fun scan(scan: QrCodeScanFragment, code: String) {
        scan.handler!!.post(QrCodeProcessor(scan, "https://www.rideshare.example/unlock?id=$code"))
        // the frame is read before the rider's tap, also when the boxes already hold this code
        shadowOf(Looper.getMainLooper()).idle()
        Screens.waitFor("the code in the boxes") { scan.manualCode == code && scan.binding.btnSubmit.isEnabled }
        Screens.tap(scan.binding.btnSubmit)
    }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvToastMsg)?.text?.toString()

    /** Accept on the pre-ride screen; the scanner's screen hands RESULT_OK back and the ride map takes the open ride. */
    private fun acceptAndRide(s: Scanner, vehicle: String) {
        Screens.waitFor("the pre-ride screen") { "Accept and unlock" in Screens.texts(s.screen) }
        assertEquals(1, s.screen.supportFragmentManager.fragments.filterIsInstance<PreRideAcceptFragment>().size)
        // the vehicle's card: its name, battery with range, and fare from the lookup
        val card = Screens.texts(s.screen)
        assertTrue(card.toString(), vehicle in card && card.any { it.startsWith("Battery ") && it.endsWith(" km") } && card.any { " to unlock + " in it })
        Screens.tap(s.screen, "Accept and unlock")
        Screens.waitFor("the unlocked ride's result") { s.screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(s.screen).resultCode)
        // by the request code (receiveResult finds it by an intent that another ActionsActivity start, the server-down screen's, overwrites)
        shadowOf(s.home).callOnActivityResult(s.opened.requestCode, Activity.RESULT_OK, shadowOf(s.screen).resultIntent)
        // the device takes the finished scanner down once the map is back
        s.device.pause().stop().destroy()
        Screens.waitFor("the ride on the map") { s.map.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.bikeId == vehicle }
        val journey = s.map.hasOpenAndKeepResponse!!.hasOpenJourneyResponse!!.journeyId!!
        @Suppress("UNCHECKED_CAST")
        val ride = (server.state["rides.journeys"] as Map<String, Map<String, Any>>)[journey]!!
        assertEquals(listOf(vehicle, true), listOf(ride["bike_name"], ride["open"]))
        @Suppress("UNCHECKED_CAST")
        assertEquals(false, (server.state["ble.locked"] as Map<String, Boolean>)[journey])
        Screens.waitFor("the stored ride") { LocalStorage.getInstance(s.home).user?.journeyId == journey }
    }

    @Test
    fun unlockByScannedCodeAfterAWrongTypedOne() {
        val s = openScanner()
        type(s.scan, "9999999")
        Screens.tap(s.scan.binding.btnSubmit)
        Screens.waitFor("the server's message") { toast() == "No vehicle has the code 9999999. Check the code and try again." }
        // the right vehicle's code typed while the server is down (503): the failed lookup is said
        server.state["server.offline"] = true
        type(s.scan, "5000002")
        Screens.tap(s.scan.binding.btnSubmit)
        Screens.waitFor("the failed lookup's message") { toast() == "Something went wrong, please try again" }
        server.state["server.offline"] = false
        // the server back, the same scanner then reads that vehicle's QR and stays open for its lookup
        scan(s.scan, "5000002")
        assertFalse(s.screen.isFinishing)
        acceptAndRide(s, "MRC0002")
        assertEquals("5000002", server.received("shared/api/v1/ride-request-unlock").last().json().get("bikeQrCode").asString)
        // the scanner gone, the rider rides 1 km out of the Koramangala zone: the map and the ride's track get the fix
        TestHost.fix(12.9447, 77.6245)
        Screens.waitFor("the fix on the map") { s.map.currentLatLng?.latitude == 12.9447 }
        Screens.waitFor("the tracked fix") { server.received("shared/api/v1/track-ride-real-time").any { it.json().get("latitude").asDouble == 12.9447 } }
        Screens.settle(1200)
        Screens.tap(s.home, "End ride")
        Screens.waitFor("the end-ride guide") { s.map.guidingDialogFragment?.dialog?.isShowing == true }
        Screens.tap(s.map.guidingDialogFragment!!.dialog!!.findViewById<View>(R.id.btnSecond)!!)
        Screens.waitFor("the out-of-zone popup") { "You are outside a Velora Centre" in Screens.texts(s.home) }
        assertEquals(12.9447, server.received("shared/api/v1/end-ride-shared").last().json().get("bike_lat").asDouble, 0.0)
        // its fee paid, the ride ends out of the zone
        confirmed("Pay and end")
        @Suppress("UNCHECKED_CAST")
        val ride = (server.state["rides.journeys"] as Map<String, Map<String, Any>>)["5001"]!!
        Screens.waitFor("the ride ended out of zone") { ride["outside"] == true }
        assertTrue(ride["amount"] as Double >= 65.0)
    }

    /** The ride map's pause or resume [control] (its label), confirmed on its sheet. */
    private fun confirmed(control: String) {
        Screens.settle(1200)
        Screens.tap(scanner.home, control)
        var confirm: View? = null
        Screens.waitFor("the confirmation") {
            confirm = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.bt_confirm) != null }?.findViewById(R.id.bt_confirm)
            confirm != null
        }
        Screens.settle(1200)
        Screens.tap(confirm!!)
    }

    /** MVA0006 unlocked by its QR code after a wrong code's QR; its ride paused (15 minutes chosen: the server has its Bluetooth details) and resumed. */
    @Test
    fun unlockByTheScannersResultAfterAWrongOneThenPauseAndResume() {
        val s = openScanner()
        scan(s.scan, "1000060")
        Screens.waitFor("the server's message") { toast() == "No vehicle has the code 1000060. Check the code and try again." }
        scan(s.scan, "1000006")
        acceptAndRide(s, "MVA0006")
        val journey = s.map.hasOpenAndKeepResponse!!.hasOpenJourneyResponse!!.journeyId!!
        confirmed("Pause ride")
        lateinit var sheet: PauseRideBottomSheet
        Screens.waitFor("the pause sheet") {
            s.map.childFragmentManager.fragments.filterIsInstance<PauseRideBottomSheet>().firstOrNull()?.also { sheet = it } != null &&
                Screens.texts(s.home).containsAll(listOf("Pause charges", "15 min"))
        }
        Screens.tap(s.home, "15 min")
        Screens.tap(sheet.binding.btnContinue)
        Screens.waitFor("the paused ride") { s.map.hasOpenAndKeepResponse?.isUserInPauseState == true && "Resume ride" in Screens.texts(s.home) }
        @Suppress("UNCHECKED_CAST")
        val pause = (server.state["home.pauses"] as Map<String, Map<String, Any>>)[journey]!!
        // the app's chosen end (its clock) against the server's start: 15 minutes, give or take a second
        assertEquals("MVA0006", pause["bike_name"])
        assertEquals(900.0, (pause["end"] as Long - pause["start"] as Long).toDouble(), 1.0)
        confirmed("Resume ride")
        Screens.waitFor("the resumed ride") { s.map.hasOpenAndKeepResponse?.isUserInPauseState == false && "Pause ride" in Screens.texts(s.home) }
        assertTrue(pause.containsKey("resumed") && toast() != "Something went wrong, please try again")
    }

    /**
     * A vehicle in reach unlocks over Bluetooth: the pre-ride screen connects to the lock that the
     * vehicle's lookup names (MRC0002's YC 2X, MRC0003's Miracle), the accept reports the ride and
     * powers the vehicle on, and the server is not asked to unlock it.
     */
    private fun unlockOverBluetooth(code: String, vehicle: String): StandInDevice {
        val s = openScanner()
        // the host's part: Bluetooth is on; the rider stands by the vehicle
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val lock = Fleet.inReach(vehicle).single()
        type(s.scan, code)
        Screens.tap(s.scan.binding.btnSubmit)
        Screens.waitFor("the vehicle connected") {
            s.screen.supportFragmentManager.fragments.filterIsInstance<PreRideAcceptFragment>().any { it.isBleSessionReady }
        }
        acceptAndRide(s, vehicle)
        assertEquals(0, server.received("chome/api/v2/get-bike-state").size)
        return lock
    }

    @Test
    fun unlockAYc2xVehicleOverBluetooth() {
        val lock = unlockOverBluetooth("5000002", "MRC0002") as YcVehicle
        assertEquals(listOf(false, true), listOf(lock.wheelLocked, lock.ignitionOn))
    }

    /** The Miracle's ride ends: the ride map locks it over Bluetooth, then the server closes the ride and the summary opens. */
    @Test
    fun unlockAMiracleVehicleOverBluetoothAndEndTheRide() {
        val lock = unlockOverBluetooth("5000003", "MRC0003") as MiracleVehicle
        assertEquals(false, lock.locked)
        val journey = scanner.map.hasOpenAndKeepResponse!!.hasOpenJourneyResponse!!.journeyId!!
        TestHost.fix(12.9353, 77.6246) // the rider stands by the vehicle, in the Koramangala zone
        Screens.waitFor("the fix on the map") { scanner.map.currentLatLng != null }
        Screens.settle(1200)
        Screens.tap(scanner.home, "End ride")
        Screens.waitFor("the end-ride guide") { scanner.map.guidingDialogFragment?.dialog?.isShowing == true }
        Screens.tap(scanner.map.guidingDialogFragment!!.dialog!!.findViewById<View>(R.id.btnSecond)!!)
        Screens.waitFor("the summary") { shadowOf(scanner.home).nextStartedActivity?.getStringExtra("OPEN_FRAG") == FragmentConstants.rideEndFragmentName }
        @Suppress("UNCHECKED_CAST")
        val ride = (server.state["rides.journeys"] as Map<String, Map<String, Any>>)[journey]!!
        assertEquals(listOf(true, false), listOf(lock.locked, ride["open"]))
    }
}
