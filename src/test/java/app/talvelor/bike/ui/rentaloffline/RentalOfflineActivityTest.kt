package app.talvelor.bike.ui.rentaloffline

import android.content.Intent
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.ltr.awaitMain
import app.talvelor.bike.ui.ltr.placeRiderAt
import app.talvelor.bike.ui.ltr.resetAppSingletons
import app.talvelor.bike.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.talvelor.bike.R
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.Screens
import app.talvelor.bike.ui.ltr.LtrScreens
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.SecureSharedPreferences
import standin.server.LtrRoutes
import standin.server.StandInServer
import app.talvelor.bike.TestHost

/** The offline-rental screen asks the server whether it is back before it drives the vehicle. */
@RunWith(RobolectricTestRunner::class)
class RentalOfflineActivityTest {

    /**
     * Assigned in start, before any test body runs.
     */
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = TestHost.start()
        placeRiderAt(12.9716, 77.5946)
    }

    @After
    fun clear() = resetAppSingletons()

    /**
     * Polls until the activity or the application has a started intent and returns that intent.
     */
    private fun nextStarted(activity: RentalOfflineActivity): Intent {
        var next: Intent? = null
        awaitMain("the next screen") {
            // The activity is checked first, then the application, because the next screen may be
            // started from either context.
            next = shadowOf(activity).nextStartedActivity
                ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next != null
        }
        // Once awaitMain has returned on a true condition, next holds an intent.
        return next!!
    }

    @Test
    fun unreachableServerLeadsToTheServerDownScreen() {
        val activity = Robolectric.buildActivity(RentalOfflineActivity::class.java).setup().get()
        // Stopped only after setup, so the screen opens normally and only the tap's request finds
        // no server.
        server.stop()
        Screens.tap(activity.binding.actionButton)
        val next = nextStarted(activity)
        // The intent's component holds a class name, so the expected class is compared by its
        // name.
        assertEquals(ActionsActivity::class.java.name, next.component!!.className)
        assertEquals(FragmentConstants.serverDownDialogFragmentName, next.getStringExtra("OPEN_FRAG"))
    }

    @Test
    fun eventsThatTheServerRefusesStayKeptWhenItIsBack() {
        val activity = Robolectric.buildActivity(RentalOfflineActivity::class.java).setup().get()
        // the server is back but fails to save the events that the screen sends
        server.state["shared.eventsRefused"] = true
        Screens.tap(activity.binding.actionButton)
        val next = nextStarted(activity)
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals(1, server.received("chome/api/v2/track-event").size)
        // the button's event was not sent: it is kept for the next time
        assertEquals(listOf("RENTAL_OFFLINE_NA"), LocalStorage.getInstance(RuntimeEnvironment.getApplication()).downtimeEventList.map { it.eventName })
    }
}
