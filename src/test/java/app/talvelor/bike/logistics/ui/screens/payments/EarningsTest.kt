/*
 * Takes one order through delivery and checks that its earning shows in today's earnings, the
 * daily history tab and the order's details. Each of these is read through a view model against
 * the test server. Delivery is completed directly through the repository with the correct drop
 * OTP. The expected amount is then formatted from the server's stored earning. History loads are
 * started by launching generated closures on the view model's scope and are awaited through
 * loadingState. The second test sends a history request the server refuses and checks that loading
 * still ends.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.TestHost
import app.talvelor.bike.logistics.LogisticsTestSupport.awaitMain
import app.talvelor.bike.logistics.LogisticsTestSupport.partnerWithOffer
import app.talvelor.bike.logistics.LogisticsTestSupport.repository
import app.talvelor.bike.logistics.LogisticsTestSupport.resetAppSingletons
import app.talvelor.bike.logistics.LogisticsTestSupport.toTheDoor
import app.talvelor.bike.logistics.ui.screens.orderpage.OrderPageViewModel
import app.talvelor.bike.models.ondc.UserEarningApiRequest
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusRequest
import app.talvelor.bike.models.ondc.payment.EarningHistoryRequest
import app.talvelor.bike.models.ondc.payment.OrderDetailByIdRequest
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The logistics part's job "earnings": a delivered order shows in today's earnings, the history and the order's details. */
@RunWith(RobolectricTestRunner::class)
class EarningsTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = TestHost.start()
    }

    @After
    fun stop() {
        server.stop()
        resetAppSingletons()
    }

    @Suppress("UNCHECKED_CAST")
    private fun order(id: Long) = (server.state["logistics.orders"] as Map<Long, Map<String, Any?>>)[id]!!

    @Test
    fun aDeliveredOrderIsEarned() {
        val id = partnerWithOffer(12.9716, 77.5946)
        toTheDoor(id)
        runBlocking {
            // getOrThrow makes a refused OTP fail the test here, rather than later as a missing
            // earning.
            repository().updateOrderStatus(UpdateOrderStatusRequest(null, null, "otp_verify", order(id)["drop_otp"] as String, orderId = id)).getOrThrow()
        }
        // Locale.US keeps a decimal point whatever the machine's locale. For example, an earning
        // of 45.5 gives "₹45.50".
        val earned = String.format(Locale.US, "₹%.2f", order(id)["earning"] as Double)

        // the earnings screen
        val orders = OrderPageViewModel(repository())
        orders.getUserEarnings(UserEarningApiRequest("en", 12.98, 77.60))
        awaitMain { orders.userEarnings.value != null }
        // With one delivered order, today's title value and the current balance both equal its
        // earning.
        assertEquals(earned, orders.userEarnings.value!!.titleValue)
        assertEquals(earned, orders.userEarnings.value!!.currentBalance)

        // the history's Daily tab, as its screen launches it
        val history = EarningHistoryViewModel(repository())
        // Requests page 1 at offset 0 of the daily history, tagged "Daily". endReached and
        // itemCounts are then read under that key.
        history.viewModelScope.launch(block = EarningHistoryViewModelGetEarningHistoryClosure(history, EarningHistoryRequest(12.98, 77.60, "daily", 1, 0), "Daily"))
        awaitMain { !history.loadingState.value }
        // single() requires exactly one day of earnings, holding exactly one transaction.
        val day = history.dailyHistoryState.value!!.earning_data!!.single()
        assertEquals(earned, day.earning_amount)
        assertEquals(id, day.transactions.single().order_id)
        // one page only: the tab's end is reached
        assertEquals(true, history.endReached["Daily"])
        // Only the Daily tab was loaded, so the weekly state stays unset.
        assertNull(history.weeklyHistoryState.value)

        // the order's details from the history
        orders.fetchOrderDetails(OrderDetailByIdRequest(id))
        // The details fetched by id arrive in mutableLocation, so that is what the wait watches.
        awaitMain { orders.mutableLocation.value != null }
        assertEquals("order_delivered", orders.mutableLocation.value!!.order_status)
        // The earning must match the server's stored value exactly.
        assertEquals(order(id)["earning"] as Double, orders.mutableLocation.value!!.orderEarning, 0.0)
    }

    @Test
    fun aRefusedHistoryRequestStillEndsTheLoading() {
        partnerWithOffer(12.9716, 77.5946)
        val history = EarningHistoryViewModel(repository())
        // The server refuses this yearly request, and the flow must still end the loading state.
        history.viewModelScope.launch(block = EarningHistoryViewModelGetEarningHistoryClosure(history, EarningHistoryRequest(12.98, 77.60, "yearly", 4, 0), "Yearly"))
        awaitMain { !history.loadingState.value }
        // The refusal leaves _historyLoaded unset.
        assertNull(history._historyLoaded.value)
        // The Daily tab's item count stays at 0 after a refused request for another tab.
        assertEquals(0L, history.itemCounts["Daily"])
    }
}
