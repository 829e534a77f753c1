package app.talvelor.bike.ui.ltr

import android.content.Intent
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.lease.LeaseBaseActivity
import app.talvelor.bike.ui.dashboard.ActionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.LtrRoutes

/**
 * A rental's plans and its booking, from the home's Rentals card: the stations near the rider, the
 * vehicles rented, each one's durations and prices, and the chosen plan booked as an order that goes
 * on to its payment.
 */
@RunWith(RobolectricTestRunner::class)
class LtrPlanSelectionTest {

    @After
    fun clear() = resetAppSingletons()

    @Test
    fun theRiderPicksAVehicleAndAPlanAndBooksIt() {
        val server = TestHost.start()
        placeRiderAt(12.9716, 77.5946)
        // the home's Rentals card: nothing rented, the server names the landing with the stations near the rider
        val home = Screens.home(server)
        Screens.tap(home, "Rentals")
        val landing = LtrScreens().apply { activity = home }
        var next: Intent? = null
        Screens.waitFor("the landing") { landing.nextStarted()?.also { next = it } != null }
        landing.open(next!!)
        val rentalLanding = landing.activity
        assertEquals(RentalLandingActivity::class.java, rentalLanding.javaClass)
        landing.follow() // its onboarding stories
        Screens.waitFor("the stories") { "Start renting" in landing.texts() }
        Screens.tap(landing.activity, "Start renting")
        Screens.waitFor("the stations") { "Y-Max Indiranagar" in Screens.texts(rentalLanding) }

        // nothing on the landing opens the plans (its rent-now stops at the biometric check): they
        // open as the lease-status routing's KYC branch opens them (MapWithJourneyActivityGetLeaseStatusClosure1x2)
        val screens = LtrScreens().open(Intent(home, LeaseBaseActivity::class.java)
            .putExtra("OPEN_FRAG", FragmentConstants.ltrPlanSelectionFragmentName).putExtra("billing_type_id", 3))
        Screens.waitFor("the plans") { "Miracle from 120/day" in screens.texts() }
        val miracle = screens.texts()
        assertTrue(miracle.toString(), miracle.containsAll(listOf("Miracle", "Dex", "Express", "1050", "2025", "3600")))

        // Next while the chosen vehicle's plans are still on their way books nothing
        screens.clickText("Dex")
        assertFalse(screens.view("btnProceed").isEnabled)
        Screens.waitFor("the Dex plans") { "Dex from 160/day" in screens.texts() }
        assertTrue(screens.texts().containsAll(listOf("1400", "2700", "4800")))
        assertTrue(screens.view("btnProceed").isEnabled)

        screens.clickText("15 days")
        screens.view("btnProceed").performClick()
        var payment: Intent? = null
        Screens.waitFor("the order's payment") { screens.nextStarted()?.also { payment = it } != null }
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
