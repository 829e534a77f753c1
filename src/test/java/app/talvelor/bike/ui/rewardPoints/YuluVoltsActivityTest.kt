package app.talvelor.bike.ui.rewardPoints

import app.talvelor.bike.ui.rewardPoints.fragments.YuluVoltHistoryFragment
import app.talvelor.bike.ui.wallet.MoneyTestSupport.RIDER
import app.talvelor.bike.ui.wallet.MoneyTestSupport.open
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/**
 * Reward points (through the "loyaltyPoints" link, from the home): past the intro, the rider's
 * points and their history with the balance, and a saver pack redeemed with points (one that needs
 * more points than the rider has is refused).
 */
@RunWith(RobolectricTestRunner::class)
class YuluVoltsActivityTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    private fun earned(id: Int, points: Int, header: String) = mapOf("id" to id, "type" to "ride", "direction" to "credit",
        "amount" to "$points", "bike_name" to "Miracle", "sub_type" to "ride", "timestamp" to 1797206400L, "sign" to "+",
        "header" to header, "sub_header" to "$points points earned")

    @Test
    fun riderSeesThePointsAndRedeemsThem() {
        val walk = open("loyaltyPoints") {
            it.state["money.points_history.$RIDER"] = Collections.synchronizedList(mutableListOf(
                earned(1, 150, "Ride on 13 Dec"), earned(2, 100, "Ride on 12 Dec")))
            it.state["money.deposit.$RIDER"] = 250.0
        }
        assertEquals(YuluVoltsActivity::class.java, walk.activity.javaClass)
        walk.waitFor("the intro") { walk.shown().contains("Get started") }
        walk.clickText("Get started")
        walk.waitFor("the points") { walk.shown().contains("250") }
        assertTrue(walk.shown().contains("Redeem your points for a saver pack"))

        walk.click("activityButton")
        walk.waitFor("the history") { walk.shown().containsAll(listOf("Ride on 13 Dec", "+150", "Ride on 12 Dec", "+100")) }
        assertTrue(walk.shown().contains("Points balance"))
        assertEquals("250", (walk.view("tvVoltLogo") as android.widget.TextView).text.toString())
        walk.activity.onBackPressed()
        walk.settle()

        walk.clickText("Redeem")
        walk.waitFor("the packs") { walk.shown().containsAll(listOf("Starter pack", "Commuter pack")) }
        // the Commuter pack needs 499 points: refused
        walk.clickText("250 ")
        assertEquals("You need a minimum of 499 points to redeem this pack", walk.toast())
        // the Starter pack's 199 points: its invoice has nothing left to pay, the wallet's payment takes the points
        walk.clickText("199")
        walk.waitFor("the invoice") { walk.shown().containsAll(listOf("Starter pack (10 rides)", "Points used", "-₹199.00", "₹0.00")) }
        walk.clickText("Pay")
        walk.waitFor("the redemption") { walk.server.received("topup/v1/promo-plan-applyV2").isNotEmpty() }
        walk.settle()
        val paid = walk.server.received("topup/v1/promo-plan-applyV2").single().json()
        assertEquals(199, paid["loyalty_points_data"].asJsonObject["points_to_use"].asInt)
        @Suppress("UNCHECKED_CAST")
        val held = walk.server.state["money.packs.$RIDER"] as List<Map<String, Any?>>
        assertEquals(listOf("Starter pack"), held.map { it["title"] })
        @Suppress("UNCHECKED_CAST")
        val history = walk.server.state["money.points_history.$RIDER"] as List<Map<String, Any?>>
        assertEquals(listOf("199", "150", "100"), history.map { it["amount"] })
        assertEquals("debit", history[0]["direction"])
    }

    @Test
    fun scrollingAddsTheNextPageOfTheHistoryWhole() {
        val walk = open("loyaltyPoints") {
            // each row's note is four lines, so that a page is taller than the phone
            val note = "10 points earned\nfor a ride across the city\nfrom one end of town\nto the other"
            it.state["money.points_history.$RIDER"] = Collections.synchronizedList((14 downTo 1).map { n -> earned(n, 10, "Ride $n") + ("sub_header" to note) }.toMutableList())
        }
        walk.waitFor("the intro") { walk.shown().contains("Get started") }
        walk.clickText("Get started")
        walk.waitFor("the points") { walk.shown().contains("140") }
        walk.click("activityButton")
        val history = (walk.activity as YuluVoltsActivity).supportFragmentManager.fragments.filterIsInstance<YuluVoltHistoryFragment>().single()
        walk.waitFor("the first page") { history.transactions.size == 10 }
        // the rider scrolls down to the end: the next page's rows follow the first page's, none taken off
        val list = walk.view("rvVoltHistory")
        walk.waitFor("rows 11-14") { walk.shown().containsAll((4 downTo 1).map { "Ride $it" }).also { if (!it) Screens.swipeUp(list) } }
        assertEquals((14 downTo 1).map { "Ride $it" }, history.transactions.take(14).map { it!!.header })
        // scrolled on past the last page: no page is asked again
        repeat(2) { Screens.swipeUp(list); walk.settle(500) }
        assertEquals(listOf("0", "10"), walk.server.received("s/loyalty-points-transactions").map { it.query["skip"] })
        assertEquals(14, history.transactions.size)
    }
}
