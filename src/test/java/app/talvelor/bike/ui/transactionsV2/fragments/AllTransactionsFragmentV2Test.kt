package app.talvelor.bike.ui.transactionsV2.fragments

import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.wallet.MoneyTestSupport.MoneyWalk
import app.talvelor.bike.ui.wallet.MoneyTestSupport.RIDER
import app.talvelor.bike.ui.wallet.MoneyTestSupport.openMoneyPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The transactions history from the money page: its first page, newest first, or the empty state. */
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
    fun firstPageShowsTheNewestTransactions() {
        val walk = openMoneyPage { it.state["money.transactions.$RIDER"] = (12 downTo 1).map { n -> ride(n) }.toMutableList() }
        val fragment = history(walk)
        // the page is added 300 ms after the loading row goes
        walk.waitFor("the first page") { fragment.transactionsList.size == 10 && fragment.transactionsList.none { it == null } }
        walk.settle(300)

        assertEquals(0, walk.server.received("sd/api/v2/get-all-transactions-v2").single().json()["skip"].asInt)
        assertEquals((12 downTo 3).map { "Ride $it" }, fragment.transactionsList.map { it!!.title })
        assertEquals(10, fragment.adapter!!.itemCount)
    }

    @Test
    fun noTransactionsShowsTheEmptyState() {
        val walk = openMoneyPage()
        val root = history(walk).requireView()
        walk.waitFor("the empty state") { root.findViewById<View>(R.id.ivTransactionNotAvailable)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, root.findViewById<View>(R.id.rvAllTransactionsV2)!!.visibility)
    }
}
