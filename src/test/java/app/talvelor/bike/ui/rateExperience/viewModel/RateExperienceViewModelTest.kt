/*
 * Builds an ended ride on the server, then rates it through
 * RateExperienceViewModel.submitJourneyFeedBack. The steps must run in order: unlocking the bike
 * through RestClient yields the journey id, the quick-ride-end API from NetworkModule ends that
 * journey inside runBlocking, and only then is feedback sent for it. The test reads the server's
 * "rides.journeys" state and its received "chome/api/v2/feedback" requests.
 */
package app.talvelor.bike.ui.rateExperience.viewModel

import app.talvelor.bike.di.NetworkModule
import app.talvelor.bike.models.endRideShared.QuickRideEndRequest
import app.talvelor.bike.models.requestObjects.RateRideFeedFackRequest
import app.talvelor.bike.models.requestObjects.UnlockBikeRequest
import app.talvelor.bike.retrofit.RestClient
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
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The rides part's job "rate the ride experience": the rating of an ended ride reaches the server. */
@RunWith(RobolectricTestRunner::class)
class RateExperienceViewModelTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
        // The unlock and end-ride requests below carry these same coordinates.
        standAt(12.9784, 77.6408)
    }

    @After
    fun stop() {
        server.stop()
        resetAppSingletons()
    }

    @Test
    fun theRatingOfAnEndedRideIsStoredWithIt() {
        // blockingGet waits for the unlock response; its bike.journeyId names the ride that the
        // later calls refer to.
        val unlocked = RestClient.getInstance().api
            .fetchScannedBikeDetails("application/json", UnlockBikeRequest(bikeQrCode = "5000002", latitude = 12.9784, longitude = 77.6408))
            .blockingGet().string()
        val journey = JsonParser.parseString(unlocked).asJsonObject.getAsJsonObject("bike").get("journeyId").asString
        // NetworkModule is built by hand here, and its provideRetrofit feeds
        // provideQuickRideEndApis.
        val network = NetworkModule()
        // runBlocking waits for the suspending end-ride call, so the ride has ended before it is
        // rated.
        runBlocking {
            network.provideQuickRideEndApis(network.provideRetrofit())
                .endRideForShared(QuickRideEndRequest(bikeLat = 12.9784, bikeLong = 77.6408, bikeName = "MRC0002", journeyId = journey, time = null))
        }
        // The journey id is a string in the unlock response and is sent here as a Long.
        RateExperienceViewModel.submitJourneyFeedBack(RateRideFeedFackRequest().apply {
            setRating(4); setJourneyId(journey.toLong()); setKeyToImprove(listOf("Brakes"))
        })
        @Suppress("UNCHECKED_CAST")
        val ride = (server.state["rides.journeys"] as Map<String, Map<String, Any>>)[journey]!!
        // the server records a request once its handler has run
        awaitMain("the rating") { ride["rating"] != null && server.received("chome/api/v2/feedback").isNotEmpty() }
        // The rating of 4 set above is stored on the journey.
        assertEquals(4, ride["rating"])
        // single() shows that one feedback request was sent; keyToImprove travels as the JSON
        // array key_to_improve.
        assertEquals("Brakes", server.received("chome/api/v2/feedback").single().json()["key_to_improve"].asJsonArray[0].asString)
    }
}
