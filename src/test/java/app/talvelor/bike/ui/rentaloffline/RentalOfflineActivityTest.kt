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

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = TestHost.start()
        placeRiderAt(12.9716, 77.5946)
    }

    @After
    fun clear() = resetAppSingletons()

    private fun nextStarted(activity: RentalOfflineActivity): Intent {
        var next: Intent? = null
        awaitMain("the next screen") {
            next = shadowOf(activity).nextStartedActivity
                ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next != null
        }
        return next!!
    }

    @Test
    fun theServerDownDialogLeadsToTheOfflineRentalUntilTheServerIsBack() {
        // a device's media player reads the length of the server-down screen's sounds
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1200, 0) }
        val app = RuntimeEnvironment.getApplication()
        AccountTestSupport.signedInRider(server, LocalStorage.getInstance(app))
        // the rider's running rental, as the device kept it from the last home visit
        val lease = (server.state["ltr.routes"] as LtrRoutes).startLease("501", 5, 15)
        SecureSharedPreferences(app, null).saveLeaseStatus(
            RestClient.getInstance().api.getLeaseStatusNew(LatLngRequest(12.9716, 77.5946)).blockingGet().data)
        server.state["server.offline"] = true

        val screens = LtrScreens().open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (screens.activity !is RentalOfflineActivity) {
            var next = screens.nextStarted()
            val end = System.currentTimeMillis() + 10_000
            while (next == null && System.currentTimeMillis() < end) { screens.settle(200); next = screens.nextStarted() }
            next ?: break
            // with the back end down the home never settles here; the server-down screen replaces it
            if (next.component!!.className != MapWithJourneyActivity::class.java.name) screens.open(next)
        }
        assertEquals(listOf("SplashActivity", "OnBoardingActivity", "ActionsActivity", "RentalOfflineActivity"), screens.screens)
        assertTrue(screens.texts().containsAll(listOf("You can continue riding", "LTR5" + lease.orderId)))

        screens.clickText("Show QR")
        val qr = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.qr_code_image)!!
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(800, (qr.drawable as BitmapDrawable).bitmap.width)
        ShadowDialog.getLatestDialog().dismiss()

        server.state["server.offline"] = false
        screens.clickText("Connect")
        var next: Intent? = null
        screens.waitFor("the app again") { screens.nextStarted()?.also { next = it } != null }
        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        assertTrue(screens.activity.isFinishing)
    }

    @Test
    fun unreachableServerLeadsToTheServerDownScreen() {
        val activity = Robolectric.buildActivity(RentalOfflineActivity::class.java).setup().get()
        server.stop()
        activity.binding.actionButton.performClick()
        val next = nextStarted(activity)
        assertEquals(ActionsActivity::class.java.name, next.component!!.className)
        assertEquals(FragmentConstants.serverDownDialogFragmentName, next.getStringExtra("OPEN_FRAG"))
    }
}
