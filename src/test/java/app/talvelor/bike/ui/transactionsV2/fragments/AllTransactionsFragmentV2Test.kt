package app.talvelor.bike.ui.transactionsV2.fragments

import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity
import app.talvelor.bike.ui.wallet.MoneyTestSupport.MoneyWalk
import app.talvelor.bike.ui.wallet.MoneyTestSupport.RIDER
import app.talvelor.bike.ui.wallet.MoneyTestSupport.openMoneyPage
import com.razorpay.Checkout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import standin.server.StandInServer

/**
 * The transactions history from the money page: its pages, newest first, the next one asked as the
 * rider scrolls down, or the empty state;
 * a failed or pending payment labelled as such.
 */
@RunWith(RobolectricTestRunner::class)
class AllTransactionsFragmentV2Test {

    @After
    fun stop() = TestHost.resetAppSingletons()

    /** A ride's charge as the rides part leaves it in the shared history (newest first). */
    private fun ride(n: Int) = mutableMapOf<String, Any?>(
        "payment_id" to "P$n", "transaction_type" to "journey", "title" to "Ride $n", "sub_type" to "journey",
        "journey_id" to null, "direction" to "debit", "total_amount" to "₹$n.00", "date_time" to "14 Dec 2026",
        "bike_category" to 0, "txn_status" to "success", "txn_id" to "T$n", "img_url" to "http://127.0.0.1:${StandInServer.port()}/img/journey.png",
    )

    /** The rider opens the history from the money page. */
    private fun history(walk: MoneyWalk): AllTransactionsFragmentV2 {
        walk.clickText("Transaction history").follow(ActionsActivity::class.java)
        return (walk.activity as ActionsActivity).supportFragmentManager.fragments.filterIsInstance<AllTransactionsFragmentV2>().single()
    }

    @Test
    fun scrollingShowsThePagesAfterTheFirst() {
        val walk = openMoneyPage { it.state["money.transactions.$RIDER"] = (14 downTo 1).map { n -> ride(n) }.toMutableList() }
        val fragment = history(walk)
        // the page takes the loading row's place 300 ms after the answer
        walk.waitFor("the first page") { fragment.transactionsList.size == 10 && fragment.transactionsList.none { it == null } }
        walk.settle(300)
        assertEquals((14 downTo 5).map { "Ride $it" }, fragment.transactionsList.map { it!!.title })

        // the rider scrolls down to the end: the next page is asked and its rows show
        val list = walk.view("rvAllTransactionsV2")
        walk.waitFor("rows 11-14") { walk.shown().containsAll((4 downTo 1).map { "Ride $it" }).also { if (!it) Screens.swipeUp(list) } }
        assertEquals(listOf(0, 10), walk.server.received("sd/api/v2/get-all-transactions-v2").map { it.json()["skip"].asInt })
        assertEquals(14, fragment.adapter!!.itemCount)
    }

    @Test
    fun failedAndPendingPaymentsAreLabelled() {
        val walk = openMoneyPage(balance = 75.0, deposit = 250.0)
        // ₹100 added, paid at the gateway: the money page that the top-up's end opens
        walk.click("add_money_btn").follow(ActionsActivity::class.java).type("et_custom_top_up", "₹100")
        Checkout.payNext()
        walk.click("payNow").gateway()
        val money = walk.follow(ActionsActivity::class.java).activity
        walk.waitFor("the new balance") { walk.shown().contains("Wallet ₹175.00 + E-cash ₹30.00") }
        walk.clickText("OK, got it")
        // a Starter pack (₹199): the wallet's share and ₹24 at the gateway, but a ride spent the wallet meanwhile
        val packs = walk.clickText("View all packs").follow(SaverPacksActivity::class.java).activity
        walk.clickText("Starter pack")
        walk.clickText("Buy for ₹199.00").follow(ActionsActivity::class.java)
        walk.waitFor("the invoice") { walk.shown().containsAll(listOf("Starter pack (10 rides)", "₹175.00")) }
        walk.clickText("Use wallet balance")
        walk.waitFor("the wallet's share") { walk.shown().containsAll(listOf("-₹175.00", "₹24.00")) }
        walk.server.state["money.balance.$RIDER"] = 0.0
        Checkout.payNext()
        walk.clickText("Pay").gateway()
        // the invoice closes on its result; the packs' back arrow leads to the money page
        walk.waitFor("the invoice's end") { walk.activity.isFinishing }
        walk.activity = packs
        walk.click("ivBack")
        // the deposit's refund asked for
        walk.activity = money
        walk.clickText("Tap to ask for a refund").clickText("Request refund").follow(ActionsActivity::class.java)
        walk.waitFor("the refund details") { walk.shown().contains("Security deposit refund") }

        walk.activity.finish()
        walk.activity = money
        history(walk)
        walk.waitFor("the history") { walk.shown().contains("Money added to wallet") }
        val today = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date())
        assertEquals(listOf("Transactions", "₹250.00", today, "Pending", "Security deposit refund", "₹24.00", today, "Failed",
            "Starter pack bought", "₹100.00", today, "Money added to wallet"), walk.shown().takeLast(12))
    }

    @Test
    fun noTransactionsShowsTheEmptyState() {
        val walk = openMoneyPage()
        val root = history(walk).requireView()
        walk.waitFor("the empty state") { root.findViewById<View>(R.id.ivTransactionNotAvailable)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, root.findViewById<View>(R.id.rvAllTransactionsV2)!!.visibility)
    }
}
