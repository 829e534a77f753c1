package app.talvelor.bike.ui.saverAndEcash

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

/** The money page's e-cash tab: the rider's e-cash and its expiry, and its full list from the server. */
@RunWith(RobolectricTestRunner::class)
class SaverAndEcashDynamicFragmentTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun ecashTabShowsTheRidersEcashAndItsExpiry() {
        // expires 14 Jan 2027 00:00 UTC
        val walk = openMoneyPage(ecash = 30.0) { it.state["money.ecash_expiry.$RIDER"] = 1799884800L }
        assertTrue(walk.shown().containsAll(listOf("Saver packs", "E-cash")))
        walk.clickText("E-cash")
        walk.waitFor("the e-cash") { walk.shown().contains("14 Jan 2027 | 00:00 AM") }
        assertTrue(walk.shown().containsAll(listOf("Balance", "₹30.00")))

        walk.click("viewMoreBtn").follow(ActionsActivity::class.java)
        walk.waitFor("the e-cash list") { walk.shown().contains("14 Jan 2027 | 00:00 AM") }
        // single() fails unless the list was requested exactly once.
        assertEquals(2, walk.server.received("ycoupon/v1/get-promo-list").single().json()["promo_type"].asInt)
    }
}
