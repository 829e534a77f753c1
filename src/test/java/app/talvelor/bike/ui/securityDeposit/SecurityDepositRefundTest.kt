package app.talvelor.bike.ui.securityDeposit

import android.app.Instrumentation
import android.os.Bundle
import app.talvelor.bike.models.InitiateSDRefundResponse
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.ridehistory.adapters.InvoiceDetailsAdapter
import app.talvelor.bike.ui.securityDeposit.fragments.SDRefundDetailsFragment
import app.talvelor.bike.ui.wallet.MoneyTestSupport.RIDER
import app.talvelor.bike.ui.wallet.MoneyTestSupport.open
import app.talvelor.bike.ui.wallet.MoneyTestSupport.openMoneyPage
import app.talvelor.bike.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A rider holding a deposit asks for it back from the money page: the server's refund nudge,
 * its pre-refund check (closed once with its ✕, which refunds nothing), the refund, the refund
 * details screen listing it, and the page's card of the refund in progress opening it again.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityDepositRefundTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun riderAsksForTheDepositBack() {
        val walk = openMoneyPage(deposit = 250.0)
        val home = walk.activity
        assertTrue(walk.shown().containsAll(listOf("Refundable deposit", "Tap to ask for a refund", "₹250.00")))

        // the question closed with its ✕: the server is told, nothing is refunded
        walk.clickText("Tap to ask for a refund")
        walk.waitFor("the pre-refund check") { walk.shown().contains("Refund ₹250.00?") }
        walk.click("iv_close")
        walk.waitFor("the dismissal") { walk.server.received("sd/api/v1/initiate-sd-refund").size == 1 }
        walk.settle(500)
        assertEquals("dismiss", walk.server.received("sd/api/v1/initiate-sd-refund").single().json()["action"].asString)
        assertEquals(250.0, walk.server.state["money.deposit.$RIDER"])
        assertFalse(walk.shown().contains("Refund ₹250.00?"))

        walk.clickText("Tap to ask for a refund")
        walk.waitFor("the pre-refund check") { walk.shown().contains("Refund ₹250.00?") }
        walk.clickText("Request refund")
        walk.follow(ActionsActivity::class.java)
        walk.waitFor("the refund details") { walk.shown().contains("Security deposit refund") }
        assertTrue(walk.shown().containsAll(listOf("₹250.00", "Pending")))
        assertEquals(0.0, walk.server.state["money.deposit.$RIDER"])
        assertEquals(2, walk.server.received("sd/api/v1/pre-sd-refund-check").size)

        // back on the money page, opened again: the refund's card opens its details
        walk.activity.finish()
        walk.activity = home
        walk.clickText("Home")
        walk.clickText("Money")
        walk.waitFor("the refund's card") { walk.shown().contains("Refund in progress") }
        walk.clickText("Refund in progress")
        walk.follow(ActionsActivity::class.java)
        walk.waitFor("the refund details") { walk.shown().containsAll(listOf("Security deposit refund", "Pending")) }
    }

    @Test
    fun theRefundIsListedOnceAfterThePhoneTurns() {
        val walk = openMoneyPage(deposit = 250.0)
        walk.clickText("Tap to ask for a refund")
        walk.waitFor("the pre-refund check") { walk.shown().contains("Refund ₹250.00?") }
        walk.clickText("Request refund")
        walk.follow(ActionsActivity::class.java)
        walk.waitFor("the refund details") { walk.shown().containsAll(listOf("Security deposit refund", "Pending")) }
        val before = walk.shown()
        // the phone turns: the system keeps the screen's state and its view models, takes it down and makes it again
        val turned = walk.activity
        val state = Bundle().also { Instrumentation().callActivityOnSaveInstanceState(turned, it) }
        val kept = (turned as ActionsActivity).onRetainNonConfigurationInstance()
        turned.finish()
        val again = Robolectric.buildActivity(ActionsActivity::class.java, turned.intent)
        shadowOf(again.get()).setLastNonConfigurationInstance(kept)
        walk.activity = again.setup(state).get()
        walk.waitFor("the first page again") { walk.server.received("sd/api/v3/sd-refund-transaction-details").size == 2 }
        walk.settle(1000)
        // the refund is listed once, as before the turn
        assertEquals(before, walk.shown())
    }

    @Test
    fun riderWithNoRefundSeesNoneListed() {
        // the link to the refund details (ParseDeepLinkActivity's "sdRefundDetails"), for a rider who never asked
        val walk = open("sdRefundDetails")
        assertEquals(ActionsActivity::class.java, walk.activity.javaClass)
        val details = (walk.activity as ActionsActivity).supportFragmentManager.fragments.filterIsInstance<SDRefundDetailsFragment>().single()
        walk.waitFor("the first page") { walk.server.received("sd/api/v3/sd-refund-transaction-details").isNotEmpty() }
        walk.settle(1000)
        // the loading row is gone and no refund is listed
        assertTrue(details.transactionList.isEmpty())
        assertEquals(0, (details.adapter as InvoiceDetailsAdapter).itemCount)
        assertFalse(walk.activity.isFinishing)
    }

    @Test
    fun theCardsReloadWithNoRefundKeepsTheScreen() {
        val walk = open("sdRefundDetails")
        val details = (walk.activity as ActionsActivity).supportFragmentManager.fragments.filterIsInstance<SDRefundDetailsFragment>().single()
        walk.waitFor("the first page") { walk.server.received("sd/api/v3/sd-refund-transaction-details").isNotEmpty() }
        walk.settle(1000)
        // the refund card's request answered "refund_detail": the details are asked again, from an empty list
        details.handleInitiateSdRefund(InitiateSDRefundResponse("refund_detail", null, null))
        walk.waitFor("the first page again") { walk.server.received("sd/api/v3/sd-refund-transaction-details").size == 2 }
        walk.settle(1000)
        assertTrue(details.transactionList.isEmpty())
        assertFalse(walk.activity.isFinishing)
    }
}
