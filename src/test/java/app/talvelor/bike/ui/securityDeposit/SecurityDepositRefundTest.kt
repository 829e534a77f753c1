package app.talvelor.bike.ui.securityDeposit

import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.wallet.MoneyTestSupport.RIDER
import app.talvelor.bike.ui.wallet.MoneyTestSupport.openMoneyPage
import app.talvelor.bike.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A rider holding a deposit asks for it back from the money page: the server's refund nudge,
 * its pre-refund check to confirm, the refund, and the refund details screen listing it.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityDepositRefundTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun riderAsksForTheDepositBack() {
        val walk = openMoneyPage(deposit = 250.0)
        assertTrue(walk.shown().containsAll(listOf("Refundable deposit", "Tap to ask for a refund", "₹250.00")))

        walk.click("rlRefundRequestLayout")
        walk.waitFor("the pre-refund check") { walk.shown().contains("Refund ₹250.00?") }
        walk.clickText("Request refund")
        walk.follow(ActionsActivity::class.java)
        walk.waitFor("the refund details") { walk.shown().contains("Security deposit refund") }
        assertTrue(walk.shown().containsAll(listOf("₹250.00", "pending")))
        assertEquals(0.0, walk.server.state["money.deposit.$RIDER"])
        assertEquals(1, walk.server.received("sd/api/v1/pre-sd-refund-check").size)
    }
}
