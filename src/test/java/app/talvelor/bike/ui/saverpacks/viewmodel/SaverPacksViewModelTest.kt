package app.talvelor.bike.ui.saverpacks.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.talvelor.bike.base.ViewModelFactoryKT
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.ui.wallet.MoneyTestSupport.locatedAt
import app.talvelor.bike.ui.wallet.MoneyTestSupport.next
import app.talvelor.bike.ui.wallet.MoneyTestSupport.releaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Saver packs: the packs on sale, and the check before buying one. */
@RunWith(RobolectricTestRunner::class)
class SaverPacksViewModelTest {

    private lateinit var server: StandInServer
    private lateinit var model: SaverPacksViewModel

    @Before
    fun start() {
        server = StandInServer.start()
        locatedAt(12.97, 77.59)
        model = newModel()
    }

    /** As the saver-packs screen (KotlinBaseActivityViewModel) gets it: through ViewModelFactoryKT. */
    private fun newModel() = ViewModelProvider(ViewModelStore(), ViewModelFactoryKT())[SaverPacksViewModel::class.java]

    @After
    fun stop() = releaseApp()

    @Test
    fun landingPageListsThePacksOnSale() {
        model.loadSaverPacksLandingPage(LatLngRequest().apply { latitude = 12.97; longitude = 77.59 })
        val page = model.landingPage.next()!!

        assertEquals(listOf("Starter pack", "Commuter pack"), page.other_packs.map { it.title })
        assertEquals(499.0, page.other_packs[1].plan_price!!, 0.001)
        assertEquals(false, model.loading.value)
    }

    @Test
    fun buyingChecksTheDepositAndRefusesAnUnknownPack() {
        // No deposit held: the purchase dialog asks for it, and carries the caller's redirect.
        model.preSaverPackBuyChecks(hashMapOf("promo_plan_id" to 2L), true)
        val dialog = model.purchaseDialog.next()!!
        assertTrue(dialog.show_dialogue)
        assertEquals("Pay ₹250.00 deposit first", dialog.heading)
        assertTrue(dialog.redirectToInvoiceDetails)

        // With the deposit held, no dialog is needed.
        server.state["money.deposit.guest"] = 250.0
        val second = newModel()
        second.preSaverPackBuyChecks(hashMapOf("promo_plan_id" to 2L), false)
        assertEquals(false, second.purchaseDialog.next()!!.show_dialogue)

        // An unknown pack: the server's message goes to resultLiveData, no dialog.
        val third = newModel()
        third.preSaverPackBuyChecks(hashMapOf("promo_plan_id" to 9L), false)
        assertEquals("No such saver pack", third.resultLiveData.next())
        assertEquals(null, third.purchaseDialog.value)
    }
}
