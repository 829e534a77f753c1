package app.talvelor.bike.ui.saverpacks

import android.app.Activity
import app.talvelor.bike.TestHost
import app.talvelor.bike.payment.RazorPayPaymentActivity
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.wallet.MoneyTestSupport.RIDER
import app.talvelor.bike.ui.wallet.MoneyTestSupport.openMoneyPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A rider without a deposit buys a saver pack from the money page: the packs on sale, the server's
 * check that a deposit comes first, the deposit sheet, and the invoice of pack and deposit paid
 * through the gateway (a stand-in: it answers that nothing was paid).
 */
@RunWith(RobolectricTestRunner::class)
class SaverPacksActivityTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun riderBuysAPackWithTheDepositFirst() {
        val walk = openMoneyPage(balance = 120.75, deposit = 0.0)
        walk.click("add_money_btn").follow(ActionsActivity::class.java)
        walk.waitFor("the top-up") { walk.shown().contains("View all packs") }
        walk.clickText("View all packs").follow(SaverPacksActivity::class.java)
        walk.waitFor("the packs") { walk.shown().containsAll(listOf("Starter pack", "Commuter pack")) }

        walk.clickText("Commuter pack")
        walk.waitFor("the pack's dialog") { walk.shown().contains("Buy for ₹499.00") }
        walk.clickText("Buy for ₹499.00")
        // no deposit held: the server's check asks for it first
        walk.waitFor("the check") { walk.shown().contains("Pay ₹250.00 deposit first") }
        walk.clickText("Buy now")
        walk.waitFor("the deposit sheet") { walk.shown().contains("Pay ₹250.00") }
        walk.clickText("Pay ₹250.00").follow(ActionsActivity::class.java)
        walk.waitFor("the invoice") { walk.shown().contains("₹749.00") }
        assertTrue(walk.shown().containsAll(listOf("Commuter pack (30 rides)", "₹499.00", "Security deposit", "₹250.00")))

        walk.clickText("Pay")
        walk.waitFor("the gateway") {
            shadowOf(walk.activity).peekNextStartedActivityForResult()?.intent?.component?.className == RazorPayPaymentActivity::class.java.name
        }
        val order = walk.server.received("topup/v1/initiate-payment").single().json()
        assertEquals(749.0, order["amount"].asDouble, 0.001)
        assertEquals(2, order["promo_plan_id"].asInt)
        // the gateway answers unpaid: nothing held, the invoice stays to pay again
        val gateway = Robolectric.buildActivity(RazorPayPaymentActivity::class.java,
            shadowOf(walk.activity).nextStartedActivityForResult.intent).setup().get()
        walk.settle()
        assertEquals("Payment not completed", walk.toast())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).resultCode)
        assertEquals(0.0, walk.server.state["money.deposit.$RIDER"])
    }
}
