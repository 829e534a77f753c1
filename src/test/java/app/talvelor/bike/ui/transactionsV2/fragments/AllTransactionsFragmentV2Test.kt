package app.talvelor.bike.ui.transactionsV2.fragments

import android.content.Intent
import android.view.View
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.wallet.MoneyTestSupport.idleUntil
import app.talvelor.bike.ui.wallet.MoneyTestSupport.locatedAt
import app.talvelor.bike.ui.wallet.MoneyTestSupport.releaseApp
import app.talvelor.bike.ui.wallet.MoneyTestSupport.workManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import standin.server.StandInServer
import java.time.Duration

/** The transactions history: its first page, newest first, or the empty state. */
@RunWith(RobolectricTestRunner::class)
class AllTransactionsFragmentV2Test {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = TestHost.start()
        locatedAt(12.97, 77.59)
        workManager(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = releaseApp()

    /** A ride's charge as the rides part leaves it in the shared history (newest first). */
    private fun ride(n: Int) = mutableMapOf<String, Any?>(
        "payment_id" to "P$n", "transaction_type" to "journey", "title" to "Ride $n", "sub_type" to "journey",
        "journey_id" to null, "direction" to "debit", "total_amount" to "₹$n.00", "date_time" to "14 Dec 2026",
        "bike_category" to 0, "txn_status" to "success", "txn_id" to "T$n", "img_url" to "http://127.0.0.1:${StandInServer.port()}/img/journey.png",
    )

    private fun open(): AllTransactionsFragmentV2 {
        val intent = Intent().putExtra("OPEN_FRAG", FragmentConstants.allTransactionsFragmentV2Name)
        val activity = Robolectric.buildActivity(ActionsActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.fragments.filterIsInstance<AllTransactionsFragmentV2>().single()
    }

    @Test
    fun firstPageShowsTheNewestTransactions() {
        server.state["money.transactions.guest"] = (12 downTo 1).map { ride(it) }.toMutableList()
        val fragment = open()
        idleUntil { server.received("sd/api/v2/get-all-transactions-v2").isNotEmpty() && fragment.transactionsList.none { it == null } }
        // The page is added 300 ms after the loading row goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals(0, server.received("sd/api/v2/get-all-transactions-v2").single().json()["skip"].asInt)
        assertEquals((12 downTo 3).map { "Ride $it" }, fragment.transactionsList.map { it!!.title })
        assertEquals(10, fragment.adapter!!.itemCount)
    }

    @Test
    fun noTransactionsShowsTheEmptyState() {
        val fragment = open()
        idleUntil { fragment.view?.findViewById<View>(app.talvelor.bike.R.id.ivTransactionNotAvailable)?.visibility == View.VISIBLE }
        val root = fragment.requireView()
        assertEquals(View.VISIBLE, root.findViewById<View>(app.talvelor.bike.R.id.ivTransactionNotAvailable)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(app.talvelor.bike.R.id.rvAllTransactionsV2)!!.visibility)
    }
}
