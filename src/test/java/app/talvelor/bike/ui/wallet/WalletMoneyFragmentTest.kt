package app.talvelor.bike.ui.wallet

import android.app.Activity
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.wallet.MoneyTestSupport.RIDER
import app.talvelor.bike.ui.wallet.MoneyTestSupport.openMoneyPage
import app.talvelor.bike.TestHost
import com.razorpay.Checkout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Adding money from the money page: the top-up shows what it pays (the deposit due and the
 * amount), a coupon comes off the total (a ride's coupon does not), and the payment reaches the
 * gateway with the deposit and the coupon it carries (a stand-in: it answers that nothing was paid,
 * unless the test has the rider pay there); a top-up paid at the gateway reaches the wallet, the
 * coupon's discount with it, and the history under the id that the rider is shown.
 */
@RunWith(RobolectricTestRunner::class)
class WalletMoneyFragmentTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun riderAddsMoneyWithACouponPaidAtTheGateway() {
        val walk = openMoneyPage(balance = 80.0)
        walk.click("add_money_btn").follow(ActionsActivity::class.java)
        val topUp = (walk.activity as ActionsActivity).supportFragmentManager.fragments.filterIsInstance<WalletMoneyFragment>().single()
        walk.waitFor("the top-up") { topUp.adapter.itemCount > 0 && walk.shown().contains("₹350.00") }
        // no deposit yet: the deposit due (250) and the smallest top-up (100)
        assertTrue(walk.shown().containsAll(listOf("₹ 80.00", "Security deposit", "₹250.00", "₹350.00")))
        // the coupon's "applied" mark shows only while a coupon is applied
        assertFalse(topUp.iv_coupon_applied!!.isShown)

        // an empty amount is refused
        walk.type("et_custom_top_up", "₹").click("payNow")
        assertEquals("Amount cannot be 0", walk.toast())
        walk.type("et_custom_top_up", "₹240")
        walk.waitFor("the new total") { walk.shown().contains("₹490.00") }

        // no code: the rider is asked for one
        walk.click("btn_apply_entered_coupon")
        assertEquals("Please enter a coupon code", walk.toast())
        // an unknown code and a ride's coupon show the server's refusal, a top-up's its discount on the total
        walk.type("et_coupon_code", "BOGUS1").click("btn_apply_entered_coupon")
        walk.waitFor("the refusal") { walk.shown().contains("Invalid coupon code") }
        walk.type("et_coupon_code", "ride20").click("btn_apply_entered_coupon")
        walk.waitFor("the refusal") { walk.shown().contains("RIDE20 can't be used here: On your next ride") }
        walk.type("et_coupon_code", "TopUp50").click("btn_apply_entered_coupon")
        walk.waitFor("the discount") { walk.shown().contains("-₹50.00") }
        assertTrue(walk.shown().containsAll(listOf("Coupon TOPUP50 applied: ₹50.00 off", "₹440.00")) && topUp.iv_coupon_applied!!.isShown)
        // "+ ₹150" (₹390): the total without the discount, and the coupon's line and message go; applied again, it comes off
        walk.click("tvWalletSecondOption").waitFor("the new total") { walk.shown().contains("₹640.00") }
        assertTrue(walk.shown().none { it == "-₹50.00" || it.startsWith("Coupon TOPUP50") } && !topUp.iv_coupon_applied!!.isShown)
        walk.click("btn_apply_entered_coupon").waitFor("the discount") { walk.shown().containsAll(listOf("-₹50.00", "₹590.00")) }
        // a code refused then leaves TopUp50 applied: its line stays with the Total that has its discount off
        walk.type("et_coupon_code", "BOGUS1").click("btn_apply_entered_coupon")
        walk.waitFor("the refusal") { walk.shown().contains("Invalid coupon code") }
        assertTrue(walk.shown().containsAll(listOf("-₹50.00", "₹590.00")))

        // paid at the gateway: the order carries the total, the deposit and the coupon; the wallet gets the ₹390 chosen
        Checkout.payNext()
        assertEquals(Activity.RESULT_OK, shadowOf(walk.click("payNow").gateway()).resultCode)
        val order = walk.server.received("topup/v1/initiate-payment").single().json()
        assertEquals(listOf(590.0, 250.0, 11.0), listOf(order["amount"], order["securityDepositAmount"], order["coupon_data"].asJsonObject["coupon_id"]).map { it.asDouble })
        walk.follow(ActionsActivity::class.java)
        walk.waitFor("the new balance") { walk.shown().contains("Wallet ₹470.00 + E-cash ₹30.00") }
        assertEquals(listOf(470.0, 250.0), listOf(walk.server.state["money.balance.$RIDER"], walk.server.state["money.deposit.$RIDER"]))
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
        walk.clickText("OK, got it")
        assertEquals(listOf(380.75, 250.0), listOf(walk.server.state["money.balance.$RIDER"], walk.server.state["money.deposit.$RIDER"]))
        @Suppress("UNCHECKED_CAST")
        val history = walk.server.state["money.transactions.$RIDER"] as List<Map<String, Any?>>
        assertEquals(listOf(listOf("Money added to wallet", "₹260.00", "success", "TXN1001")), history.map { listOf(it["title"], it["total_amount"], it["txn_status"], it["txn_id"]) })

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
