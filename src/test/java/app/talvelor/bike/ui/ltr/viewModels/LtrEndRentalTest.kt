package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ArrayBaseResponseMeta
import app.talvelor.bike.ui.ltr.nextValue
import app.talvelor.bike.ui.ltr.placeRiderAt
import app.talvelor.bike.ui.ltr.resetAppSingletons
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Ending a rental that the server does not know (the end-subscription screen's confirm). */
@RunWith(RobolectricTestRunner::class)
class LtrEndRentalTest {

    private lateinit var server: StandInServer
    private val here = LatLng(12.9716, 77.5946)

    @Before
    fun start() {
        server = StandInServer.start()
        placeRiderAt(here.latitude, here.longitude)
    }

    @After
    fun clear() = resetAppSingletons()

    @Test
    fun endRefusedByTheServerReachesTheScreenAsAnError() {
        // no lease read yet: order 0 is sent, which the server does not know
        val viewModel = LtrJourneyViewModel()
        val error = viewModel.apiErrorLiveData.nextValue { viewModel.confirmLeaseEnd(null, here, 3) }
        assertEquals("No running rental with order 0", error!!.second)
        assertEquals(false, viewModel.journeyLoaderLiveData.value)
    }

    @Test
    fun refusedFeedbackPopupDetailsStopTheLoader() {
        // the rating popup's details answered with a failed status: the journey's loader stops
        val viewModel = LtrJourneyViewModel()
        viewModel.journeyLoaderLiveData.value = true
        assertEquals(false, viewModel.journeyLoaderLiveData.nextValue {
            FeedbackPopupSuccessHandler(viewModel)(ArrayBaseResponseMeta("Try again later", 500, null))
        })
    }
}
