/*
 * Seeds the server's transaction list for RIDER with two rows, newest first, opens the money page,
 * then the history in an ActionsActivity, and taps one row. The detail screen's values and the
 * single detail request are checked. The download button's receipt is then found both in a toast
 * and as a file in the app's external Downloads directory.
 */
package app.talvelor.bike.ui.transactionsV2.fragments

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
import org.robolectric.shadows.ShadowToast

/** From the money page: the rider's transactions, one opened with its values, and its receipt saved. */
@RunWith(RobolectricTestRunner::class)
class TransactionDetailFragmentTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    /**
     * Builds one row as the server state holds it; the id serves as both payment_id and txn_id.
     */
    private fun txn(id: String, title: String, amount: String, date: String) = mapOf(
        "payment_id" to id, "transaction_type" to "ride", "title" to title, "sub_type" to "ride", "direction" to "debit",
        "total_amount" to amount, "date_time" to date, "bike_category" to 0, "txn_status" to "success", "txn_id" to id,
        "can_open_ltr_details" to "0")

    @Test
    fun riderOpensATransactionAndSavesItsReceipt() {
        val walk = openMoneyPage {
            it.state["money.transactions.$RIDER"] = java.util.Collections.synchronizedList(mutableListOf(
                txn("TXN1", "Ride charge", "₹42.00", "13 Dec 2026"), txn("TXN2", "Money added to wallet", "₹200.00", "12 Dec 2026")))
        }
        walk.clickText("Transaction history").follow(ActionsActivity::class.java)
        walk.waitFor("the history") { walk.shown().containsAll(listOf("Ride charge", "Money added to wallet")) }

        walk.clickText("Money added to wallet")
        walk.waitFor("the detail") { walk.shown().contains("TXN2") }
        assertTrue(walk.shown().containsAll(listOf("Money added to wallet", "12 Dec 2026", "success", "₹200.00")))
        // single() also fails if the detail was asked for more than once.
        assertEquals("TXN2", walk.server.received("sd/api/v2/get-transaction-details").single().json()["txn_id"].asString)

        walk.click("downloadButton")
        // A missing toast gives null, which == true treats as not yet.
        walk.waitFor("the receipt") { ShadowToast.getTextOfLatestToast()?.contains("receipt_TXN2.pdf") == true }
        val file = java.io.File(walk.activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "receipt_TXN2.pdf")
        // The receipt's text puts the title and the amount on consecutive lines.
        assertTrue(file.readText().contains("Money added to wallet\n₹200.00"))
    }
}
