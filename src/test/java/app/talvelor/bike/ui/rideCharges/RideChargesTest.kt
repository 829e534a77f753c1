/*
 * Covers ride charges in two ways. The first goes through the UI: from the money page's deposit
 * card into the questions screen, then on to ActionsActivity's tariffs. There it checks the city,
 * the tariff rows and that the single tariff request carried the rider's latitude. The second
 * calls RideChargesViewModel directly with both points at 0,0. It waits until requestFailed has
 * been posted, then checks its value and that no charges arrived.
 */
package app.talvelor.bike.ui.rideCharges

import app.talvelor.bike.ui.endRideShared.RidesTestSupport.awaitMain
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.resetAppSingletons
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.standAt
import android.widget.TextView
import app.talvelor.bike.R
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.wallet.MoneyTestSupport
import app.talvelor.bike.ui.wallet.faq.SdFaqActivity
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * The rides part's job "ride charges", from the money page's deposit card: the deposit's questions,
 * then the tariffs of the rider's city; outside every city the request fails.
 */
@RunWith(RobolectricTestRunner::class)
class RideChargesTest {

    @After
    fun stop() = resetAppSingletons()

    /** Money, the deposit card, a question and its answer, "Ride charges": the city's tariffs, a tab each. */
    @Test
    fun theDepositCardLeadsToTheTariffsOfTheRidersCity() {
        // The ₹250.00 expected in the questions and answers below comes from this deposit.
        val walk = MoneyTestSupport.openMoneyPage(deposit = 250.0)
        walk.clickText("What is Refundable Deposit?").follow(SdFaqActivity::class.java)
        walk.waitFor("the questions") { walk.shown().containsAll(listOf("Refundable deposit", "Ride charges", "You hold ₹250.00")) }
        walk.clickText("How much is the deposit?")
        walk.waitFor("its answer") { "₹250.00 for a bike, ₹500.00 for a scooter" in walk.shown() }
        walk.clickText("When do I get it back?")
        walk.waitFor("its answer") { "Ask for a refund of ₹250.00 from this page" in walk.shown() }

        walk.clickText("Ride charges").follow(ActionsActivity::class.java)
        walk.waitFor("the tariffs") { "Unlock" in walk.shown() }
        val shown = walk.shown()
        assertEquals("Bengaluru", walk.activity.findViewById<TextView>(R.id.tvCity)!!.text.toString())
        // Kotlin's assert checks only when JVM assertions are enabled; the lambda's list becomes
        // the failure message.
        assert(shown.containsAll(listOf("Move", "Miracle", "Move - pay as you ride", "Unlock", "\u20b910.00",
            "Ride (every 1 min)", "\u20b92.00", "Pause (a min)", "\u20b90.50"))) { shown.toString() }
        // single() also fails if the tariffs were asked for more than once.
        assertEquals("12.9716", walk.server.received("sd/api/v2/getTariffStatsV1").single().query["userLatitude"])
    }

    @Test
    fun outsideEveryCityTheRequestFails() {
        // This test starts its own server and keeps no handle to it.
        StandInServer.start()
        standAt(12.9716, 77.5946)
        val vm = RideChargesViewModel()
        vm.onGetRideChargesDetails(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
        awaitMain { vm.requestFailed.value != null }
        assertEquals(false, vm.requestFailed.value)
        assertNull(vm.rideCharges.value)
    }
}
