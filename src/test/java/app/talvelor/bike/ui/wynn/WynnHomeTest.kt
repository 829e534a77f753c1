package app.talvelor.bike.ui.wynn

import android.webkit.WebView
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.wynn.fragments.WynnHomePageFragment
import app.talvelor.bike.ui.wynn.fragments.WynnWebViewFragment
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home's "Own a vehicle" card: the programme's landing without a vehicle, the owned-vehicle home with one. */
@RunWith(RobolectricTestRunner::class)
class WynnHomeTest {

    private val server = TestHost.start()

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun aRiderWithoutAVehicleSeesTheProgrammesLanding() {
        val owned = ownedVehicleHome(server)
        Screens.waitFor("the landing") { owned.supportFragmentManager.fragments.any { it is WynnWebViewFragment } }
        val page = owned.findViewById<WebView>(R.id.wynnWebView)
        assertTrue(shadowOf(page).lastLoadedUrl!!.endsWith("/wynn/landing"))
    }

    @Test
    fun aRiderWithTwoVehiclesSeesTheFirstOnTheOwnedVehicleHome() {
        val owned = ownedVehicleHome(server, "WY0042", "WY0077")
        assertTrue(owned.supportFragmentManager.fragments.any { it is WynnHomePageFragment })
        assertTrue("Last synced just now" in Screens.texts(owned))
        // the reservation that the other owned-vehicle screens read
        assertEquals("9001", LocalStorage.getInstance(owned).activeReservation?.reservationDetails?.reservationID)
        assertEquals("9001", owned.reservationDetails?.reservationDetails?.reservationID)
    }
}
