/*
 * Tests pausing an open ride from the home map through JourneyWithDestinationSearchViewModel.
 * Before each test the server's "rides.journeys" state is seeded with open ride 5001 on MVA0001,
 * the device state is stored, and then the view model is built. Pause and extend requests answer
 * through resultLiveData, nudgesLiveData and preRideLiveData. canUserPauseRideMiracle returns a
 * Flow, which is collected on its own thread while the test thread drives the main looper.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.CanUserPauseResponse
import app.talvelor.bike.models.UserPauseData
import app.talvelor.bike.models.requestObjects.CanUserPauseRequest
import app.talvelor.bike.models.requestObjects.ExtendPauseRequest
import app.talvelor.bike.models.requestObjects.PauseJourneyRequest
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomeMapZonesTest.Companion.await
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomeMapZonesTest.Companion.awaitTrue
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomeMapZonesTest.Companion.resetAppSingletons
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomeMapZonesTest.Companion.riderDevice
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Pausing a ride from the home map, through JourneyWithDestinationSearchViewModel. */
@RunWith(RobolectricTestRunner::class)
class HomePauseRideTest {

    private lateinit var server: StandInServer
    private lateinit var vm: JourneyWithDestinationSearchViewModel
    /**
     * This point is both the ride's seeded start and every request's location.
     */
    private val at = LatLng(12.9352, 77.6245)

    @Before
    fun start() {
        server = StandInServer.start()
        riderDevice(at)
        // An open ride on MVA0001, as the rides part keeps it.
        @Suppress("UNCHECKED_CAST")
        (server.state["rides.journeys"] as MutableMap<String, Any>)["5001"] = mutableMapOf<String, Any>(
            "journey_id" to "5001", "bike_name" to "MVA0001", "bike_category" to 1,
            "start_lat" to at.latitude, "start_lng" to at.longitude, "open" to true
        )
        vm = JourneyWithDestinationSearchViewModel()
    }

    @After
    fun stop() {
        server.stop()
        resetAppSingletons()
    }

    /**
     * pauseEndTime is in epoch seconds, since callers pass currentTimeMillis / 1000 plus an
     * offset.
     */
    private fun pause(until: Long) = PauseJourneyRequest().apply {
        journeyId = "5001"; bikeName = "MVA0001"; lock = 1; latitude = at.latitude; longitude = at.longitude
        pauseEndTime = until
    }

    @Test
    fun refusedPausesAndExtensions() {
        // A pause that ends before now: the screen gets the retry message, no pause data.
        vm.requestForPauseJourney(pause(System.currentTimeMillis() / 1000 - 60))
        // An end 60 s in the past is refused and the generic retry text is posted.
        assertEquals("Oops! Something went wrong, please try again.", await(vm.resultLiveData))
        assertNull(vm.nudgesLiveData.value)

        // This pause ends ten minutes from now.
        val until = System.currentTimeMillis() / 1000 + 600
        vm.requestForPauseJourney(pause(until))
        await(vm.nudgesLiveData)
        // Extending to an earlier end is refused, a later one is taken.
        vm.requestForExtendPause(ExtendPauseRequest().apply { journeyId = "5001"; pause_end_time = until - 60 })
        // An end 60 s earlier than the current pause end is refused with status 422.
        assertEquals(422, (await(vm.preRideLiveData) as BaseResponse).status)
        // Clearing is required because await returns at once on a non-null value; otherwise the
        // next check would read the 422 again.
        vm.preRideLiveData.value = null
        // An end 900 s later than the current pause end is accepted with status 200.
        vm.requestForExtendPause(ExtendPauseRequest().apply { journeyId = "5001"; pause_end_time = until + 900 })
        assertEquals(200, (await(vm.preRideLiveData) as BaseResponse).status)
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    @Test
    fun pauseCheckWithoutABluetoothLinkAnswersNothing() {
        val request = CanUserPauseRequest().apply {
            bikeName = "MVA0001"; journeyId = "5001"; latitude = at.latitude; longitude = at.longitude; lock = 1
        }
        var answers: List<CanUserPauseResponse?> = emptyList()
        // Collecting on a separate thread keeps the test thread free to run the main looper
        // through awaitTrue. toList waits for the flow to complete, and withTimeout caps that wait
        // at 5 s.
        val collector = Thread { answers = runBlocking { withTimeout(5000) { vm.canUserPauseRideMiracle(request, null).toList() } } }
        collector.start()
        // The thread ends when the flow completes; on a timeout the list stays empty and the next
        // assertion fails.
        awaitTrue { !collector.isAlive }
        // One null answer: the vehicle's details are kept, the pause itself is never asked.
        assertEquals(listOf<CanUserPauseResponse?>(null), answers)
        assertEquals("MVA0001", vm.sharedRideDetails?.bikeName)
        // The vehicle's Bluetooth details are asked for exactly once, by bike name.
        assertEquals("MVA0001", server.received("s/get-bike-ble-details").single().json().get("bike_name").asString)
        assertTrue(server.received("shared/api/v1/can-user-pause").isEmpty())
        // Loading ends as false even though no pause request was made.
        assertEquals(false, vm.loadingLiveData.value)
    }
}
