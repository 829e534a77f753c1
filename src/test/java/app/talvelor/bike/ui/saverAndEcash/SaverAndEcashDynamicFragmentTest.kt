package app.talvelor.bike.ui.saverAndEcash

import android.content.Intent
import android.view.View
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.wallet.MoneyTestSupport.idleUntil
import app.talvelor.bike.ui.wallet.MoneyTestSupport.locatedAt
import app.talvelor.bike.ui.wallet.MoneyTestSupport.releaseApp
import app.talvelor.bike.ui.wallet.MoneyTestSupport.workManager
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The e-cash and saver-pack lists: what the rider holds, or an empty list. */
@RunWith(RobolectricTestRunner::class)
class SaverAndEcashDynamicFragmentTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
        locatedAt(12.97, 77.59)
        workManager(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = releaseApp()

    private fun open(promoType: Int): SaverAndEcashDynamicFragment {
        val intent = Intent().putExtra("OPEN_FRAG", SaverAndEcashDynamicFragment::class.java.name)
            .putExtra("PROMO_TYPE", promoType)
        val activity = Robolectric.buildActivity(ActionsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SaverAndEcashDynamicFragment>().single()
        idleUntil { fragment.promoListModel != null }
        return fragment
    }

    @Test
    fun ecashListShowsTheRidersEcash() {
        server.state["money.ecash.guest"] = 30.0
        val fragment = open(2)

        assertEquals(2, server.received("ycoupon/v1/get-promo-list").single().json()["promo_type"].asInt)
        assertEquals("ecash", fragment.binding!!.toolbar.titleText.text.toString())
        assertEquals(View.GONE, fragment.binding!!.clProgress.visibility)
        assertEquals(1, fragment.adapter!!.itemCount)
        assertEquals("₹30.00", fragment.promoListModel!!.promoList!![0]!!.subtitleValue)
    }

    @Test
    fun noSaverPacksHidesTheList() {
        val fragment = open(1)

        assertEquals("super saver pack", fragment.binding!!.toolbar.titleText.text.toString())
        assertEquals(View.GONE, fragment.binding!!.recView.visibility)
    }
}
