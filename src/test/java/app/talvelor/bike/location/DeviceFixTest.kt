package app.talvelor.bike.location

import android.app.Activity
import app.talvelor.bike.TestHost
import app.talvelor.bike.services.FireBaseMessagingService
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.ui.onboarding.AccountTestSupport.waitUntil
import app.talvelor.bike.ui.splash.SplashActivity
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The device's location reaches the app as Play services' fused provider hands it on (here the
 * stand-in over Android's LocationManager): the home asks for its cards where the GPS fix puts the
 * rider.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceFixTest {

    private lateinit var server: StandInServer

    @After
    fun stop() {
        server.stop()
        AccountTestSupport.forgetApplication()
        TestHost.resetAppSingletons()
    }

    /**
     * Requests with latitude 0.0 are dropped, and each remaining request's latitude is paired with
     * its longitude.
     */
    private fun cardsAsked() = server.received("chome/api/v3/home-page-assets").map { it.json() }
        .filter { it["latitude"].asDouble != 0.0 }.map { it["latitude"].asDouble to it["longitude"].asDouble }

    @Test
    fun theHomeAsksForItsCardsWhereTheDeviceIs() {
        server = TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        // The token is handed to a freshly created messaging service before sign-in.
        Robolectric.buildService(FireBaseMessagingService::class.java).create().get().onNewToken("device-push-token-1")
        AccountTestSupport.signedInRider(server, LocalStorage.getInstance(app))
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // On each pass, if the current activity started another, that one is built, set up and
        // made current. The chain from the splash is followed until the map home exists and a
        // located card request has arrived.
        waitUntil("the home's cards") {
            shadowOf(activity).nextStartedActivity?.let {
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
            }
            activity is MapWithJourneyActivity && cardsAsked().isNotEmpty()
        }
        // Exactly one located request must have been sent, at RIDER_LATITUDE and RIDER_LONGITUDE.
        assertEquals(listOf(TestHost.RIDER_LATITUDE to TestHost.RIDER_LONGITUDE), cardsAsked())
    }
}
