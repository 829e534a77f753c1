package app.talvelor.bike.ui.ridehistory

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.di.NetworkModule
import app.talvelor.bike.models.endRideShared.QuickRideEndRequest
import app.talvelor.bike.models.requestObjects.UnlockBikeRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.awaitMain
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.resetAppSingletons
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.standAt
import app.talvelor.bike.ui.ridehistory.viewmodel.RideDetailsViewModel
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
        standAt(12.9784, 77.6408)
    }

    @After
    fun stop() {
        server.stop()
        resetAppSingletons()
    }

    /** A ride through the app's calls: unlocked by QR, ended at the Koramangala centre. */
    private fun ride(code: String, bike: String): String {
        val unlocked = RestClient.getInstance().api
            .fetchScannedBikeDetails("application/json", UnlockBikeRequest(bikeQrCode = code, latitude = 12.9784, longitude = 77.6408))
            .blockingGet().string()
        val journey = JsonParser.parseString(unlocked).asJsonObject.getAsJsonObject("bike").get("journeyId").asString
        val network = NetworkModule()
        runBlocking {
            network.provideQuickRideEndApis(network.provideRetrofit())
                .endRideForShared(QuickRideEndRequest(bikeLat = 12.9352, bikeLong = 77.6245, bikeName = bike, journeyId = journey, time = null))
        }
        return journey
    }

    @Test
    fun theScreenListsEndedRidesNewestFirst() {
        ride("YUL0001", "MVA0001")
        ride("YUL0002", "MRC0002")
        val activity = Robolectric.buildActivity(ActionsActivity::class.java,
            Intent().putExtra("OPEN_FRAG", FragmentConstants.rideHistoryFragmentName)).setup().get()
        val list by lazy { activity.findViewById<RecyclerView>(R.id.rvRideHistory)!! }
        awaitMain("the rides") { activity.findViewById<View>(R.id.rvRideHistory)?.visibility == View.VISIBLE && list.childCount == 2 }
        fun row(i: Int, id: Int) = list.getChildAt(i).findViewById<TextView>(id)!!.text.toString()
        assertEquals("Indiranagar Metro to Koramangala 5th Block", row(0, R.id.tv_ride_title))
        assertEquals("\u20b918.00", row(0, R.id.tv_ride_fare)) // the Miracle: 15 + 3
        assertEquals("\u20b912.00", row(1, R.id.tv_ride_fare)) // the Move: 10 + 2
        assertEquals("1 min", row(1, R.id.tv_ride_date))
    }

    @Test
    fun aRidesBillAddsTheUnlockFeeTheMinutesAndTheOutOfZoneFee() {
        val journey = ride("YUL0001", "MVA0001")
        val vm = RideDetailsViewModel(0) // as the details screen's ViewModelFactoryKT builds it
        vm.fetchRideHistory(hashMapOf("id" to journey))
        awaitMain("the bill") { vm.rideHistoryData.value != null }
        val bill = vm.rideHistoryData.value!!
        assertEquals(listOf("Unlock fee", "Ride time (1 min x \u20b92.00)", "Total"), bill.invoices!!.map { it.title })
        assertEquals(12, bill.final_amount)
        assertEquals("Koramangala 5th Block", bill.end_zone)

        // a ride the rider doesn't have: the server's message, and no bill
        val other = RideDetailsViewModel(0)
        other.fetchRideHistory(hashMapOf("id" to "1"))
        awaitMain("the refusal") { other.resultLiveData.value != null }
        assertEquals("No ended ride 1", other.resultLiveData.value)
        assertEquals(null, other.rideHistoryData.value)
    }
}
