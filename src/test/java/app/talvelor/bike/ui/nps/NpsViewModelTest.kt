package app.talvelor.bike.ui.nps

import app.talvelor.bike.models.nps.NpsDataRequest
import app.talvelor.bike.models.nps.UpdateNpsRatingRequest
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.awaitMain
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.resetAppSingletons
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.standAt
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The rides part's job "NPS": the survey is fetched, the score sent, then the reasons; each answer once. */
@RunWith(RobolectricTestRunner::class)
class NpsViewModelTest {

    private lateinit var server: StandInServer
    private val vm = NpsViewModel()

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

    /** The flow's one value, collected off the main thread while the main looper runs the app's callbacks. */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> Flow<T>.one(): T {
        val job = GlobalScope.async(Dispatchers.IO) { first() }
        awaitMain { job.isCompleted }
        return job.getCompleted()
    }

    @Test
    fun refusedAnswersComeBackAsNull() {
        // a score out of 0..10, and reasons for a rating the server doesn't know
        assertNull(vm.updateRating(UpdateNpsRatingRequest(1, "11", 2, "ride_end")).one())
        assertNull(vm.sendingUserFeedback(424242L, "", listOf(10)).one())
    }
}
