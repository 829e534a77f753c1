package app.talvelor.bike.ui.ridehistory

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.di.NetworkModule
import app.talvelor.bike.models.endRideShared.QuickRideEndRequest
import app.talvelor.bike.models.requestObjects.UnlockBikeRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.awaitMain
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.resetAppSingletons
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.standAt
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The rides part's job "ride history": the screen lists the rider's ended rides, newest first. */
@RunWith(RobolectricTestRunner::class)
class RideHistoryTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
        // This is the same point the unlock requests send as the rider's latitude and longitude.
        standAt(12.9784, 77.6408)
    }

    @After
    fun stop() {
        server.stop()
        resetAppSingletons()
    }

    /** A ride through the app's calls: unlocked by QR, ended at the Koramangala centre. */
    private fun ride(code: String, bike: String): String {
        // blockingGet waits on the RxJava call, so the bike is unlocked before the end request;
        // string() reads the raw reply body.
        val unlocked = RestClient.getInstance().api
            .fetchScannedBikeDetails("application/json", UnlockBikeRequest(bikeQrCode = code, latitude = 12.9784, longitude = 77.6408))
            .blockingGet().string()
        // The end request needs the id from the reply, found at bike.journeyId.
        val journey = JsonParser.parseString(unlocked).asJsonObject.getAsJsonObject("bike").get("journeyId").asString
        // The module is created directly, not through Hilt, and its provider methods are chained
        // by hand to build the API.
        val network = NetworkModule()
        // runBlocking holds the test thread until the end call returns, so each ride is ended
        // before the next ride or the screen starts.
        runBlocking {
            network.provideQuickRideEndApis(network.provideRetrofit())
                .endRideForShared(QuickRideEndRequest(bikeLat = 12.9352, bikeLong = 77.6245, bikeName = bike, journeyId = journey, time = null))
        }
        return journey
    }

    @Test
    fun theScreenListsEndedRidesNewestFirst() {
        // The second ride is the newer one, so it must appear as row 0 and the first ride as row
        // 1.
        ride("1000001", "MVA0001")
        ride("5000002", "MRC0002")
        val activity = Robolectric.buildActivity(ActionsActivity::class.java,
            Intent().putExtra("OPEN_FRAG", FragmentConstants.rideHistoryFragmentName)).setup().get()
        // Lazy, so findViewById runs only after the condition's visibility check has found the
        // list.
        val list by lazy { activity.findViewById<RecyclerView>(R.id.rvRideHistory)!! }
        awaitMain("the rides") { activity.findViewById<View>(R.id.rvRideHistory)?.visibility == View.VISIBLE && list.childCount == 2 }
        fun row(i: Int, id: Int) = list.getChildAt(i).findViewById<TextView>(id)!!.text.toString()
        assertEquals("Indiranagar Metro to Koramangala 5th Block", row(0, R.id.tv_ride_title))
        // Row 0 is the MRC0002 ride started second, and row 1 below it is MVA0001, which is what
        // newest first means here.
        assertEquals("\u20b918.00", row(0, R.id.tv_ride_fare)) // the Miracle: 15 + 3
        assertEquals("\u20b912.00", row(1, R.id.tv_ride_fare)) // the Move: 10 + 2
        assertEquals("1 min", row(1, R.id.tv_ride_date))
    }

    @Test
    fun aRidesDetailsShowItsDateAndBill() {
        val journey = ride("1000001", "MVA0001")
        val activity = Robolectric.buildActivity(ActionsActivity::class.java,
            Intent().putExtra("OPEN_FRAG", FragmentConstants.rideHistoryFragmentName)).setup().get()
        // While the list is absent, the safe call gives null, which is not 1, so polling
        // continues.
        awaitMain("the ride") { activity.findViewById<RecyclerView>(R.id.rvRideHistory)?.childCount == 1 }
        Screens.tap(activity.findViewById<RecyclerView>(R.id.rvRideHistory)!!.getChildAt(0))
        val bill by lazy { activity.findViewById<RecyclerView>(R.id.rvInvoiceDetails)!! }
        // Three invoice rows: the unlock fee, the ride time and the total.
        awaitMain("the bill") { activity.findViewById<View>(R.id.rvInvoiceDetails) != null && bill.childCount == 3 }
        // the ride's start, in the screen's own format (the server sends seconds)
        val started = (server.state["rides.journeys"] as Map<*, *>)[journey] as Map<*, *>
        // start_ms is in milliseconds; integer division gives seconds, for example 1700000000123
        // becomes 1700000000, before the app's own formatter makes the expected text.
        assertEquals(app.talvelor.bike.util.Util.formatDateLong(started["start_ms"] as Long / 1000),
            activity.findViewById<TextView>(R.id.tvRideDate)!!.text.toString())
        assertEquals(journey, activity.findViewById<TextView>(R.id.tvRideId)!!.text.toString())
        // Collects the non-blank texts of every TextView below v, depth first.
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()).filter { it.isNotBlank() }
            else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        assertEquals(listOf("Unlock fee", "\u20b910.00", "Ride time (1 min x \u20b92.00)", "\u20b92.00", "Total", "\u20b912.00"),
            (0 until 3).flatMap { texts(bill.getChildAt(it)).sortedBy { t -> t.startsWith("\u20b9") } })
        // A positive height shows the bill list was laid out, not just filled.
        assert(bill.height > 0)
    }
}
