/*
 * Tests IssuesPopupFragment shown over an ActionsActivity opened on the ride history fragment,
 * with a local server started and the device placed in start(). The popup gets a
 * FreshChatCheckModel with two options, only one of which carries a URL, and both tests wait until
 * its RecyclerView holds two rows. Choosing that option should post its identifier to
 * s/sd-save-user-selection, start WebViewForFreshChat with the option's url, and dismiss the
 * popup. The second test recreates the activity first, to check that the restored popup still has
 * its options.
 */
package app.talvelor.bike.ui.issuesPopup

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.freshChat.WebViewForFreshChat
import app.talvelor.bike.models.freshChatModel.FreshChatCheckModel
import app.talvelor.bike.models.freshChatModel.PossibleOption
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.awaitMain
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.resetAppSingletons
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.standAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Reporting an issue from the chat's idle popup: the chosen issue is saved, then its chat opens and the popup closes. */
@RunWith(RobolectricTestRunner::class)
class IssuesPopupFragmentTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
        // The location is fixed before any activity is built.
        standAt(12.9784, 77.6408)
    }

    @After
    fun stop() {
        server.stop()
        resetAppSingletons()
    }

    @Test
    fun choosingAnIssueSavesItAndOpensItsChat() {
        val host = Robolectric.buildActivity(ActionsActivity::class.java,
            Intent().putExtra("OPEN_FRAG", FragmentConstants.rideHistoryFragmentName)).setup().get()
        // The fourth argument is the URL later read back from the started chat's extra.
        val web = PossibleOption("Refund not received", "refund_delay", 2, "https://help.example.org/refund")
        // "Other" has a null URL, so only one of the two rows leads to a web chat.
        val popup = IssuesPopupFragment.newInstance(FreshChatCheckModel(1, null, 3, listOf(PossibleOption("Other", "other", 1, null), web)),
            "refund", "Refunds", "ride_details")
        popup.show(host.supportFragmentManager, "issues")
        awaitMain("the popup") { popup.view?.findViewById<RecyclerView>(R.id.recView)?.adapter?.itemCount == 2 }

        // Called directly rather than by a tap, so this test covers the selection handling, not
        // the row's click wiring.
        popup.onIssueSelect(web)
        // !isAdded means the popup was dismissed after the selection.
        awaitMain("the chat") { !popup.isAdded }
        assertEquals("refund_delay", server.received("s/sd-save-user-selection").single().json()["selection_identifier"].asString)
        // The next started activity after the selection must be the chat; its extra carries the
        // model.
        val chat = shadowOf(host).nextStartedActivity
        assertEquals(WebViewForFreshChat::class.java.name, chat.component!!.className)
        assertEquals("https://help.example.org/refund", chat.getParcelableExtra<FreshChatCheckModel>("FRESH_CHAT_DATA")!!.url)
    }

    @Test
    fun thePopupKeepsItsIssuesWhenTheScreenIsMadeAgain() {
        // The controller is kept, not just the activity, so that recreate() can be called on it.
        val screen = Robolectric.buildActivity(ActionsActivity::class.java,
            Intent().putExtra("OPEN_FRAG", FragmentConstants.rideHistoryFragmentName)).setup()
        IssuesPopupFragment.newInstance(FreshChatCheckModel(1, null, 3, listOf(PossibleOption("Other", "other", 1, null),
            PossibleOption("Refund not received", "refund_delay", 2, "https://help.example.org/refund"))),
            "refund", "Refunds", "ride_details").show(screen.get().supportFragmentManager, "issues")
        // Looked up by tag on each call, because recreation replaces both the activity and the
        // fragment instance.
        fun popup() = screen.get().supportFragmentManager.findFragmentByTag("issues") as IssuesPopupFragment?
        awaitMain("the popup") { popup()?.view?.findViewById<RecyclerView>(R.id.recView)?.adapter?.itemCount == 2 }
        // the phone turns: the system makes the screen again, with the popup
        screen.recreate()
        // The fragment manager restores the popup after recreate(); two rows show that its options
        // survived.
        awaitMain("the popup made again") { popup()?.view?.findViewById<RecyclerView>(R.id.recView)?.adapter?.itemCount == 2 }
        // Unlike the first test, this one taps the row's text, so the click path is exercised on
        // the restored popup.
        Screens.tap(screen.get(), "Refund not received")
        // null means the popup was removed after the choice.
        awaitMain("the chat") { popup() == null }
        assertEquals("https://help.example.org/refund",
            shadowOf(screen.get()).nextStartedActivity.getParcelableExtra<FreshChatCheckModel>("FRESH_CHAT_DATA")!!.url)
    }
}
