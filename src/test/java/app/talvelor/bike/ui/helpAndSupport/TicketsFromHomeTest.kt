/*
 * Drives the rider's support tickets from the home screen against a local test server. Two tickets
 * are seeded for rider 501, and the first is marked resolved by setting its status to 4. The Help
 * tab's "View tickets" then opens the list in ActionsActivity. The test checks the rows and their
 * order, opens the open ticket, and sends a reply with a one-colour photo through a faked gallery
 * result. It follows the attachment URL back to check the shown pixels and the served bytes, then
 * reopens the list and rates the resolved ticket. The server field is assigned inside the test and
 * stopped in stop().
 */
package app.talvelor.bike.ui.helpAndSupport

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.SocialRoutes
import standin.server.StandInServer
import java.io.File
import java.net.URL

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
        // Runs after the server is stopped, so the next test starts with no app-wide state from
        // this one.
        TestHost.resetAppSingletons()
    }

    @Test
    fun theHelpTabListsTheRidersTickets() {
        server = TestHost.start()
        val home = Screens.home(server)
        // the desk resolved the first
        SocialRoutes.openTicket(server, "501", "Refund of my deposit", "The deposit is not back yet")["status"] = 4
        // The returned map is kept so that, after the reply, its "conversations" list can be read
        // to see the note the server stored.
        val brake = SocialRoutes.openTicket(server, "501", "Brake issue", "The brake is loose")
        Screens.tap(home, "Help")
        Screens.waitFor("the help tab") { Screens.texts(home).contains("View tickets") }
        // A local function because the list is opened twice: here and again after back. It taps,
        // follows to the started activity and waits until the resolved ticket's subject shows,
        // which marks the rows as loaded.
        fun list(): Activity {
            Screens.tap(home, "View tickets")
            return Screens.follow(home).also { t -> Screens.waitFor("the tickets' rows") { Screens.texts(t).contains("Refund of my deposit") } }
        }
        val tickets = list()
        assertEquals(ActionsActivity::class.java, tickets.javaClass)
        val texts = Screens.texts(tickets)
        // containsAll checks presence only; the next line checks order.
        assertTrue(texts.toString(), texts.containsAll(listOf("#1002", "The brake is loose", "#1001", "The deposit is not back yet", "Open", "Resolved")))
        // Brake issue was opened second, so newest-first puts its row above the refund row.
        assertTrue(texts.indexOf("Brake issue") < texts.indexOf("Refund of my deposit"))
        // a finger on a ticket opens its page over the list: its description first, then a reply sent
        Screens.tap(tickets, "Brake issue")
        // "You" is the author label on the ticket's description; after the reply there must be two
        // of them.
        Screens.waitFor("the ticket's description") { Screens.texts(tickets).containsAll(listOf("Reply", "You")) }
        Screens.tap(tickets, "Reply")
        SocialScreens(tickets).type("et_reply", "It squeaks too")
        // with a photo from the gallery
        Screens.tap(tickets, "Attach")
        // Attach started an activity for a result; the test answers it with RESULT_OK and a file
        // Uri, as a gallery would.
        val gallery = shadowOf(tickets).nextStartedActivityForResult!!
        shadowOf(tickets).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo(0xFF2266CC.toInt()))))
        // The search covers every window, and the attached photo must be the one child of
        // recycleAddImage.
        Screens.waitFor("the photo picked") { Screens.windows(tickets).mapNotNull { it.findViewById<android.view.ViewGroup>(R.id.recycleAddImage) }.singleOrNull()?.childCount == 1 }
        Screens.tap(tickets, "Send")
        Screens.waitFor("the reply listed") { Screens.texts(tickets).count { it == "You" } == 2 && "It squeaks too" in Screens.texts(tickets) }
        val note = (brake["conversations"] as List<Map<String, Any>>).single()
        assertEquals("It squeaks too", note["body_text"])
        // the conversation shows the photo, loaded from where the stand-in keeps it: the bytes sent
        val url = (note["attachments"] as List<Map<String, Any>>).single()["attachment_url"] as String
        // A lambda, so each call re-reads the replies list; the image view only exists once the
        // reply row is bound.
        val shown = { tickets.findViewById<android.view.ViewGroup>(R.id.rvTicketReplies)!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .mapNotNull { it.findViewById<ImageView>(R.id.iv_issue) }.singleOrNull() }
        Screens.waitFor("the reply's photo") { (shown()?.drawable as? BitmapDrawable)?.bitmap != null }
        val image = shown()!!
        assertTrue(image.isShown && image.width > 0 && image.height > 0)
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val centre = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        // The photo's red is 0x22 and its blue is 0xCC; a margin of 16 per channel allows for
        // drift from decoding or scaling.
        assertTrue(Integer.toHexString(centre), Math.abs(Color.blue(centre) - 0xCC) < 16 && Math.abs(Color.red(centre) - 0x22) < 16)
        // Received paths carry no leading slash. Exactly one fetch means the image came from the
        // attachment URL once.
        assertEquals(1, server.received(URL(url).path.removePrefix("/")).size)
        val served = URL(url).openStream().use { it.readBytes() }
        // ISO-8859-1 maps each byte to one char, so a substring check compares the served bytes
        // with the raw note request body byte for byte.
        assertTrue(served.size > 0 && String(server.received("s/v1/create-freshdesk-note").single().body, Charsets.ISO_8859_1).contains(String(served, Charsets.ISO_8859_1)))
        // back (the phone's key) to Help: the resolved ticket asks for a rating once
        tickets.onBackPressed()
        val again = list()
        Screens.tap(again, "Refund of my deposit")
        Screens.waitFor("the rating sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // each circle has its word under it; the rider taps "Happy"
        fun words(v: android.view.View): List<android.widget.TextView> = when (v) {
            is android.widget.TextView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { words(v.getChildAt(it)) }
            else -> emptyList()
        }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val choices = words(sheet).filter { it.isShown && it.width > 0 }.map { it.text.toString() }
        assertTrue(choices.toString(), choices.containsAll(listOf("Happy", "Neutral", "Unhappy")))
        Screens.tap(words(sheet).single { it.text == "Happy" })
        // The test waits until the server has seen three conversation fetches before reading the
        // single rating request.
        Screens.waitFor("the rating") { server.received("s/v1/get-conversations-with-id").size == 3 }
        // Tapping "Happy" is expected to send 103 as default_question.
        assertEquals(103, server.received("s/v1/rate-freshdesk").single().json()["ratings"].asJsonObject["default_question"].asInt)
    }

    /** A photo the device holds, one colour. */
    private fun photo(color: Int): File {
        // The name is fixed in cacheDir, so each call overwrites the same file.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "squeak.png")
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // PNG is lossless, so the colour written is the colour read back; the quality argument
        // does not apply to it.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
