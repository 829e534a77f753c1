/*
 * Tests QuickRideEndViewModel against a local StandInServer. Each test starts the server, places
 * the rider, and builds the view model over a repository made from the app's own NetworkModule
 * providers. A test opens a ride through the scan endpoint, ends it through the view model, then
 * asks the server to lock the vehicle. Results come back through callbacks, so every view-model
 * call is followed by awaitMain until the callback has stored its result.
 */
package app.talvelor.bike.ui.endRideShared

import app.talvelor.bike.di.NetworkModule
import app.talvelor.bike.models.endRideShared.QuickRideEndRequest
import app.talvelor.bike.models.endRideShared.QuickRideEndResponse
import app.talvelor.bike.models.endRideShared.ServerLockRequest
import app.talvelor.bike.models.endRideShared.ServerVehicleLockResponse
import app.talvelor.bike.models.requestObjects.UnlockBikeRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.awaitMain
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.resetAppSingletons
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.standAt
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The rides part's job "end the shared ride" (quick ride end): the view model as the app's Hilt graph builds it. */
@RunWith(RobolectricTestRunner::class)
class QuickRideEndViewModelTest {

    private lateinit var server: StandInServer
    /**
     * Rebuilt in start() before each test.
     */
    private lateinit var vm: QuickRideEndViewModel

    @Before
    fun start() {
        server = StandInServer.start()
        // Sets the location fix, push token and ANDROID_ID before any request is made, because the
        // app's requests carry them.
        standAt(12.9784, 77.6408)
        // as DaggerYuluConsumerApplication_HiltComponents_SingletonC$ViewModelCImpl case 15 builds it
        val network = NetworkModule()
        // The repository is wired by hand from the same providers the app uses, so requests go
        // through the app's real Retrofit setup.
        vm = QuickRideEndViewModel(QuickRideEndRepository(network.provideQuickRideEndApis(network.provideRetrofit())))
    }

    @After
    fun stop() {
        server.stop()
        // Runs after the server stops, so the next test's Application starts without this test's
        // singletons.
        resetAppSingletons()
    }

    /** Unlocks a vehicle by its QR code (the scan's request) and gives the ride's journey id. */
    private fun rideOn(code: String): String {
        // blockingGet waits synchronously for the scan's answer, so the ride is open before the
        // test continues.
        val body = RestClient.getInstance().api
            .fetchScannedBikeDetails("application/json", UnlockBikeRequest(bikeQrCode = code, latitude = 12.9784, longitude = 77.6408))
            .blockingGet().string()
        // If the answer has no "bike" object, this throws instead of returning an id.
        return JsonParser.parseString(body).asJsonObject.getAsJsonObject("bike").get("journeyId").asString
    }

    private fun end(journeyId: String, lat: Double, lng: Double, payAndEnd: Boolean = false): Result<Any> {
        // Stays null until the view model's callback runs; awaitMain below polls it.
        var result: Result<Any>? = null
        vm.endQuickRide(QuickRideEndRequest(bikeLat = lat, bikeLong = lng, bikeName = "MRC0002", journeyId = journeyId,
            time = null, payAndEnd = payAndEnd)) { result = it }
        // The !! on the next line is sound only because this wait ends once result is set.
        awaitMain("the end of ride $journeyId") { result != null }
        return result!!
    }

    @Test
    fun endingAtAVeloraCentreBillsTheRideAndTheServerLocksTheVehicle() {
        val journey = rideOn("5000002")
        // getOrThrow rethrows a failed end; a success must be a QuickRideEndResponse, or the cast
        // fails.
        val ended = end(journey, 12.9785, 77.6409).getOrThrow() as QuickRideEndResponse
        assertTrue(ended.insideZone)
        assertEquals("Indiranagar Metro", ended.zoneName)
        // a Miracle in Bengaluru: 15 to unlock + 1 started minute at 3
        assertEquals(18f, ended.billInfo!!.amount)
        // A tolerance of 0.0 demands exactly the billed 18, so nothing else is owed.
        assertEquals(18.0, ended.outstandingBalance!!, 0.0)
        assertEquals(true, ended.showPayNow)

        var lock: Result<Any>? = null
        // The same coordinates and journey as the end, so the lock applies to the ride just
        // billed.
        vm.serverLockToEndRide(ServerLockRequest(12.9785, 77.6409, "MRC0002", journey)) { lock = it }
        awaitMain("the lock") { lock != null }
        assertEquals(1, (lock!!.getOrThrow() as ServerVehicleLockResponse).isLocked)
    }
}
