package app.talvelor.bike.ui.wynn

import android.net.ConnectivityManager
import android.webkit.WebView
import app.talvelor.bike.TestHost
import app.talvelor.bike.R
import app.talvelor.bike.ui.SocialScreens
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.ui.wynn.fragments.WynnHomePageFragment
import app.talvelor.bike.ui.wynn.fragments.WynnWebViewFragment
import app.talvelor.bike.util.LocalStorage
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The home's "Own a vehicle" card: the programme's landing without a vehicle, the owned-vehicle home with one. */
@RunWith(RobolectricTestRunner::class)
class WynnHomeTest {

    private var server: StandInServer? = null

    @After
    fun stop() {
        server?.stop()
        TestHost.resetAppSingletons()
    }

    private fun ownAVehicle(seed: (StandInServer) -> Unit): SocialScreens {
        val app = RuntimeEnvironment.getApplication()
        val rider = AccountTestSupport.Rider { s -> AccountTestSupport.signedInRider(s, LocalStorage.getInstance(app)); seed(s) }
        server = rider.server
        val screens = SocialScreens(rider.activity)
        screens.waitFor("the home's cards") { "Own a vehicle" in screens.texts() }
        screens.clickText("Own a vehicle")
        screens.waitFor("the owned-vehicle screen") { shadowOf(screens.activity).peekNextStartedActivity() != null }
        screens.follow()
        // the device: a network callback registered while online hears of the default network at once
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(cm.activeNetwork!!) }
        return screens
    }

    private fun SocialScreens.fragments() = (activity as FragmentActivity).supportFragmentManager.fragments

    @Test
    fun aRiderWithoutAVehicleSeesTheProgrammesLanding() {
        val screens = ownAVehicle { }
        screens.waitFor("the landing") { screens.fragments().any { it is WynnWebViewFragment } }
        val page = screens.activity.findViewById<WebView>(R.id.wynnWebView)
        assertTrue(shadowOf(page).lastLoadedUrl!!.endsWith("/wynn/landing"))
    }

    @Test
    fun aRiderWithTwoVehiclesSeesTheFirstOnTheOwnedVehicleHome() {
        val screens = ownAVehicle { s ->
            s.state["wynn.vehicles.501"] = mutableListOf(
                mutableMapOf<String, Any?>("reservation_id" to "9001", "bike_name" to "WY0042", "journey_id" to null),
                mutableMapOf<String, Any?>("reservation_id" to "9002", "bike_name" to "WY0077", "journey_id" to null))
        }
        screens.waitFor("the owned-vehicle home") { screens.fragments().any { it is WynnHomePageFragment } && "WY0042" in screens.texts() }
        assertTrue("Last synced just now" in screens.texts())
        // the reservation that the other owned-vehicle screens read
        assertEquals("9001", LocalStorage.getInstance(screens.activity).activeReservation?.reservationDetails?.reservationID)
    }
}
