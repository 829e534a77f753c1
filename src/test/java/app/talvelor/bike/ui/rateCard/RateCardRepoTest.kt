/*
 * Tests RateCardRepo, which fetches the rate card for the position that standAt gives the device.
 * It calls "s/getTariffStats" with that latitude, then puts the card in rateCardLiveData and the
 * outcome in successLiveData. The first two tests build the repo directly against the server from
 * @Before and wait on the main thread for one of the two LiveData values. The third test replaces
 * that server with TestHost's, opens the home and then the tariff link, and picks another city by
 * tapping screen texts.
 */
package app.talvelor.bike.ui.rateCard

import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.models.responseobjects.RateCardResponse
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.awaitMain
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.resetAppSingletons
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.standAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/** The rides part's job "rate card": the repository fetches the card of the rider's city as it is built. */
@RunWith(RobolectricTestRunner::class)
class RateCardRepoTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() {
        server.stop()
        resetAppSingletons()
    }

    @Test
    fun theCardIsThatOfTheRidersCity() {
        standAt(19.0596, 72.8295)
        val repo = RateCardRepo(RuntimeEnvironment.getApplication())
        // Waits for the card, the value the assertions below read first.
        awaitMain { repo.rateCardLiveData.value != null }
        val card = repo.rateCardLiveData.value as RateCardResponse
        assertEquals(true, repo.successLiveData.value)
        assertEquals("Mumbai", card.selectedCity)
        // The two billing plans, in server order, have unlock charges of 12 and 18.
        assertEquals(listOf(12.0, 18.0), card.billingPlansList.map { it.unlockCharge })
        assertEquals(listOf(1, 2), card.availableBikesList)
        // The rider's latitude reaches the request's query unchanged.
        assertEquals("19.0596", server.received("s/getTariffStats").single().query["lat"])
    }

    @Test
    fun outsideEveryCityThereIsNoCard() {
        standAt(0.0, 0.0)
        val repo = RateCardRepo(RuntimeEnvironment.getApplication())
        // Waits on the success flag, because no card ever arrives here and waiting on the card
        // would time out.
        awaitMain { repo.successLiveData.value != null }
        assertEquals(false, repo.successLiveData.value)
        assertNull(repo.rateCardLiveData.value)
    }

    /** From the /tariff link, the rider taps the city and picks another: the card of that city. */
    @Test
    fun anotherCityChosenOnTheRateCard() {
        // Stops the server from @Before and stores TestHost's in the same field, so @After stops
        // the new one.
        server.stop()
        server = TestHost.start()
        Screens.home(server)
        val card = Screens.link("https://links.rides.example/tariff")
        Screens.waitFor("the rate card of the rider's city") { "Bengaluru" in Screens.texts(card) }
        Screens.tap(card, "Bengaluru")
        Screens.waitFor("the cities") { "Mumbai" in Screens.texts(card) }
        Screens.tap(card, "Mumbai")
        Screens.tap(card, "Done")
        Screens.waitFor("Mumbai's rates") { Screens.texts(card).containsAll(listOf("Mumbai", "\u20b912")) }
        // After Mumbai is picked, the latest request asks for that city's latitude and not the
        // rider's; the first request was made for Bengaluru.
        assertEquals("19.076", server.received("s/getTariffStats").last().query["lat"])
    }
}
