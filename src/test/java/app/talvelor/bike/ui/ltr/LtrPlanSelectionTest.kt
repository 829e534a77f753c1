package app.talvelor.bike.ui.ltr

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.lease.LeaseBaseActivity
import app.talvelor.bike.ui.dashboard.ActionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.LtrRoutes
import standin.server.StandInServer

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
        // the home's Rentals card: nothing rented, the server names the landing with the stations near the rider;
        // Rent now: the handshake's popup names the nearest station, then the phone's screen lock is asked
        // (the host's part: the rider's phone has one; the rider first backs out of it, and nothing opens)
        val rentalLanding = openRentalLanding(server)
        assertEquals("Y-Max Indiranagar", Screens.texts(rentalLanding).first { it.startsWith("Y-Max") })
        val waiting = "6 vehicles wait at Y-Max Indiranagar"
        assertNull(rentNow(rentalLanding, "Y-Max Indiranagar", waiting, Activity.RESULT_CANCELED))
        val plansIntent = rentNow(rentalLanding, "Y-Max Indiranagar", waiting, Activity.RESULT_OK)!!
        val screens = LtrScreens().open(plansIntent)
        assertEquals(LeaseBaseActivity::class.java, screens.activity.javaClass)
        val plans = screens.activity
        Screens.waitFor("the plans") { "Miracle from 120/day" in screens.texts() }
        val miracle = screens.texts()
        assertTrue(miracle.toString(), miracle.containsAll(listOf("Miracle", "Dex", "Express", "1050", "2025", "3600")))

        // the chosen vehicle's plans (a finger's tap lets the screen settle, and they come in that time)
        screens.clickText("Dex")
        Screens.waitFor("the Dex plans") { "Dex from 160/day" in screens.texts() }
        assertTrue(screens.texts().containsAll(listOf("1400", "2700", "4800")))
        assertTrue(screens.view("btnProceed").isEnabled)

        // 7 days first, left unpaid at the gateway: the invoice stays to pay again, the booking PENDING
        screens.clickText("7 days")
        Screens.tap(screens.view("btnProceed"))
        Screens.waitFor("the first order's invoice") { screens.nextStarted()?.also { screens.open(it) } != null }
        val unpaidInvoice = screens.activity
        Screens.waitFor("its invoice") { Screens.texts(unpaidInvoice).contains("Rental: Dex, 7 days") }
        Screens.tap(unpaidInvoice.findViewById<android.view.View>(R.id.payButton)!!)
        Screens.waitFor("the gateway") { shadowOf(unpaidInvoice).peekNextStartedActivity() != null }
        val payment = shadowOf(unpaidInvoice).peekNextStartedActivity()
        val gateway = Screens.follow(unpaidInvoice)
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast())
        shadowOf(unpaidInvoice).receiveResult(payment, shadowOf(gateway).resultCode, shadowOf(gateway).resultIntent)
        Screens.settle()
        val unpaid = (server.state["ltr.routes"] as LtrRoutes).lease("501")
        assertEquals(listOf(5, 7, "PENDING"), listOf(unpaid.category, unpaid.days, unpaid.status))
        assertEquals(5000.0, server.state["money.balance.9876500001"])
        backOut(unpaidInvoice)
        screens.activity = plans

        // then 15 days, which takes the unpaid booking's place
        screens.clickText("15 days")
        Screens.tap(screens.view("btnProceed"))
        // the order's invoice: the plan, then paid from the wallet
        Screens.waitFor("the order's invoice") { screens.nextStarted()?.also { screens.open(it) } != null }
        val invoice = screens.activity
        assertEquals(ActionsActivity::class.java, invoice.javaClass)
        val lease = (server.state["ltr.routes"] as LtrRoutes).lease("501")
        assertEquals(listOf(5, 15, "PENDING", unpaid.orderId + 1), listOf(lease.category, lease.days, lease.status, lease.orderId))
        Screens.waitFor("the invoice") { Screens.texts(invoice).containsAll(listOf("Rental: Dex, 15 days", "2700", "5000")) }
        val result = payFromWallet(screens)
        assertEquals("success", result.getStringExtra("status"))
        assertEquals("RESERVED", lease.status)
        assertEquals(2300.0, server.state["money.balance.9876500001"])
        assertEquals(2, server.received("yltr/api/v1/create-reservation").size)
        // the payment's result: the wallet page with the result dialog over it
        val wallet = LtrScreens().open(result)
        wallet.waitFor("the result dialog") { "Topup success" in wallet.texts() }
        backOut(wallet.activity)
        backOut(invoice)

        // a second rental while this one is held: the server refuses it (the booking's handlers of the
        // first commit show no message for a refusal), the held one stays as paid
        screens.activity = plans
        screens.clickText("7 days")
        Screens.tap(screens.view("btnProceed"))
        Screens.waitFor("the second booking's answer") { server.received("yltr/api/v1/create-reservation").size == 3 }
        Screens.settle(1000)
        val held = (server.state["ltr.routes"] as LtrRoutes).lease("501")
        assertEquals(listOf(lease.orderId, 15, "RESERVED"), listOf(held.orderId, held.days, held.status))
        assertEquals(2300.0, server.state["money.balance.9876500001"])

        // back on the landing, the purchase reads the lease status again and the rental's home opens
        val rentalHome = rentalHome(rentalLanding, plansIntent, plans)
        // the rental's home: the card shows the nearest of the station's vehicles of the rented kind
        // (the booked one held there and the other Dex); the rider takes it and the rental goes live on it
        rentalHome.waitFor("the station's vehicle") { "LTR51001" in rentalHome.texts() }
        // tapped from beside Y-Max MG Road, where no Dex waits, the vehicle is refused and stays there
        placeRiderAt(12.9662, 77.5961)
        TestHost.fix(12.9662, 77.5961)
        rentalHome.clickText("LTR51001")
        rentalHome.waitFor("the refusal") { "Vehicle LTR51001 is not a Dex at the station near you" in rentalHome.texts() }
        assertEquals(listOf("RESERVED", null), listOf(lease.status, lease.bike))
        rentalHome.clickText("Got it")
        // back at the station the rider takes it
        placeRiderAt(12.9716, 77.5946)
        TestHost.fix(12.9716, 77.5946)
        rentalHome.clickText("LTR51001")
        rentalHome.waitFor("the live rental") { rentalHome.texts().containsAll(listOf("Swap battery at Y-Max Indiranagar", "LTR51001")) }
        assertEquals(listOf("LIVE", "LTR51001"), listOf(lease.status, lease.bike))
        assertEquals(1, server.received("yltr/api/v1/self-bike-attach").size)
    }

    /**
     * A rider 86 m from Y-Max MG Road: the landing's first card and the popup name that station,
     * an Express is booked there and paid from the wallet, and the rider takes one of its Express.
     */
    @Test
    fun aRiderBesideAnotherStationTakesAnotherKind() {
        val server = TestHost.start()
        placeRiderAt(12.9662, 77.5961)
        TestHost.fix(12.9662, 77.5961)
        server.state["money.balance.9876500001"] = 2000.0
        val rentalLanding = openRentalLanding(server)
        assertEquals("Y-Max MG Road", Screens.texts(rentalLanding).first { it.startsWith("Y-Max") })
        val plansIntent = rentNow(rentalLanding, "Y-Max MG Road", "5 vehicles wait at Y-Max MG Road, 86 m away", Activity.RESULT_OK)!!
        val screens = LtrScreens().open(plansIntent)
        val plans = screens.activity
        Screens.waitFor("the plans") { "Express" in screens.texts() }
        screens.clickText("Express")
        Screens.waitFor("the Express plans") { "Express from 200/day" in screens.texts() }
        screens.clickText("7 days")
        Screens.tap(screens.view("btnProceed"))
        Screens.waitFor("the order's invoice") { screens.nextStarted()?.also { screens.open(it) } != null }
        Screens.waitFor("the invoice") { "Rental: Express, 7 days" in screens.texts() }
        payFromWallet(screens)
        val lease = (server.state["ltr.routes"] as LtrRoutes).lease("501")
        assertEquals(listOf(6, "RESERVED", 2), listOf(lease.category, lease.status, lease.zoneId))
        assertEquals(250.0, server.state["money.balance.9876500001"])
        val rentalHome = rentalHome(rentalLanding, plansIntent, plans)
        rentalHome.waitFor("the station's vehicle") { "LTR62001" in rentalHome.texts() }
        rentalHome.clickText("LTR62001")
        rentalHome.waitFor("the live rental") { rentalHome.texts().containsAll(listOf("Swap battery at Y-Max MG Road", "LTR62001")) }
        assertEquals(listOf("LIVE", "LTR62001"), listOf(lease.status, lease.bike))
        // a finger on the live rental's vehicle line asks no second take
        rentalHome.clickText("LTR62001")
        Screens.settle(1000)
        assertEquals(1, server.received("yltr/api/v1/can-bike-attach").size)
        assertFalse("Got it" in rentalHome.texts())
    }

    /** From the home's Rentals card through the landing's stories to its stations; the phone has a screen lock. */
    private fun openRentalLanding(server: StandInServer): Activity {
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
        Screens.waitFor("the stations") { Screens.texts(rentalLanding).any { it.startsWith("Y-Max") } }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        return rentalLanding
    }

    /**
     * The landing's OK: the popup names [station] and what waits there ([waiting]); its Rent now asks
     * the screen lock, which answers [lockAnswer]; the plans that open then, if any.
     */
    private fun rentNow(rentalLanding: Activity, station: String, waiting: String, lockAnswer: Int): Intent? {
        Screens.tap(rentalLanding, "OK")
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Rent at $station", popup.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertTrue(popup.findViewById<TextView>(android.R.id.message)!!.text.startsWith(waiting))
        Screens.tap(popup.getButton(AlertDialog.BUTTON_POSITIVE))
        Screens.settle(500)
        val lock = generateSequence { shadowOf(rentalLanding).nextStartedActivityForResult }
            .first { it.intent.action == KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL }
        shadowOf(rentalLanding).receiveResult(lock.intent, lockAnswer, null)
        Screens.settle(500)
        return generateSequence { shadowOf(rentalLanding).nextStartedActivity }
            .firstOrNull { it.component?.className == LeaseBaseActivity::class.java.name }
    }

    /** The rider presses the phone's back until [screen] closes. */
    private fun backOut(screen: Activity) {
        repeat(3) { if (!screen.isFinishing) { @Suppress("DEPRECATION") screen.onBackPressed(); Screens.settle(500) } }
        assertTrue(screen.isFinishing)
    }

    /** On the order's invoice: the wallet's part taken and Pay; the payment's result. */
    private fun payFromWallet(screens: LtrScreens): Intent {
        val invoice = screens.activity
        Screens.tap(invoice, "Use wallet balance")
        Screens.waitFor("the wallet's part") { "From wallet" in Screens.texts(invoice) }
        Screens.tap(invoice, "Pay")
        var result: Intent? = null
        Screens.waitFor("the payment's result") { screens.nextStarted()?.also { result = it } != null }
        return result!!
    }

    /** Back on the landing with the plans' result: the lease is read again and the rental's home opens. */
    private fun rentalHome(rentalLanding: Activity, plansIntent: Intent, plans: Activity): LtrScreens {
        shadowOf(rentalLanding).receiveResult(plansIntent, shadowOf(plans).resultCode, shadowOf(plans).resultIntent)
        var rental: Intent? = null
        Screens.waitFor("the rental's home") { shadowOf(rentalLanding).nextStartedActivity?.also { rental = it } != null }
        assertEquals(LtrBaseActivity::class.java.name, rental!!.component!!.className)
        return LtrScreens().open(rental!!)
    }
}
