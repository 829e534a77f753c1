package app.talvelor.bike.ui.referAndEarn

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.BundleCompat
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * Refer and earn from the start: with the leaderboard on in the app configuration, the home opens
 * the leaderboard at the rider's first launch; "Refer now" opens the form, which keeps Refer off for a wrong
 * number and refuses an already referred one with the server's message and refers two friends, each sent to the
 * share sheet with a link that carries the rider's code; then the referral page shares a card's text
 * with the same link's code and opens the leaderboard, which counts the two.
 */
@RunWith(RobolectricTestRunner::class)
class ReferFromHomeTest {

    private lateinit var server: StandInServer

    @After
    fun stop() {
        server.stop()
        TestHost.resetAppSingletons()
    }

    @Test
    fun theLeaderboardLeadsToReferringTwoFriends() {
        server = TestHost.start()
        @Suppress("UNCHECKED_CAST")
        (server.state["home.flags"] as MutableMap<String, Boolean>)["referral_leaderboard"] = true
        val storage = LocalStorage.getInstance(RuntimeEnvironment.getApplication())
        AccountTestSupport.signedInRider(server, storage)
        // the rider used the app before: the device keeps the last place, where the configuration is asked for
        storage.saveLastUserLocation(LastUserLocation(TestHost.RIDER_LATITUDE, TestHost.RIDER_LONGITUDE))
        val home = Screens.launch()
        Screens.waitFor("the home to open the leaderboard") { shadowOf(home).peekNextStartedActivity() != null }
        val board = Screens.follow(home)
        assertEquals(ReferAndEarnActivity::class.java, board.javaClass)
        Screens.waitFor("the leaderboard and the rider's code") {
            Screens.texts(board).contains("Refer now") && server.received("s/auth/api/v1/user-referal-code").isNotEmpty()
        }
        Screens.settle(1000)
        Screens.tap(board, "Refer now")
        Screens.waitFor("the referral form") { Screens.texts(board).contains("Add new contact") }

        fun refer(name: String, phone: String) {
            Screens.type(board, "Name", name)
            Screens.type(board, "Mobile number", phone)
            Screens.tap(board, "Refer")
            Screens.settle(1000)
        }
        // a number too short for India: the form's own check keeps Refer off, nothing is sent
        refer("Ravi", "12345")
        assertTrue(server.received("auth/api/v1/create-user-referrals").isEmpty())
        refer("Ravi", "9876543210")
        Screens.waitFor("the first answer") { server.received("auth/api/v1/create-user-referrals").size == 1 }
        refer("Meena", "9876500002")
        refer("Ravi again", "9876543210")
        Screens.waitFor("the duplicate's refusal") { Screens.texts(board).contains("This number has already been referred") }

        // the two referrals made (not the refused ones) opened the share sheet: the message and a link with the rider's code
        val formShares = generateSequence { shadowOf(board).nextStartedActivity }.filter { it.action == Intent.ACTION_CHOOSER }.map { sharedText(it) }.toList()
        assertEquals(formShares.toString(), listOf("Hey Meena", "Hey Ravi"), formShares.map { it.substringBefore(",") }.sorted())
        formShares.forEach { ridersLink(it, "501") }

        val sent = server.received("auth/api/v1/create-user-referrals").map { it.json() }
        assertEquals(listOf("+919876543210", "+919876500002", "+919876543210"), sent.map { it["phone"].asString })
        assertEquals(listOf("Ravi", "Meena", "Ravi again"), sent.map { it["name"].asString })
        assertTrue(sent.all { it["userId"].asLong == 501L })

        // the referral page (the home's link): a card's "Share" sends its text; its "Leaderboard"
        // opens the leaderboard again, which asks the server again (the one opened at the start asked once)
        val refer = Screens.link("https://links.rides.example/refer")
        Screens.waitFor("the benefits with the leaderboard") { Screens.texts(refer).containsAll(listOf("Shared rides", "Leaderboard")) }
        val text = shareFromCard(refer)
        assertTrue(text, Regex("Use my code YR\\w+ on your first shared ride:.*", RegexOption.DOT_MATCHES_ALL).matches(text))
        assertEquals(ridersLink(formShares[0], "501"), ridersLink(text, "501"))
        val asked = server.received("auth/api/v1/get-referral-leaderboard-details").size
        Screens.tap(refer, "Leaderboard")
        Screens.waitFor("the leaderboard asked again") { server.received("auth/api/v1/get-referral-leaderboard-details").size == asked + 1 }
        Screens.waitFor("the two referred") { Screens.texts(refer).let { it.getOrNull(it.lastIndexOf("Referred") - 1) == "2" } }
    }

    companion object {
        /** On the referral page (its benefits shown), the first card's "Share": the text sent to the share sheet. */
        fun shareFromCard(refer: Activity): String {
            Screens.waitFor("the benefits") { Screens.texts(refer).contains("Shared rides") }
            val share = Screens.windows(refer).flatMap { views(it) }.filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Share") }
            Screens.tap(refer, share)
            Screens.waitFor("the share sheet") { shadowOf(refer).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
            return sharedText(shadowOf(refer).nextStartedActivity)
        }

        fun sharedText(chooser: Intent): String =
            BundleCompat.getParcelable(chooser.extras!!, Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!

        /** The text's link (one that the launcher's filter takes): its deep link names [riderId] and the code the text names; that code. */
        fun ridersLink(text: String, riderId: String): String {
            val code = Regex("my code (\\w+)").find(text)!!.groupValues[1]
            val link = Regex("https://links\\.rides\\.example/\\S+").find(text)?.value
            val deep = Uri.parse(Uri.parse(link ?: "").getQueryParameter("link") ?: "")
            assertEquals(text, code, deep.getQueryParameter("code"))
            assertEquals(text, riderId, deep.getQueryParameter("invitedBy")?.trim())
            return code
        }

        private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

        private fun views(view: View): List<View> =
            if (!view.isShown) emptyList() else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    }
}
