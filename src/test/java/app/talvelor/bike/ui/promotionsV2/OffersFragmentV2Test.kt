/*
 * Drives the offers screen opened from app links through MoneyTestSupport's walk, checking both
 * the texts shown and what the server received and keeps. The first test activates one of two
 * passes with its Activate button, then switches to the ride coupons tab. The second applies a
 * code from the "applyCoupon" link: first an unknown code, which is refused, then a known one
 * through a second walk on the same server. Each test reads the server's "money.passes.<rider>"
 * state to tell which passes are active.
 */
package app.talvelor.bike.ui.promotionsV2

import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.wallet.MoneyTestSupport.RIDER
import app.talvelor.bike.ui.wallet.MoneyTestSupport.open
import app.talvelor.bike.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The offers screen (through the "offers" link, from the home): two passes, one activated, and the ride coupons. */
@RunWith(RobolectricTestRunner::class)
class OffersFragmentV2Test {

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun riderActivatesAPassAndSeesTheRideCoupons() {
        // The walk pairs the opened activity with the server it talks to, and every later check
        // goes through it.
        val walk = open("offers")
        assertEquals(ActionsActivity::class.java, walk.activity.javaClass)
        walk.waitFor("the passes") { walk.shown().containsAll(listOf("WEEKPASS", "NIGHTPASS")) }
        // Both passes start inactive, so there are two Activate buttons; once one is activated,
        // only one is left.
        assertEquals(2, walk.shown().count { it == "Activate" })

        // The assertion below expects this tap to activate WEEKPASS.
        walk.clickText("Activate")
        walk.waitFor("the active pass") { walk.shown().contains("Rides left") }
        assertEquals(1, walk.shown().count { it == "Activate" })
        // single() also proves that one tap sent exactly one apply request.
        assertEquals("WEEKPASS", walk.server.received("ycoupon/v1/apply-coupon").single().json()["coupon_code"].asString)
        assertEquals(listOf("WEEKPASS"), walk.server.state["money.passes.$RIDER"])

        walk.clickText("Ride coupons")
        walk.waitFor("the ride coupons") { walk.shown().containsAll(listOf("TOPUP50", "RIDE20")) }
        assertTrue(walk.shown().contains("₹20 off a ride: On your next ride"))
    }

    /** The "applyCoupon" link's code is applied on the offers screen as its Activate does; a wrong one is refused. */
    @Test
    fun linkAppliesItsCoupon() {
        var walk = open("applyCoupon?code=NOPASS")
        assertEquals(ActionsActivity::class.java, walk.activity.javaClass)
        walk.waitFor("the refusal") { walk.toast() == "Invalid coupon code" }
        // The nullable cast lets the key be absent: after a refused code, the passes list must be
        // missing or empty.
        assertTrue((walk.server.state["money.passes.$RIDER"] as List<*>?).isNullOrEmpty())

        // A new walk on the same server keeps its state and received requests from the refused
        // attempt, so the check below reads last() rather than single().
        walk = app.talvelor.bike.ui.wallet.MoneyTestSupport.MoneyWalk(walk.server, app.talvelor.bike.Screens.link("https://links.rides.example/applyCoupon?code=NIGHTPASS"))
        assertEquals(ActionsActivity::class.java, walk.activity.javaClass)
        walk.waitFor("the active pass") { walk.shown().contains("Rides left") }
        assertEquals("NIGHTPASS", walk.server.received("ycoupon/v1/apply-coupon").last().json()["coupon_code"].asString)
        assertEquals(listOf("NIGHTPASS"), walk.server.state["money.passes.$RIDER"])
        assertEquals(1, walk.shown().count { it == "Activate" })
    }
}
