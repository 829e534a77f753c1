package app.talvelor.bike.ui.referAndEarn

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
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
 * the leaderboard at the rider's first launch; "Refer now" opens the form, which refuses a wrong
 * number and an already referred one with the server's message and refers two friends; then the
 * referral page shares a card's text and opens the leaderboard, which counts the two.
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
        refer("Ravi", "12345")
        Screens.waitFor("the refusal") { Screens.texts(board).contains("Please enter a valid mobile number") }
        refer("Ravi", "9876543210")
        Screens.waitFor("the second answer") { server.received("auth/api/v1/create-user-referrals").size == 2 }
        refer("Meena", "9876500002")
        refer("Ravi again", "9876543210")
        Screens.waitFor("the duplicate's refusal") { Screens.texts(board).contains("This number has already been referred") }

        val sent = server.received("auth/api/v1/create-user-referrals").map { it.json() }
        assertEquals(listOf("+9112345", "+919876543210", "+919876500002", "+919876543210"), sent.map { it["phone"].asString })
        assertEquals(listOf("Ravi", "Ravi", "Meena", "Ravi again"), sent.map { it["name"].asString })
        assertTrue(sent.all { it["userId"].asLong == 501L })

        // the referral page (the home's link): a card's "Share" sends its text; its "Leaderboard"
        // opens the leaderboard again, which asks the server again (the one opened at the start asked once)
        val refer = Screens.link("https://links.rides.example/refer")
        Screens.waitFor("the benefits with the leaderboard") { Screens.texts(refer).containsAll(listOf("Shared rides", "Leaderboard")) }
        val share = Screens.windows(refer).flatMap { views(it) }.filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Share") }
        share.config[SemanticsActions.OnClick].action!!.invoke()
        Screens.waitFor("the share sheet") { shadowOf(refer).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val text = shadowOf(refer).nextStartedActivity.let { BundleCompat.getParcelable(it.extras!!, Intent.EXTRA_INTENT, Intent::class.java)!! }
            .getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, Regex("Use my code YR\\w+ on your first shared ride:.*", RegexOption.DOT_MATCHES_ALL).matches(text))
        val asked = server.received("auth/api/v1/get-referral-leaderboard-details").size
        Screens.tap(refer, "Leaderboard")
        Screens.waitFor("the leaderboard asked again") { server.received("auth/api/v1/get-referral-leaderboard-details").size == asked + 1 }
        Screens.waitFor("the two referred") { Screens.texts(refer).let { it.getOrNull(it.lastIndexOf("Referred") - 1) == "2" } }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun views(view: View): List<View> =
        if (!view.isShown) emptyList() else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
