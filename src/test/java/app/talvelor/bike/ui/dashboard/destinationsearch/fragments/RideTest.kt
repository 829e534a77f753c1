package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.dialogs.pauseRide.PauseRideBottomSheet
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.endRideShared.GuidingDialogToQuickRideEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.util.concurrent.ConcurrentHashMap

/**
 * A ride from the launcher: the returning rider's running ride (MVA0001, ten minutes) is on the
 * home's card, which opens the ride map; the rider pauses it for 15 minutes, resumes it, ends it at
 * the Koramangala centre, sees the summary of the server's bill and answers its NPS survey. The
 * rider's new fix goes to the server as the ride's track.
 */
@RunWith(RobolectricTestRunner::class)
class RideTest {

    private lateinit var server: StandInServer

    @After
    fun stop() {
        server.stop()
        TestHost.resetAppSingletons()
    }

    /** A finger's press and release on a view whose touch listener takes the tap (AnimateButtonOnTouchListener), a while after the last. */
    private fun press(view: View) {
        Screens.settle(1200)
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0f, 0f, 0))
        Screens.settle(1500)
    }

    /** The confirmation sheet among the shown dialogs: another sheet (the ride's NPS) may come after it. */
    private fun confirmSheet(text: String) {
        var confirm: View? = null
        Screens.waitFor("\"$text\"") {
            confirm = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.bt_confirm) != null }?.findViewById(R.id.bt_confirm)
            confirm != null
        }
        press(confirm!!)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun pauseResumeEndAndRateTheRide() {
        server = TestHost.start()
        (server.state["rides.journeys"] as MutableMap<String, Any>)["5001"] = ConcurrentHashMap<String, Any>(mapOf(
            "journey_id" to "5001", "rider" to "9876500001", "bike_name" to "MVA0001", "qr_code" to "1000001",
            "bike_category" to 1, "bike_group" to 1, "start_ms" to System.currentTimeMillis() - 600_000,
            "start_lat" to 12.9352, "start_lng" to 77.6245, "open" to true))
        val home = Screens.home(server)
        Screens.waitFor("the ride's card") { "Ride on MVA0001" in Screens.texts(home) }
        Screens.tap(home, "Ride on MVA0001")
        lateinit var map: MapWithRideFragment
        Screens.waitFor("the ride map with the server's ride") {
            home.supportFragmentManager.fragments.filterIsInstance<MapWithRideFragment>().firstOrNull()
                ?.takeIf { it.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.journeyId == "5001" }?.also { map = it } != null
        }
        // the device: a new fix where the rider stands, by the Koramangala centre
        shadowOf(home.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.9352; longitude = 77.6245; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        Screens.waitFor("the fix on the map") { map.currentLatLng != null }
        // the ride's track: the fix goes to the server
        Screens.waitFor("the tracked fix") { server.received("shared/api/v1/track-ride-real-time").any { it.json().get("journey_id")?.asString == "5001" } }

        // pause: confirm, then 15 minutes on the pause sheet
        press(map.binding.bottomSheetLayout)
        confirmSheet("Do you want to pause your ride?")
        lateinit var sheet: PauseRideBottomSheet
        Screens.waitFor("the pause sheet") { map.childFragmentManager.fragments.filterIsInstance<PauseRideBottomSheet>().firstOrNull()?.also { sheet = it } != null }
        Screens.tap(home, "15 min")
        sheet.binding.btnContinue.performClick()
        val pauses = server.state["home.pauses"] as Map<String, Map<String, Any>>
        Screens.waitFor("the paused ride") { map.hasOpenAndKeepResponse?.isUserInPauseState == true }
        // the app's chosen end (its clock) against the server's start (the server's): 15 minutes, give or take a second
        assertEquals(900.0, ((pauses["5001"]!!["end"] as Long) - (pauses["5001"]!!["start"] as Long)).toDouble(), 1.0)

        // resume
        press(map.binding.zoneInfoLayout)
        confirmSheet("Do you want to resume your ride?")
        Screens.waitFor("the resumed ride") { map.hasOpenAndKeepResponse?.isUserInPauseState == false }
        assertTrue(pauses["5001"]!!.containsKey("resumed"))

        // end, at the centre: the summary shows the server's bill
        press(map.binding.bikeCategoryLayout)
        lateinit var guide: GuidingDialogToQuickRideEnd
        Screens.waitFor("the end-ride guide") { map.childFragmentManager.fragments.filterIsInstance<GuidingDialogToQuickRideEnd>().firstOrNull()?.also { guide = it } != null }
        guide.dialog!!.findViewById<View>(R.id.btnSecond)!!.performClick()
        Screens.waitFor("the summary") { shadowOf(home).peekNextStartedActivity()?.component?.className == ActionsActivity::class.java.name }
        val summary = Screens.follow(home)
        val ride = (server.state["rides.journeys"] as Map<String, Map<String, Any>>)["5001"]!!
        assertEquals(false, ride["open"])
        Screens.waitFor("the bill and the survey") {
            Screens.texts(summary).containsAll(listOf("Koramangala 5th Block to Koramangala 5th Block, 11 min: \u20b932.00",
                "How likely are you to recommend Velora to a friend?"))
        }

        // NPS: a 3, for the fare
        Screens.tap(summary, "3")
        Screens.tap(summary, "Fare")
        Screens.tap(summary, "Submit")
        Screens.waitFor("the score and its reason") { server.received("shared/api/v1/update-nps-tags").isNotEmpty() }
        assertEquals(3, server.received("shared/api/v1/update-rating").last().json().get("rating").asInt)
    }
}
