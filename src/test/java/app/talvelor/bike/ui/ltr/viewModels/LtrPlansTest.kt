package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.ltrRecommendationModel.LtrRecommendationModel
import app.talvelor.bike.models.requestObjects.BikeCategoryRequest
import app.talvelor.bike.models.requestObjects.EndLeaseRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.ltr.firstOf
import app.talvelor.bike.ui.ltr.placeRiderAt
import app.talvelor.bike.ui.ltr.resetAppSingletons
import app.talvelor.bike.ui.ltr.nextValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.LtrRoutes
import standin.server.StandInServer

/** Plans of a vehicle and the "rent again" recommendation, as the plan screens load them. */
@RunWith(RobolectricTestRunner::class)
class LtrPlansTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
        placeRiderAt(12.97, 77.59)
    }

    @After
    fun clear() = resetAppSingletons()

    @Test
    fun aVehicleWithoutRentalPlansGetsNoneAndTheLoaderStops() {
        val viewModel = LtrNewOnboardingViewModel()
        // a vehicle without rental plans: the screen gets null and leaves its loader
        assertNull(viewModel.ltrPlans.nextValue {
            viewModel.fetchLtrAvailablePlans(BikeCategoryRequest(12.97, 77.59, 1))
        })
        assertEquals(false, viewModel.loading.value)
    }

    @Test
    fun recommendationFollowsTheLastEndedRental() {
        val viewModel = LtrNewOnboardingViewModel()
        // Each call asks the view model again and takes the first value it yields; the nullable
        // cast keeps a null answer null instead of failing.
        fun recommendation() = firstOf { viewModel.getRecommendedPopupDetails(3) } as LtrRecommendationModel?
        assertEquals(false, recommendation()!!.showRecmPopup)

        // a 15-day rental, ended at a station
        val lease = (server.state["ltr.routes"] as LtrRoutes).startLease("guest", 3, 15)
        // blockingGet waits for the end to be answered, so the server holds the ended lease before
        // the next recommendation is read.
        RestClient.getInstance().api.endLtrSubscriptionAtZone(EndLeaseRequest().apply { orderId = lease.orderId })
            .blockingGet()
        val popup = recommendation()!!
        assertTrue(popup.showRecmPopup!!)
        assertEquals(3015, popup.recmdPopup!!.lastPlanCard!!.planId)
        assertEquals(3030, popup.recmdPopup!!.recommendedCard!!.planId)
        // last() picks the request made after the rental ended; its billing_type_id is the 3
        // passed to getRecommendedPopupDetails.
        assertEquals(3, server.received("yltr/api/v1/recommended-popup-v2").last().json().get("billing_type_id").asInt)
    }
}
