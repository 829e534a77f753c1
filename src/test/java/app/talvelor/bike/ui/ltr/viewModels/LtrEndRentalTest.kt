package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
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
import standin.server.LtrRoutes
import standin.server.StandInServer

/** Ending a running rental at a station (the end-subscription screen's confirm). */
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

    private fun readLease(viewModel: LtrJourneyViewModel) = viewModel.reservationLiveData.nextValue {
        viewModel.getLeaseStatus(LatLngRequest(here.latitude, here.longitude))
    } as LeaseStatusResponse

    @Test
    fun confirmedEndClosesTheRentalAndTheLeaseIsReadAgain() {
        val lease = (server.state["ltr.routes"] as LtrRoutes).startLease("guest", 5, 30)
        lease.status = "LIVE"
        val viewModel = LtrJourneyViewModel()
        assertEquals(lease.orderId, readLease(viewModel).reservationDetailsModel!!.orderId)
        assertEquals(LtrJourneyViewModel.UserStatus.BIKE_ATTACHED, viewModel.userStatus)

        val after = viewModel.reservationLiveData.nextValue {
            viewModel.confirmLeaseEnd(null, here, 3)
        } as LeaseStatusResponse
        assertEquals("NA", after.reservationStatus)
        assertEquals(LtrJourneyViewModel.UserStatus.NOTHING, viewModel.userStatus)
        assertEquals(lease.orderId, server.received("yltr/api/v1/end-lease-at-zone").single().json().get("order_id").asInt)
        assertEquals(false, viewModel.loadingLiveData2.value)
    }

    @Test
    fun endRefusedByTheServerReachesTheScreenAsAnError() {
        // no lease read yet: order 0 is sent, which the server does not know
        val viewModel = LtrJourneyViewModel()
        val error = viewModel.apiErrorLiveData.nextValue { viewModel.confirmLeaseEnd(null, here, 3) }
        assertEquals("No running rental with order 0", error!!.second)
        assertEquals(false, viewModel.loadingLiveData2.value)
    }
}
