package app.talvelor.bike.ui.ltr

import android.content.Intent
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.lease.LeaseBaseActivity
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.LtrRoutes

/**
 * A rental's plans and its booking: the vehicles rented near the rider, each one's durations and
 * prices, and the chosen plan booked as an order that goes on to its payment.
 */
@RunWith(RobolectricTestRunner::class)
class LtrPlanSelectionTest {

    @After
    fun clear() = resetAppSingletons()

    @Test
    fun theRiderPicksAVehicleAndAPlanAndBooksIt() {
        val server = TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        AccountTestSupport.signedInRider(server, LocalStorage.getInstance(app))
        placeRiderAt(12.9716, 77.5946)
        // as the home's lease-status routing opens the plans (MapWithJourneyActivityGetLeaseStatusClosure1x2)
        val screens = LtrScreens().open(Intent(app, LeaseBaseActivity::class.java)
            .putExtra("OPEN_FRAG", FragmentConstants.ltrPlanSelectionFragmentName).putExtra("billing_type_id", 3))
        screens.waitFor("the plans") { "Miracle from 120/day" in screens.texts() }
        val miracle = screens.texts()
        assertTrue(miracle.toString(), miracle.containsAll(listOf("Miracle", "Dex", "Express", "1050", "2025", "3600")))

        // Next while the chosen vehicle's plans are still on their way books nothing
        screens.clickText("Dex")
        assertFalse(screens.view("btnProceed").isEnabled)
        screens.waitFor("the Dex plans") { "Dex from 160/day" in screens.texts() }
        assertTrue(screens.texts().containsAll(listOf("1400", "2700", "4800")))
        assertTrue(screens.view("btnProceed").isEnabled)

        screens.clickText("15 days")
        screens.view("btnProceed").performClick()
        var payment: Intent? = null
        screens.waitFor("the order's payment") { screens.nextStarted()?.also { payment = it } != null }
        val lease = (server.state["ltr.routes"] as LtrRoutes).lease("501")
        assertEquals(5, lease.category)
        assertEquals(15, lease.days)
        assertEquals("PENDING", lease.status)
        assertEquals(ActionsActivity::class.java.name, payment!!.component!!.className)
        assertEquals(FragmentConstants.invoiceDetailsModelName, payment!!.getStringExtra("OPEN_FRAG"))
        assertEquals(lease.orderId, payment!!.getIntExtra("PRIVE_ORDER_ID", 0))
        assertEquals(1, server.received("yltr/api/v1/create-reservation").size)
    }
}
