package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.util.concurrent.ConcurrentHashMap

/**
 * A ride from the launcher: the returning rider's running ride (the Miracle MRC0002, ten minutes) is on the
 * home's card, which opens the ride map; the rider pauses it for 30 minutes, resumes it 15 minutes later (the taps'
 * events reach the server through the event worker), tries to end it 1 km from the Koramangala
 * centre (led there instead, the ride going on with its pause and end controls), 200 m from it
 * (tries again, then pays the out-of-zone fee and ends),
 * sees the summary of the server's bill, answers its NPS survey, opens and closes the bill's lines
 * under "Fare details" and rates the ride four stars with two reasons, after which the summary closes
 * (the server holds no popup) to a home without the ride; the Profile tab's ride
 * history shows the ride's bill with its pause charge. The rider's new fix goes to the server as
 * the ride's track. The same ride without a pause, ended in the centre, shows its own lines.
 */
@RunWith(RobolectricTestRunner::class)
class RideTest {

    private lateinit var server: StandInServer

    @After
    fun stop() {
        server.stop()
        TestHost.resetAppSingletons()
    }

    /** A finger on [label] of [home] (a control whose touch listener takes the tap: AnimateButtonOnTouchListener), a while after the last. */
    private fun press(home: android.app.Activity, label: String) {
        Screens.settle(1200)
        Screens.tap(home, label)
        Screens.settle(1000)
    }

    /** A finger on [view], a while after the last tap. */
    private fun press(view: View) {
        Screens.settle(1200)
        Screens.tap(view)
        Screens.settle(1000)
    }

    /** The label shown on a control or line of the screen: a rider sees it and can put a finger on it. */
    private fun shown(home: android.app.Activity, label: String) {
        Screens.waitFor("\"$label\" on the screen") { label in Screens.texts(home) }
        val view = Screens.windows(home).firstNotNullOf { it.findViewWithText(label) }
        assertTrue("\"$label\" is ${view.height} px tall", view.height > 0)
    }

    private fun View.findViewWithText(text: String): View? =
        if (this is android.widget.TextView && this.text.toString() == text && isShown) this
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findViewWithText(text) } }

    /** Ends the ride where the rider stands: the end control, then the guide's end. */
    private fun end(map: MapWithRideFragment, latitude: Double) {
        TestHost.fix(latitude, 77.6245)
        Screens.waitFor("the fix at $latitude") { map.currentLatLng?.latitude == latitude }
        press(map.requireActivity(), "End ride")
        lateinit var guide: GuidingDialogToQuickRideEnd
        Screens.waitFor("the end-ride guide") { map.childFragmentManager.fragments.filterIsInstance<GuidingDialogToQuickRideEnd>().lastOrNull()?.takeIf { it.isAdded }?.also { guide = it } != null }
        Screens.tap(guide.dialog!!.findViewById<View>(R.id.btnSecond)!!)
        Screens.settle(1000)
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

    /** The returning rider's running ride on MRC0002, ten minutes from the Koramangala centre, opened from the home's card. */
    @Suppress("UNCHECKED_CAST")
    private fun rideMap(): Pair<app.talvelor.bike.ui.dashboard.MapWithJourneyActivity, MapWithRideFragment> {
        server = TestHost.start()
        (server.state["rides.journeys"] as MutableMap<String, Any>)["5001"] = ConcurrentHashMap<String, Any>(mapOf(
            "journey_id" to "5001", "rider" to "9876500001", "bike_name" to "MRC0002", "qr_code" to "5000002",
            "bike_category" to 2, "bike_group" to 2, "start_ms" to System.currentTimeMillis() - 600_000,
            "start_lat" to 12.9352, "start_lng" to 77.6245, "open" to true))
        val home = Screens.home(server)
        Screens.waitFor("the ride's card") { "Ride on MRC0002" in Screens.texts(home) }
        Screens.tap(home, "Ride on MRC0002")
        lateinit var map: MapWithRideFragment
        Screens.waitFor("the ride map with the server's ride") {
            home.supportFragmentManager.fragments.filterIsInstance<MapWithRideFragment>().firstOrNull()
                ?.takeIf { it.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.journeyId == "5001" }?.also { map = it } != null
        }
        return home to map
    }

    /** The ride's end: "Fare details" shows the bill's [lines] (on screen, each with its height), a second tap hides them. */
    private fun fareDetails(summary: android.app.Activity, lines: List<String>) {
        Screens.tap(summary, "Fare details")
        lines.forEach { shown(summary, it) }
        Screens.tap(summary, "Fare details")
        assertTrue(Screens.texts(summary).none { it in lines })
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun pauseResumeEndAndRateTheRide() {
        val (home, map) = rideMap()
        // the device: a new fix where the rider stands, by the Koramangala centre
        shadowOf(home.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.9352; longitude = 77.6245; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        Screens.waitFor("the fix on the map") { map.currentLatLng != null }
        // the ride's track: the fix goes to the server
        Screens.waitFor("the tracked fix") { server.received("shared/api/v1/track-ride-real-time").any { it.json().get("journey_id")?.asString == "5001" } }

        // pause: confirm, then 30 minutes on the pause sheet (its chips side by side)
        shown(home, "Pause ride")
        shown(home, "End ride")
        press(home, "Pause ride")
        confirmSheet("Do you want to pause your ride?")
        lateinit var sheet: PauseRideBottomSheet
        Screens.waitFor("the pause sheet") { map.childFragmentManager.fragments.filterIsInstance<PauseRideBottomSheet>().firstOrNull()?.also { sheet = it } != null }
        Screens.tap(home, "30 min")
        Screens.tap(sheet.binding.btnContinue)
        val pauses = server.state["home.pauses"] as Map<String, Map<String, Any>>
        Screens.waitFor("the paused ride") { map.hasOpenAndKeepResponse?.isUserInPauseState == true }
        // the app's chosen end (its clock) against the server's start (the server's): 30 minutes, give or take a second
        assertEquals(1800.0, ((pauses["5001"]!!["end"] as Long) - (pauses["5001"]!!["start"] as Long)).toDouble(), 1.0)
        // 15 minutes of the pause pass (the server's clock is the wall clock): the ride and its pause began 15 minutes earlier
        val journeys = server.state["rides.journeys"] as Map<String, MutableMap<String, Any>>
        journeys["5001"]!!["start_ms"] = journeys["5001"]!!["start_ms"] as Long - 900_000
        for (key in listOf("start", "end")) (pauses["5001"] as MutableMap<String, Any>)[key] = pauses["5001"]!![key] as Long - 900

        // resume
        shown(home, "Resume ride")
        press(home, "Resume ride")
        confirmSheet("Do you want to resume your ride?")
        Screens.waitFor("the resumed ride") { map.hasOpenAndKeepResponse?.isUserInPauseState == false }
        assertTrue(pauses["5001"]!!.containsKey("resumed"))
        // the taps' events, through the event worker
        val events = server.state["shared.trackedEvents"] as List<*>
        Screens.waitFor("the pause's and resume's events") { events.containsAll(listOf("OR_PAUSE-RIDE_CTA-BTN", "OR_RESUME-RIDE_CTA-BTN")) }

        // end 1 km from the centre: the server's popup leads the rider there; the ride goes on
        val ride = journeys["5001"]!!
        end(map, 12.9442)
        Screens.waitFor("the out-of-zone popup") { "You are outside a Velora Centre" in Screens.texts(home) }
        Screens.tap(home, "Go to Koramangala 5th Block")
        assertEquals(true, ride["open"])
        // the resumed ride goes on: its pause and end controls, not the resume's
        shown(home, "Pause ride")
        shown(home, "End ride")
        assertTrue("Resume ride" !in Screens.texts(home))
        assertTrue(ShadowDialog.getShownDialogs().none { it is app.talvelor.bike.ui.dialog.TransparentProgressDialog && it.isShowing })
        // 200 m from it: try again (refused again), then pay the out-of-zone fee and end
        end(map, 12.9370)
        Screens.waitFor("the popup near the centre") { "Try again" in Screens.texts(home) }
        Screens.tap(home, "Try again")
        Screens.waitFor("the popup again") { "Pay and end" in Screens.texts(home) }
        assertEquals(true, ride["open"])
        Screens.tap(home, "Pay and end")
        confirmSheet("Ending here adds an out-of-zone fee of \u20b950.00")
        Screens.waitFor("the summary") { shadowOf(home).peekNextStartedActivity()?.component?.className == ActionsActivity::class.java.name }
        val summary = Screens.follow(home)
        assertEquals(listOf(false, true), listOf(ride["open"], ride["outside"]))
        Screens.settle(3000)
        Screens.waitFor("the bill and the survey") {
            Screens.texts(summary).containsAll(listOf("Koramangala 5th Block to Outside Velora Centre, 26 min: \u20b9113.00",
                "How likely are you to recommend Velora to a friend?"))
        }

        // NPS: Submit without a score sends nothing; then a 3, for the fare
        Screens.tap(summary, "Submit")
        assertTrue(server.received("shared/api/v1/update-rating").isEmpty())
        Screens.tap(summary, "3")
        Screens.tap(summary, "Fare")
        Screens.tap(summary, "Submit")
        Screens.waitFor("the score and its reason") { server.received("shared/api/v1/update-nps-tags").isNotEmpty() }
        assertEquals(3, server.received("shared/api/v1/update-rating").last().json().get("rating").asInt)
        // the survey's thanks, closed
        Screens.waitFor("the survey's thanks") { "Thanks, we will work on it" in Screens.texts(summary) }
        Screens.tap(summary, "Done")

        // the bill: 15 + 11 ridden minutes at 3.00 + 15 paused minutes at 1.00 + the 50.00 fee; the ride's details show it (before the feedback sheet, which stays over them once sent)
        val lines = listOf("Pause time (15 min x \u20b91.00)", "\u20b915.00", "Out-of-zone fee", "\u20b9113.00")
        fareDetails(summary, lines + listOf("Unlock fee", "Ride time (11 min x \u20b93.00)", "\u20b933.00", "Total"))

        // four stars, and the feedback sheet's reasons
        val rideEnd = (summary as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<RideEndFragment>().single()
        Screens.tap(rideEnd.binding!!.ivStar4)
        Screens.tap(summary, "Feedback")
        Screens.waitFor("the feedback reasons") { "What could have been better?" in Screens.texts(summary) }
        Screens.tap(summary, "Battery ran low")
        Screens.tap(summary, "Fare was higher than expected")
        Screens.tap(summary, "Send feedback")
        Screens.waitFor("the ride's stars") { ride["rating"] == 4 }
        assertEquals(listOf(3, 5), (ride["feedback"] as com.google.gson.JsonObject).getAsJsonArray("other_issues_to_improve").map { it.asInt })
        // the server holds no popup after the stars: the summary closes; the map and the Home tab's card hold no ride
        Screens.waitFor("the summary closed") { summary.isFinishing }
        assertEquals(1, server.received("chome/api/v2/feedback-popup-details").size)
        Screens.waitFor("the map without the ride") { "End ride" !in Screens.texts(home) }
        assertTrue("Pause ride" !in Screens.texts(home))
        Screens.tap(home, "Home")
        Screens.waitFor("the card without the ride") { Screens.texts(home).any { it.endsWith("vehicles near you") } }
        Screens.tap(home, "Profile")
        Screens.waitFor("the Profile tab") { "Ride history" in Screens.texts(home) }
        Screens.tap(home, "Ride history")
        val history = Screens.follow(home) as ActionsActivity
        Screens.waitFor("the ride") { history.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvRideHistory)?.childCount == 1 }
        Screens.tap(history.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvRideHistory)!!.getChildAt(0))
        Screens.waitFor("the ride's bill") { Screens.texts(history).containsAll(lines + "Ride time (11 min x \u20b93.00)") }
        val details = history.supportFragmentManager.fragments.filterIsInstance<app.talvelor.bike.ui.ridehistory.RideDetailsFragment>().single()
        assertEquals(listOf("11 min", "15 min"), details.viewModel.rideHistoryData.value!!.let { listOf(it.ride_time, it.charged_pause_time) })
        // "Email invoice": the server mails it, the dialog says so, its close leaves the details on
        Screens.tap(history, "Email invoice")
        Screens.waitFor("the dialog") { "Invoice sent to email" in Screens.texts(history) }
        assertEquals(true, ride["invoice_mailed"])
        Screens.tap(Screens.windows(history).last().findViewById(R.id.ivClose)!!)
        Screens.waitFor("the dialog closed") { "Invoice sent to email" !in Screens.texts(history) }
        assertTrue("Ride time (11 min x \u20b93.00)" in Screens.texts(history))
    }

    /** The phone turns while the end-ride guide is shown: the system makes it again, and its close closes it. */
    @Test
    fun theEndGuideIsMadeAgainWhenThePhoneTurns() {
        val (home, map) = rideMap()
        Screens.waitFor("a fix on the map") { map.currentLatLng != null }
        press(home, "End ride")
        Screens.waitFor("the end-ride guide") { map.childFragmentManager.fragments.any { it is GuidingDialogToQuickRideEnd } }
        // the phone turns: the system keeps the home's state, takes the home down and makes it again from that state
        val state = android.os.Bundle().also { android.app.Instrumentation().callActivityOnSaveInstanceState(home, it) }
        home.finish()
        Screens.follow(home)
        val again = Robolectric.buildActivity(home.javaClass, home.intent).setup(state).get()
        fun guide() = again.supportFragmentManager.fragments.filterIsInstance<MapWithRideFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<GuidingDialogToQuickRideEnd>().singleOrNull()
        Screens.waitFor("the guide made again") { guide()?.dialog?.findViewById<View>(R.id.btnClose)?.isShown == true }
        // the ride is known now: a second later the on-ride survey comes over the guide, and the rider closes it first
        Screens.waitFor("the survey") { "How likely are you to recommend Velora to a friend?" in Screens.texts(again) }
        press(ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.rv_rating) != null }.findViewById<View>(R.id.iv_close)!!)
        press(guide()!!.dialog!!.findViewById<View>(R.id.btnClose)!!)
        Screens.waitFor("the guide closed") { guide() == null }
    }

    /** A ride without a pause, ended in the Koramangala centre: the fare's lines are the unlock, the ride and the total. */
    @Test
    fun endAnUnpausedRideAndSeeItsFare() {
        val (home, map) = rideMap()
        end(map, 12.9352)
        Screens.waitFor("the summary") { shadowOf(home).peekNextStartedActivity()?.component?.className == ActionsActivity::class.java.name }
        val summary = Screens.follow(home)
        Screens.waitFor("the bill") { "Koramangala 5th Block to Koramangala 5th Block, 11 min: \u20b948.00" in Screens.texts(summary) }
        // the rider closes the ride's survey, which the server asks over the summary
        Screens.waitFor("the survey") { "How likely are you to recommend Velora to a friend?" in Screens.texts(summary) }
        Screens.tap(ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.rv_rating) != null }.findViewById<View>(R.id.iv_close)!!)
        fareDetails(summary, listOf("Unlock fee", "\u20b915.00", "Ride time (11 min x \u20b93.00)", "\u20b933.00", "Total", "\u20b948.00"))
    }
}
