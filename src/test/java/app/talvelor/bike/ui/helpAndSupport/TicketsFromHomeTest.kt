package app.talvelor.bike.ui.helpAndSupport

import android.app.Activity
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.SocialScreens
import app.talvelor.bike.ui.dashboard.ActionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.SocialRoutes
import standin.server.StandInServer

/**
 * The rider's support tickets from the home: the Help tab's "View tickets" lists them, newest first, each row drawn;
 * a ticket's page shows its description and takes a reply; a resolved ticket is rated.
 */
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
        // the desk resolved the first
        SocialRoutes.openTicket(server, "501", "Refund of my deposit", "The deposit is not back yet")["status"] = 4
        val brake = SocialRoutes.openTicket(server, "501", "Brake issue", "The brake is loose")
        Screens.tap(home, "Help")
        Screens.waitFor("the help tab") { Screens.texts(home).contains("View tickets") }
        fun list(): Activity {
            Screens.tap(home, "View tickets")
            return Screens.follow(home).also { t -> Screens.waitFor("the tickets' rows") { Screens.texts(t).contains("Refund of my deposit") } }
        }
        val tickets = list()
        assertEquals(ActionsActivity::class.java, tickets.javaClass)
        val texts = Screens.texts(tickets)
        assertTrue(texts.toString(), texts.containsAll(listOf("#1002", "The brake is loose", "#1001", "The deposit is not back yet", "Open", "Resolved")))
        assertTrue(texts.indexOf("Brake issue") < texts.indexOf("Refund of my deposit"))
        // a finger on a ticket opens its page over the list: its description first, then a reply sent
        Screens.tap(tickets, "Brake issue")
        Screens.waitFor("the ticket's description") { Screens.texts(tickets).containsAll(listOf("Reply", "You")) }
        Screens.tap(tickets, "Reply")
        SocialScreens(tickets).type("et_reply", "It squeaks too")
        Screens.tap(tickets, "Send")
        Screens.waitFor("the reply listed") { Screens.texts(tickets).count { it == "You" } == 2 && "It squeaks too" in Screens.texts(tickets) }
        assertEquals("It squeaks too", (brake["conversations"] as List<Map<String, Any>>).single()["body_text"])
        // back (the phone's key) to Help: the resolved ticket asks for a rating once
        tickets.onBackPressed()
        val again = list()
        Screens.tap(again, "Refund of my deposit")
        Screens.waitFor("the rating sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        Screens.tap(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.iv_happy)!!)
        Screens.waitFor("the rating") { server.received("s/v1/get-conversations-with-id").size == 3 }
        assertEquals(103, server.received("s/v1/rate-freshdesk").single().json()["ratings"].asJsonObject["default_question"].asInt)
    }
}
