package app.talvelor.bike.ui.rewardPoints

import app.talvelor.bike.ui.wallet.MoneyTestSupport.RIDER
import app.talvelor.bike.ui.wallet.MoneyTestSupport.open
import app.talvelor.bike.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/** Reward points (through the "loyaltyPoints" link, from the home): past the intro, the rider's points and their history. */
@RunWith(RobolectricTestRunner::class)
class YuluVoltsActivityTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    private fun earned(id: Int, points: Int, header: String) = mapOf("id" to id, "type" to "ride", "direction" to "credit",
        "amount" to "$points", "bike_name" to "Miracle", "sub_type" to "ride", "timestamp" to 1797206400L, "sign" to "+",
        "header" to header, "sub_header" to "$points points earned")

    @Test
    fun riderSeesThePointsAndTheirHistory() {
        val walk = open("loyaltyPoints") {
            it.state["money.points_history.$RIDER"] = Collections.synchronizedList(mutableListOf(
                earned(1, 80, "Ride on 13 Dec"), earned(2, 45, "Ride on 12 Dec")))
        }
        assertEquals(YuluVoltsActivity::class.java, walk.activity.javaClass)
        walk.waitFor("the intro") { walk.shown().contains("Get started") }
        walk.clickText("Get started")
        walk.waitFor("the points") { walk.shown().contains("125") }
        assertTrue(walk.shown().contains("Redeem your points for a saver pack"))

        walk.click("activityButton")
        walk.waitFor("the history") { walk.shown().containsAll(listOf("Ride on 13 Dec", "+80", "Ride on 12 Dec", "+45")) }
    }
}
