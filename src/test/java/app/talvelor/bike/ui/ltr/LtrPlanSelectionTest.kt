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
 * vehicles rented, each one's durations and prices, and the chosen plan booked as an order whose
 * invoice the rider pays from the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class LtrPlanSelectionTest {

    @After
    fun clear() = resetAppSingletons()

    @Test
    fun theRiderPicksAVehicleAndAPlanAndBooksIt() {
        val server = TestHost.start()
        placeRiderAt(12.9716, 77.5946)
        server.state["money.balance.9876500001"] = 5000.0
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
        // the order's invoice: the plan, then paid from the wallet
        Screens.waitFor("the order's invoice") { screens.nextStarted()?.also { screens.open(it) } != null }
        val invoice = screens.activity
        assertEquals(ActionsActivity::class.java, invoice.javaClass)
        val lease = (server.state["ltr.routes"] as LtrRoutes).lease("501")
        assertEquals(listOf(5, 15, "PENDING"), listOf(lease.category, lease.days, lease.status))
        Screens.waitFor("the invoice") { Screens.texts(invoice).containsAll(listOf("Rental: Dex, 15 days", "2700", "5000")) }
        Screens.tap(invoice, "Use wallet balance")
        Screens.waitFor("the wallet's part") { "From wallet" in Screens.texts(invoice) }
        Screens.tap(invoice, "Pay")
        var result: Intent? = null
        Screens.waitFor("the payment's result") { screens.nextStarted()?.also { result = it } != null }
        assertEquals("success", result!!.getStringExtra("status"))
        assertEquals("RESERVED", lease.status)
        assertEquals(2300.0, server.state["money.balance.9876500001"])
        assertEquals(1, server.received("yltr/api/v1/create-reservation").size)
    }
}
