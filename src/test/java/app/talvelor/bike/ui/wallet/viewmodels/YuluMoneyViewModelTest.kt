package app.talvelor.bike.ui.wallet.viewmodels

import app.talvelor.bike.base.ViewModelFactoryKT
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.requestObjects.PaginationRequest
import app.talvelor.bike.ui.wallet.MoneyTestSupport.await
import app.talvelor.bike.ui.wallet.MoneyTestSupport.locatedAt
import app.talvelor.bike.ui.wallet.MoneyTestSupport.next
import app.talvelor.bike.ui.wallet.MoneyTestSupport.releaseApp
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * The wallet's money page and the deposit refund, through the page's view model as the page
 * builds it (ViewModelFactoryKT), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class YuluMoneyViewModelTest {

    private lateinit var server: StandInServer
    private lateinit var model: YuluMoneyViewModel

    @Before
    fun start() {
        server = StandInServer.start()
        locatedAt(12.97, 77.59)
        model = ViewModelFactoryKT().create(YuluMoneyViewModel::class.java) as YuluMoneyViewModel
    }

    @After
    fun stop() = releaseApp()

    private fun here() = LatLngRequest().apply { latitude = 12.97; longitude = 77.59 }

    @Test
    fun refundWithoutDepositShowsTheServersAlert() {
        model.preSDRefundCheck(here())
        val check = model._sdRefundStatus.next() as LtrNudgeAlertResponse
        assertEquals(true, check.show_popup)
        assertEquals("No deposit to refund", check.title)

        // The refused refund still emits its answer: no redirect, the alert to show.
        val answer = await { model.initiateSDRefund(hashMapOf("action" to "initiate_refund")).first() }!!
        assertNull(answer.redirect_action)
        assertEquals("No deposit to refund", answer.error_data!!.title)
        assertTrue(server.received("sd/api/v1/initiate-sd-refund").size == 1)
    }

    @Test
    fun unreachableServerEmptiesThePageAndReportsTheError() {
        server.stop()
        model.fetchYuluMoneyDetails(here(), "")
        assertNull(model.yuluMoneyDetails.next())
        assertNotNull(model.errorLiveData.value)
        assertEquals(false, model.loadingLiveData.value)
    }
}
