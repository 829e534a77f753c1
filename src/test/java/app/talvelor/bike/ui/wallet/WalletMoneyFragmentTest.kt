package app.talvelor.bike.ui.wallet

import android.app.Activity
import app.talvelor.bike.payment.RazorPayPaymentActivity
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.wallet.MoneyTestSupport.RIDER
import app.talvelor.bike.ui.wallet.MoneyTestSupport.openMoneyPage
import app.talvelor.bike.TestHost
import com.razorpay.Checkout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Adding money from the money page: the top-up shows what it pays (the deposit due and the
 * amount), a coupon comes off the total (a ride's coupon does not), and the payment reaches the
 * gateway with the deposit it carries (a stand-in: it answers that nothing was paid, unless the
 * test has the rider pay there); a top-up paid at the gateway reaches the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class WalletMoneyFragmentTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun riderAddsMoneyWithACouponAndTheGatewayTakesNone() {
        val walk = openMoneyPage(balance = 120.75)
        walk.click("add_money_btn").follow(ActionsActivity::class.java)
        val topUp = (walk.activity as ActionsActivity).supportFragmentManager.fragments.filterIsInstance<WalletMoneyFragment>().single()
        walk.waitFor("the top-up") { topUp.adapter.itemCount > 0 && walk.shown().contains("₹350.00") }
        // no deposit yet: the deposit due (250) and the smallest top-up (100)
        assertTrue(walk.shown().containsAll(listOf("₹ 120.75", "Security deposit", "₹250.00", "₹350.00")))

        // an empty amount is refused
        walk.type("et_custom_top_up", "₹").click("payNow")
        assertEquals("Amount cannot be 0", walk.toast())
        walk.type("et_custom_top_up", "₹300")
        walk.waitFor("the new total") { walk.shown().contains("₹550.00") }

        // a ride's coupon shows the server's refusal, a top-up's its discount on the total
        walk.type("et_coupon_code", "ride20").click("btn_apply_entered_coupon")
        walk.waitFor("the refusal") { walk.shown().contains("RIDE20 can't be used here: On your next ride") }
        walk.type("et_coupon_code", "topup50").click("btn_apply_entered_coupon")
        walk.waitFor("the discount") { walk.shown().contains("-₹50.00") }
        assertTrue(walk.shown().containsAll(listOf("Coupon TOPUP50 applied: ₹50.00 off", "₹500.00")))
        assertEquals("TOPUP50", walk.server.state["money.coupon.$RIDER"])

        // the rider's details are complete: paying goes on to the gateway with the total
        walk.click("payNow")
        var checkout: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        walk.waitFor("the gateway") {
            checkout = shadowOf(walk.activity).nextStartedActivityForResult
            checkout?.intent?.component?.className == RazorPayPaymentActivity::class.java.name
        }
        val order = walk.server.received("topup/v1/initiate-payment").single().json()
        assertEquals(500.0, order["amount"].asDouble, 0.001)
        // the deposit that the top-up shows goes with it
        assertTrue(order["isSecurityDeposit"].asBoolean)
        assertEquals(250.0, order["securityDepositAmount"].asDouble, 0.001)
        val gateway = Robolectric.buildActivity(RazorPayPaymentActivity::class.java, checkout!!.intent).setup().get()
        walk.settle()
        assertEquals("Payment not completed", walk.toast())
        assertTrue(gateway.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).resultCode)
        assertEquals(120.75, walk.server.state["money.balance.$RIDER"])
    }

    @Test
    fun riderAddsMoneyPaidAtTheGatewayThenOnceLeftUnpaid() {
        val walk = openMoneyPage(balance = 120.75, deposit = 250.0)
        walk.click("add_money_btn").follow(ActionsActivity::class.java)
        walk.waitFor("the top-up") { walk.shown().contains("Add to wallet") }
        // less than the smallest top-up is refused
        walk.type("et_custom_top_up", "₹50").click("payNow")
        assertEquals("Minimum recharge amount is 100.0", walk.toast())

        // ₹260, and the rider pays it at the gateway: the money page shows the new balance
        walk.type("et_custom_top_up", "₹260")
        walk.waitFor("the new total") { walk.shown().contains("₹260.00") }
        Checkout.payNext()
        assertEquals(Activity.RESULT_OK, shadowOf(walk.click("payNow").gateway()).resultCode)
        walk.follow(ActionsActivity::class.java)
        walk.waitFor("the new balance") { walk.shown().contains("Wallet ₹380.75 + E-cash ₹30.00") }
        assertTrue(walk.shown().containsAll(listOf("Topup success", "Txn ID: TXN1001")))
        assertEquals(listOf(380.75, 250.0), listOf(walk.server.state["money.balance.$RIDER"], walk.server.state["money.deposit.$RIDER"]))
        @Suppress("UNCHECKED_CAST")
        val history = walk.server.state["money.transactions.$RIDER"] as List<Map<String, Any?>>
        assertEquals(listOf(listOf("Money added to wallet", "₹260.00", "success")), history.map { listOf(it["title"], it["total_amount"], it["txn_status"]) })

        // ₹150 more, left unpaid at the gateway: nothing changes
        walk.click("add_money_btn").follow(ActionsActivity::class.java)
        walk.waitFor("the top-up") { walk.shown().contains("Add to wallet") }
        walk.type("et_custom_top_up", "₹150")
        walk.waitFor("the new total") { walk.shown().contains("₹150.00") }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(walk.click("payNow").gateway()).resultCode)
        assertEquals("Payment not completed", walk.toast())
        assertEquals(1, walk.server.received("topup/v1/check-payment-status").size)
        assertEquals(listOf(380.75, 1), listOf(walk.server.state["money.balance.$RIDER"], history.size))
    }
}
