package app.talvelor.bike.ui.helpAndSupport

import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.dashboard.ActionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.SocialRoutes
import standin.server.StandInServer

/** The rider's support tickets from the home: the Help tab's "View tickets" lists them, newest first, each row drawn. */
@RunWith(RobolectricTestRunner::class)
class TicketsFromHomeTest {

    private lateinit var server: StandInServer

    @After
    fun stop() {
        server.stop()
        TestHost.resetAppSingletons()
    }

    @Test
    fun theHelpTabListsTheRidersTickets() {
        server = TestHost.start()
        val home = Screens.home(server)
        SocialRoutes.openTicket(server, "501", "Refund of my deposit", "The deposit is not back yet")
        SocialRoutes.openTicket(server, "501", "Brake issue", "The brake is loose")
        Screens.tap(home, "Help")
        Screens.waitFor("the help tab") { Screens.texts(home).contains("View tickets") }
        Screens.tap(home, "View tickets")
        val tickets = Screens.follow(home)
        assertEquals(ActionsActivity::class.java, tickets.javaClass)
        Screens.waitFor("the tickets' rows") { Screens.texts(tickets).contains("Refund of my deposit") }
        val texts = Screens.texts(tickets)
        assertTrue(texts.toString(), texts.containsAll(listOf("#1002", "The brake is loose", "#1001", "The deposit is not back yet", "Open")))
        assertTrue(texts.indexOf("Brake issue") < texts.indexOf("Refund of my deposit"))
        // a finger on a ticket opens its replies page, over the list
        Screens.tap(tickets, "Brake issue")
        Screens.waitFor("the ticket's page") { Screens.texts(tickets).contains("Reply") }
    }
}
