package app.talvelor.bike.ui.ltr

import android.content.Intent
import app.talvelor.bike.Screens
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.ltrRecommendation.LtrPurchaseHistoryFragment
import app.talvelor.bike.ui.ltrRecommendation.LtrViewPagerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The rental history's two pages (active and expired rentals) in their screen. */
@RunWith(RobolectricTestRunner::class)
class LtrRentalHistoryTest {

    @Before
    fun start() {
        StandInServer.start()
        // Requests read the stored push token and device id as non-null, so they are placed before
        // any screen is built.
        placeRiderAt(12.9716, 77.5946)
    }

    @After
    fun clear() = resetAppSingletons()

    @Test
    fun theHistoryPagesCloseWithTheirScreen() {
        val host = Robolectric.buildActivity(ActionsActivity::class.java,
            Intent().putExtra("OPEN_FRAG", FragmentConstants.rideHistoryFragmentName)).setup().get()
        val history = LtrViewPagerFragment.newInstance(3)
        host.loadFragment(history, FragmentConstants.ltrViewPagerFragmentName)
        // Pages are looked for in both the activity's and the history fragment's managers, so the
        // wait holds wherever they are attached.
        fun pages() = (host.supportFragmentManager.fragments + history.childFragmentManager.fragments)
            .filterIsInstance<LtrPurchaseHistoryFragment>()
        awaitMain("the history's pages") { pages().isNotEmpty() }
        // the rider leaves the history by its back arrow
        Screens.tap(history.binding!!.toolbar.backImage)
        awaitMain("the history to close") { !history.isAdded }
        assertEquals(emptyList<LtrPurchaseHistoryFragment>(),
            host.supportFragmentManager.fragments.filterIsInstance<LtrPurchaseHistoryFragment>())
    }

    @Test
    fun theHistoryKeepsItsTypeWhenTheScreenIsMadeAgain() {
        val screen = Robolectric.buildActivity(ActionsActivity::class.java, Intent()
            .putExtra("OPEN_FRAG", FragmentConstants.ltrViewPagerFragmentName).putExtra("billing_type_id", 3)).setup()
        fun asked() = StandInServer.current().received("yltr/api/v1/rental-purchase-list").map { it.json()["billing_type_id"].asInt }
        // Two requests per opening, one per page (active and expired), so a count of 2 means both
        // pages have asked.
        awaitMain("the history's pages") { asked().size == 2 }
        // the phone turns: the system makes the screen again, with its history and pages
        screen.recreate()
        // The recreated screen adds two more requests; all four sending 3 shows that the extra
        // survived recreation.
        awaitMain("the pages asked again") { asked().size == 4 }
        assertEquals(listOf(3, 3, 3, 3), asked())
        assertTrue(Screens.texts(screen.get()).contains("Rental History"))
    }
}
