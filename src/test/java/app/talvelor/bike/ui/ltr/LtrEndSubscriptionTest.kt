package app.talvelor.bike.ui.ltr

import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.LtrRoutes

/**
 * A rental whose days ran out: from the home's Rentals card the rental home opens on the end of the
 * subscription; ending it closes the rental at the server and asks the rider for feedback.
 */
@RunWith(RobolectricTestRunner::class)
class LtrEndSubscriptionTest {

    @After
    fun clear() = resetAppSingletons()

    @Test
    fun theRiderEndsARentalThatRanOutFromTheHome() {
        val server = TestHost.start()
        val routes = server.state["ltr.routes"] as LtrRoutes
        val lease = routes.startLease("501", 5, 30)
        routes.expireLease("501")
        val home = Screens.home(server)
        Screens.tap(home, "Rentals")
        val rental = Screens.follow(home)
        assertEquals(LtrBaseActivity::class.java, rental.javaClass)
        Screens.waitFor("the end of the subscription") { "End subscription" in Screens.texts(rental) }
        assertTrue(Screens.texts(rental).toString(), Screens.texts(rental).contains("LTR5" + (lease.orderId % 10000)))

        // the rider rates the rental first (the button waits for stars)
        Screens.tap(rental.findViewById<android.view.View>(app.talvelor.bike.R.id.ratingBar)!!)
        Screens.tap(rental, "End subscription")
        Screens.waitFor("the feedback") { "How likely are you to recommend Velora to a friend?" in Screens.texts(rental) }
        assertEquals("ENDED", lease.status)
        assertEquals(lease.orderId, server.received("yltr/api/v1/end-lease-at-zone").single().json().get("order_id").asInt)
    }
}
