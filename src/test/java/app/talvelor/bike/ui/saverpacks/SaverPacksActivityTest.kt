package app.talvelor.bike.ui.saverpacks

import android.app.Activity
import android.widget.EditText
import android.widget.ProgressBar
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import com.razorpay.Checkout
import app.talvelor.bike.payment.RazorPayPaymentActivity
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.saverpacks.dialogs.PreSaverPackBuyAlertDialog
import app.talvelor.bike.ui.wallet.MoneyTestSupport.RIDER
import app.talvelor.bike.ui.wallet.MoneyTestSupport.MoneyWalk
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
 * check that a deposit comes first, the deposit sheet, and the invoice of pack and deposit, with a
 * pack's coupon off (a ride's is refused), paid through the gateway (a stand-in: it answers that
 * nothing was paid, then paid where the test has the rider pay). A rider holding the deposit pays
 * packs from the wallet, ticked before the coupon: one that the wallet covers with the coupon off is
 * held at once, the rest of one that it can't cover goes to the gateway.
 */
@RunWith(RobolectricTestRunner::class)
class SaverPacksActivityTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun riderBuysAPackWithTheDepositFirst() {
        val walk = openDepositSheet()
        walk.clickText("Pay ₹250.00").follow(ActionsActivity::class.java)
        walk.waitFor("the invoice") { walk.shown().contains("₹749.00") }
        assertTrue(walk.shown().containsAll(listOf("Commuter pack (30 rides)", "₹499.00", "Security deposit", "₹250.00")))

        // a ride's coupon is refused on the invoice, a pack's comes off what is paid
        walk.type("couponInput", "RIDE20").click("applyButton")
        walk.waitFor("the refusal") { walk.toast() == "RIDE20 can't be used on a saver pack" }
        walk.type("couponInput", "PACK30").click("applyButton")
        // off the pay button's amount and the invoice's total
        walk.waitFor("the discount") { walk.shown().containsAll(listOf("Pay ₹719.00", "Total", "₹719.00")) && "₹749.00" !in walk.shown() }
        // the coupon's applied mark beside it is still, no spinner
        assertTrue(walk.view("loadingView").let { it !is ProgressBar && it.parent === walk.view("couponInput").parent })
        // the wallet's part comes off too: the total, the button and the order are what is left
        walk.clickText("Use wallet balance")
        walk.waitFor("the wallet's share") { walk.shown().containsAll(listOf("-₹30.00", "-₹120.75", "₹598.25", "Pay ₹598.25")) }

        walk.clickText("Pay ₹598.25")
        // the gateway answers unpaid: nothing held, the invoice stays to pay again
        val gateway = walk.gateway()
        val order = walk.server.received("topup/v1/initiate-payment").single().json()
        assertEquals(598.25, order["amount"].asDouble, 0.001)
        assertEquals(30, order["coupon_data"].asJsonObject["coupon_discount_amount"].asInt)
        assertEquals(2, order["promo_plan_id"].asInt)
        assertEquals(250.0, order["securityDepositAmount"].asDouble, 0.001)
        assertEquals("Payment not completed", walk.toast())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).resultCode)
        assertEquals(0.0, walk.server.state["money.deposit.$RIDER"])

        // paid at the gateway the second time: the pack and the deposit are held, the wallet's part taken
        Checkout.payNext()
        walk.clickText("Pay ₹598.25")
        assertEquals(Activity.RESULT_OK, shadowOf(walk.gateway()).resultCode)
        walk.waitFor("the invoice's end") { walk.activity.isFinishing }
        walk.follow(ActionsActivity::class.java)
        walk.waitFor("the money page") { walk.shown().contains("Refundable deposit") }
        assertTrue(walk.shown().containsAll(listOf("₹250.00", "Commuter pack", "Active", "Topup success", "Txn ID: TXN1002")))
        assertEquals(listOf(250.0, 0.0), listOf(walk.server.state["money.deposit.$RIDER"], walk.server.state["money.balance.$RIDER"]))
        @Suppress("UNCHECKED_CAST")
        val held = walk.server.state["money.packs.$RIDER"] as List<Map<String, Any?>>
        assertEquals(listOf("Commuter pack"), held.map { it["title"] })
        @Suppress("UNCHECKED_CAST")
        val history = walk.server.state["money.transactions.$RIDER"] as List<Map<String, Any?>>
        assertEquals(listOf("Commuter pack bought", "₹719.00", "success"), history.first().let { listOf(it["title"], it["total_amount"], it["txn_status"]) })
    }

    @Test
    fun riderTypesAPointOnTheDepositSheetThenAddsAnAmount() {
        val walk = openDepositSheet()
        // the amount holds a point alone, then "+ ₹100.00": the point counts as no amount
        walk.type("etRechargeAmount", ".")
        walk.clickText("+ ₹100.00")
        walk.waitFor("the chip's amount") { (walk.view("etRechargeAmount") as EditText).text.toString() == "100" }
    }

    @Test
    fun riderPaysPacksFromTheWallet() {
        val walk = openMoneyPage(balance = 490.0, deposit = 250.0)
        walk.clickText("View all packs").follow(SaverPacksActivity::class.java)
        val packsScreen = walk.activity
        walk.waitFor("the packs") { walk.shown().containsAll(listOf("Starter pack", "Commuter pack")) }

        // the wallet (₹490) leaves ₹9 of the pack, the coupon then covers that: nothing is left to pay,
        // the wallet pays the pack less the coupon
        walk.clickText("Commuter pack")
        walk.waitFor("the pack's dialog") { walk.shown().contains("Buy for ₹499.00") }
        walk.clickText("Buy for ₹499.00").follow(ActionsActivity::class.java)
        walk.waitFor("the invoice") { walk.shown().containsAll(listOf("Commuter pack (30 rides)", "Wallet balance", "₹490.00")) }
        walk.clickText("Use wallet balance")
        walk.waitFor("the wallet's share") { walk.shown().containsAll(listOf("From wallet", "-₹490.00", "₹9.00")) }
        walk.type("couponInput", "PACK30").click("applyButton")
        walk.waitFor("the discount") { walk.shown().containsAll(listOf("Total", "₹0.00", "Pay ₹0.00")) }
        walk.clickText("Pay ₹0.00")
        walk.waitFor("the wallet's payment") { walk.server.state["money.balance.$RIDER"] == 21.0 }
        assertEquals(2, walk.server.received("topup/v1/promo-plan-applyV2").single().json()["promo_plan_id"].asInt)
        @Suppress("UNCHECKED_CAST")
        val held = walk.server.state["money.packs.$RIDER"] as List<Map<String, Any?>>
        assertEquals(listOf("Commuter pack"), held.map { it["title"] })
        assertTrue(shadowOf(walk.activity).peekNextStartedActivityForResult()?.intent?.component?.className != RazorPayPaymentActivity::class.java.name)
        walk.waitFor("the invoice's end") { walk.activity.isFinishing }

        // the wallet (₹21) can't cover the next one (₹199): the wallet ticked, then the coupon, the rest goes
        // to the gateway; each reload (the wallet ticked or not, the coupon removed) pays what is left, unpaid
        walk.activity = packsScreen
        walk.clickText("Starter pack")
        walk.waitFor("the pack's dialog") { walk.shown().contains("Buy for ₹199.00") }
        walk.clickText("Buy for ₹199.00").follow(ActionsActivity::class.java)
        walk.waitFor("the invoice") { walk.shown().containsAll(listOf("Starter pack (10 rides)", "₹21.00")) }
        walk.clickText("Use wallet balance")
        walk.waitFor("the wallet's share") { walk.shown().containsAll(listOf("-₹21.00", "₹178.00")) }
        walk.type("couponInput", "PACK30").click("applyButton")
        walk.waitFor("the discount") { walk.shown().contains("Pay ₹148.00") }
        walk.clickText("Pay ₹148.00")
        assertEquals(Activity.RESULT_CANCELED, shadowOf(walk.gateway()).resultCode)
        assertEquals(148.0, walk.server.received("topup/v1/initiate-payment").single().json()["amount"].asDouble, 0.001)
        walk.clickText("Use wallet balance")
        walk.waitFor("the wallet unticked") { walk.shown().containsAll(listOf("-₹30.00", "Pay ₹169.00")) && "-₹21.00" !in walk.shown() }
        walk.clickText("Remove")
        walk.waitFor("the coupon removed") { walk.shown().containsAll(listOf("Total", "₹199.00", "Pay ₹199.00")) && "-₹30.00" !in walk.shown() }
        // the sheet shown while the coupon comes off goes after a second
        walk.settle(1000)
        walk.clickText("Use wallet balance")
        walk.waitFor("the wallet's share") { walk.shown().containsAll(listOf("-₹21.00", "₹178.00", "Pay ₹178.00")) }
        walk.clickText("Pay ₹178.00")
        assertEquals(Activity.RESULT_CANCELED, shadowOf(walk.gateway()).resultCode)
        assertEquals(178.0, walk.server.received("topup/v1/initiate-payment").last().json()["amount"].asDouble, 0.001)
        assertEquals("Payment not completed", walk.toast())
        assertEquals(21.0, walk.server.state["money.balance.$RIDER"])
        assertEquals(1, (walk.server.state["money.packs.$RIDER"] as List<*>).size)

        // a ride spent ₹20 of the wallet meanwhile: the gateway's ₹178 and the ₹1 left don't cover the
        // pack, the order fails and nothing is held or taken
        walk.server.state["money.balance.$RIDER"] = 1.0
        Checkout.payNext()
        walk.clickText("Pay ₹178.00")
        assertEquals(Activity.RESULT_OK, shadowOf(walk.gateway()).resultCode)
        @Suppress("UNCHECKED_CAST")
        val history = walk.server.state["money.transactions.$RIDER"] as List<Map<String, Any?>>
        walk.waitFor("the failure") { history.first()["txn_status"] == "Failed" }
        assertEquals(listOf("Starter pack bought", "₹178.00"), listOf(history.first()["title"], history.first()["total_amount"]))
        assertEquals(1.0, walk.server.state["money.balance.$RIDER"])
        assertEquals(1, (walk.server.state["money.packs.$RIDER"] as List<*>).size)
    }

    @Test
    fun thePackSheetsStayWhenTheScreenIsMadeAgain() {
        val walk = openMoneyPage(balance = 120.75, deposit = 0.0)
        walk.clickText("View all packs").follow(SaverPacksActivity::class.java)
        // the system takes the screen down and makes it again from its saved state, with the sheet that it shows
        fun remake() {
            val saved = Bundle()
            InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(walk.activity, saved)
            walk.activity.finish()
            Screens.follow(walk.activity)
            walk.activity = Robolectric.buildActivity(SaverPacksActivity::class.java, walk.activity.intent).setup(saved).get()
            walk.settle(2000)
        }
        walk.waitFor("the packs") { walk.shown().containsAll(listOf("Starter pack", "Commuter pack")) }
        walk.clickText("Commuter pack")
        walk.waitFor("the pack's dialog") { walk.shown().contains("Buy for ₹499.00") }
        remake()
        assertTrue(walk.shown().containsAll(listOf("Commuter pack", "Buy for ₹499.00")))
        // its buy closes it, the screen made again having no pack picked; picked again, it goes on to the check
        walk.clickText("Buy for ₹499.00")
        walk.waitFor("the sheet closed") { "Buy for ₹499.00" !in walk.shown() }
        walk.clickText("Commuter pack")
        walk.waitFor("the pack's dialog") { walk.shown().contains("Buy for ₹499.00") }
        walk.clickText("Buy for ₹499.00")
        walk.waitFor("the check") { walk.shown().contains("Pay ₹250.00 deposit first") }
        remake()
        val sheet = (walk.activity as SaverPacksActivity).supportFragmentManager.fragments.filterIsInstance<PreSaverPackBuyAlertDialog>().single()
        assertTrue(sheet.isVisible && walk.shown().containsAll(listOf("Pay ₹250.00 deposit first", "Buy now")))
    }

    @Test
    fun theCrossClosesThePackSheet() {
        val walk = openMoneyPage(balance = 120.75, deposit = 0.0)
        walk.clickText("View all packs").follow(SaverPacksActivity::class.java)
        walk.waitFor("the packs") { walk.shown().contains("Commuter pack") }
        walk.clickText("Commuter pack")
        walk.waitFor("the pack's dialog") { walk.shown().contains("Buy for ₹499.00") }
        walk.click("ivClose")
        walk.waitFor("the sheet closed") { "Buy for ₹499.00" !in walk.shown() }
    }

    /** A rider with no deposit picks the Commuter pack; the server's check asks for the deposit first. */
    private fun openDepositSheet(): MoneyWalk {
        val walk = openMoneyPage(balance = 120.75, deposit = 0.0)
        walk.clickText("View all packs").follow(SaverPacksActivity::class.java)
        walk.waitFor("the packs") { walk.shown().containsAll(listOf("Starter pack", "Commuter pack")) }
        walk.clickText("Commuter pack")
        walk.waitFor("the pack's dialog") { walk.shown().contains("Buy for ₹499.00") }
        walk.clickText("Buy for ₹499.00")
        walk.waitFor("the check") { walk.shown().contains("Pay ₹250.00 deposit first") }
        walk.clickText("Buy now")
        walk.waitFor("the deposit sheet") { walk.shown().contains("Pay ₹250.00") }
        return walk
    }
}
