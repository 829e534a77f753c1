package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.lease.models.BookLeaseResponse
import app.talvelor.bike.lease.models.LtrEstimateResponse
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.requestObjects.LtrBillEstimateRequest
import app.talvelor.bike.models.responseobjects.RequestOrderDetailsResponse
import app.talvelor.bike.ui.ltr.nextValue
import app.talvelor.bike.ui.ltr.placeRiderAt
import app.talvelor.bike.ui.ltr.resetAppSingletons
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.LtrRoutes
import standin.server.StandInServer

/** Buying a rental (estimate, booking checks, booking) and extending a running one. */
@RunWith(RobolectricTestRunner::class)
class LtrBookingTest {

    private lateinit var server: StandInServer
    private val here = LatLng(12.97, 77.59)

    @Before
    fun start() {
        server = StandInServer.start()
        placeRiderAt(here.latitude, here.longitude)
    }

    @After
    fun clear() = resetAppSingletons()

    /**
     * Runs fetchBillEstimate for the given number of days at here, with every other request field
     * fixed, and returns the estimate that estimateResult publishes next.
     */
    private fun estimate(viewModel: LtrBookingViewModel, days: Int) = viewModel.estimateResult.nextValue {
        viewModel.fetchBillEstimate(LtrBillEstimateRequest(here.latitude, here.longitude, 3, 0, days, false, true))
    }

    @Test
    fun estimateThenBookTheRentalAndItIsThenExtendedNotBookedAgain() {
        val booking = LtrBookingViewModel(0)
        val onboarding = LtrNewOnboardingViewModel()

        // 1800 equals 12 × 150, the same per-day figure the extension below is charged at.
        val bill = estimate(booking, 12)!!
        assertEquals("1800", bill.plan_price)
        assertFalse(bill.show_recommended_plan)

        // nudgeAlert publishes a pair, the check's name first and the LtrNudgeAlertResponse
        // second; with no rental yet it asks for no popup.
        val check = onboarding.nudgeAlert.nextValue { onboarding.fetchEstimate(here, 3) } as Pair<*, *>
        assertEquals("limit_check", check.first)
        assertEquals(false, (check.second as LtrNudgeAlertResponse).show_popup)

        val booked = onboarding.sdDetails.nextValue {
            onboarding.makeCallToBookLease(here, 3, 3030, 0)
        } as BookLeaseResponse
        assertTrue(booked.reservation_created)
        // The order id the app got must be the one the server stored for the guest lease, so the
        // booking really reached the server.
        assertEquals(booked.order_id, (server.state["ltr.routes"] as LtrRoutes).lease("guest").orderId)

        // with a rental booked, the booking check stops a second one
        val again = onboarding.nudgeAlert.nextValue { onboarding.fetchEstimate(here, 3) } as Pair<*, *>
        assertEquals(true, (again.second as LtrNudgeAlertResponse).show_popup)

        // once it runs, 10 more days are an order of 10 x 150
        (server.state["ltr.routes"] as LtrRoutes).lease("guest").status = "RESERVED"
        val order = onboarding.extendOrderDetails.nextValue {
            onboarding.submitEstimate(3015, 3, 10, here)
        } as RequestOrderDetailsResponse
        assertEquals(1500.0, order.amount, 0.0)
        // single() also fails if the extension was sent zero times or more than once.
        assertEquals(10, server.received("s/submit-lease-extend-requests").single().json().get("days").asInt)
        assertEquals(false, onboarding.loading.value)
    }

    @Test
    fun refusedEstimateBookingAndExtensionClearTheLoadersAndPostNoOrder() {
        val booking = LtrBookingViewModel(0)
        val onboarding = LtrNewOnboardingViewModel()

        // a vehicle without rental plans: the estimate is cleared
        assertNull(booking.estimateResult.nextValue {
            booking.fetchBillEstimate(LtrBillEstimateRequest(here.latitude, here.longitude, 1, 0, 12, false, true))
        })

        // a plan of another vehicle: no booking is published, the loaders stop
        assertEquals(false, onboarding.leaseStatusLoading.nextValue { onboarding.makeCallToBookLease(here, 5, 3030, 0) })
        // Still null, because the refused booking published nothing.
        assertNull(onboarding.sdDetails.value)
        assertNull((server.state["ltr.routes"] as LtrRoutes).lease("guest"))

        // nothing running to extend: no order to pay
        assertNull(onboarding.extendOrderDetails.nextValue { onboarding.submitEstimate(3015, 3, 10, here) })
        assertEquals(false, onboarding.loading.value)
    }
}
