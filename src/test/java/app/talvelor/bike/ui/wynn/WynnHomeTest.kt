/*
 * Robolectric tests of where the home's "Own a vehicle" card leads, driven through Screens and the
 * shared ownedVehicleHome helper against a server that each test instance starts. They cover the
 * web landing for a rider with no vehicles, a double tap that must start WynnBaseActivity once,
 * and the owned-vehicle home for two vehicles: its figures, its stored reservation and its cached
 * health cards. The last test checks that successive fault messages each replace the bottom
 * sheet's content. App singletons are reset after every test, so stored reservations and prefs do
 * not leak into the next one.
 */
package app.talvelor.bike.ui.wynn

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.wynn.health_status.HealthStatusResponse
import app.talvelor.bike.ui.wynn.fragments.WynnHomePageFragment
import app.talvelor.bike.ui.wynn.fragments.WynnWebViewFragment
import app.talvelor.bike.util.LocalStorage
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home's "Own a vehicle" card: the programme's landing without a vehicle, the owned-vehicle home with one (its figures and health cards). */
@RunWith(RobolectricTestRunner::class)
class WynnHomeTest {

    /**
     * JUnit makes a new instance for each test, so this initializer gives every test its own
     * freshly started server.
     */
    private val server = TestHost.start()

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun aRiderWithoutAVehicleSeesTheProgrammesLanding() {
        // With no vehicle ids passed, the server's vehicle list is empty and the helper's final
        // wait passes at once through its bikes.isEmpty() branch.
        val owned = ownedVehicleHome(server)
        Screens.waitFor("the landing") { owned.supportFragmentManager.fragments.any { it is WynnWebViewFragment } }
        val page = owned.findViewById<WebView>(R.id.wynnWebView)
        // lastLoadedUrl is nullable; the !! makes the test fail at once if the web view never
        // loaded a page.
        assertTrue(shadowOf(page).lastLoadedUrl!!.endsWith("/wynn/landing"))
    }

    @Test
    fun aQuickSecondTapOnTheCardOpensTheProgrammeOnce() {
        val home = Screens.home(server)
        Screens.waitFor("the home's cards") { "Own a vehicle" in Screens.texts(home) }
        Screens.tap(home, "Own a vehicle")
        Screens.tap(home, "Own a vehicle")
        Screens.settle()
        // Drains every queued start intent and counts only those aimed at WynnBaseActivity, so
        // unrelated starts do not affect the count; the lazy sequence is consumed once by count().
        val started = generateSequence { shadowOf(home).nextStartedActivity }.filter { it.component?.className == WynnBaseActivity::class.java.name }
        assertEquals(1, started.count())
        // a tap a while later opens it again
        Screens.tap(home, "Own a vehicle")
        // Settling flushes pending work, so the third tap's start is queued before it is read.
        Screens.settle()
        assertEquals(WynnBaseActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun aRiderWithTwoVehiclesSeesTheFirstOnTheOwnedVehicleHome() {
        // The two vehicles become reservations 9001 and 9002. WY0042 has soc 85, odometer 1240 and
        // serviced_at 0; WY0077 has soc 40, odometer 6300 and serviced_at 3000.
        val owned = ownedVehicleHome(server, "WY0042", "WY0077", figures = mapOf(
            "WY0042" to mapOf("soc" to 85, "odometer" to 1240, "serviced_at" to 0),
            "WY0077" to mapOf("soc" to 40, "odometer" to 6300, "serviced_at" to 3000)))
        assertTrue(owned.supportFragmentManager.fragments.any { it is WynnHomePageFragment })
        assertTrue("Last synced just now" in Screens.texts(owned))
        // the reservation that the other owned-vehicle screens read
        assertEquals("9001", LocalStorage.getInstance(owned).activeReservation?.reservationDetails?.reservationID)
        assertEquals("9001", owned.reservationDetails?.reservationDetails?.reservationID)
        // the first vehicle's figures: odometer and range on top, its health cards (next service, battery)
        Screens.waitFor("the health cards") {
            // The expected subtitles fit a 3000 km interval: 0 + 3000 − 1240 = 1760 km due for
            // WY0042, and for WY0077 3000 + 3000 − 6300 = −300, shown below as overdue by 300 km.
            Screens.texts(owned).containsAll(listOf("1240", "68", "Next service", "Due in 1760 km", "Battery", "85% charged"))
        }
        // the service card has no action: a tap on it opens nothing
        val windows = Screens.windows(owned).size
        val started = shadowOf(owned).peekNextStartedActivity()
        Screens.settle(500) // the rider reads the cards as they come
        Screens.tap(owned, "Next service")
        assertEquals(windows, Screens.windows(owned).size)
        assertEquals(started, shadowOf(owned).peekNextStartedActivity())
        // The last health-card request names the first vehicle, which ties the shown cards to
        // WY0042.
        assertEquals("WY0042", server.received("chome/api/v1/wynn-bike-health-card-deatils").last().json()["bike_name"].asString)
        // the second vehicle's own cards, as the home keeps them for that vehicle
        val kept = Gson().fromJson(LocalStorage.getInstance(owned).wynnPrefs.getString("HEALTH_STATUS_RESPONSE", null), HealthStatusResponse::class.java)
        assertEquals(listOf("Overdue by 300 km", "40% charged"),
            kept.cardDetails!!.single { it.bikeName == "WY0077" }.homeCardArray!!.map { it.subtitle })
    }

    @Test
    fun aVehicleNotFoundAfterAFaultMessageAndBackShowEachItsOwnSheet() {
        val owned = ownedVehicleHome(server, "WY0042")
        // Each call below hands the home a fault type with an optional message, in order.
        val faults = FaultTypeObserver(owned)
        fun sheet(): List<String> {
            // Collects, depth first, the text of every shown TextView under a view; any subtree
            // that is not shown is skipped, so text in hidden views of the sheet is not counted.
            fun texts(v: View): List<String> = if (!v.isShown) emptyList() else when (v) {
                is TextView -> listOf(v.text.toString())
                is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else -> emptyList()
            }
            // Reads only the general bottom sheet's dialog window, so the texts of the activity
            // behind it are left out.
            return texts(owned.generalBottomSheet!!.dialog.window!!.decorView)
        }
        val tooFar = "You’re either too far away, or the bike is currently in use. Please move closer or wait for the bike to become available."
        // A NA fault with a message goes first, so the NOT_FOUND sheet has to take over a sheet
        // that is already up.
        faults(Pair(AppConstants.FAULT_TYPE.NA, "Close the seat"))
        faults(Pair(AppConstants.FAULT_TYPE.NOT_FOUND, null))
        Screens.settle()
        assertTrue(sheet().containsAll(listOf("Oops! Unable to connect", tooFar, "Got it")))
        faults(Pair(AppConstants.FAULT_TYPE.NA, "Close the seat"))
        Screens.settle()
        assertTrue("Close the seat" in sheet())
        // The too-far text must be gone, so the sheet shows only the latest fault.
        assertFalse(tooFar in sheet())
    }
}
