/*
 * Walks a signed-in rider whose licence flag is false on the server from launch to the agreement
 * page, then through a refusal and an agreement. The server's social.licenceAgreed map is both
 * setup and check: it stays false after Disagree, with no licence-status request sent, and becomes
 * true after Agree.
 */
package app.talvelor.bike.ui

import android.app.Activity
import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The licence agreement, as the home asks a rider whose agreement the back end waits for: refusing
 * leaves it unsigned, agreeing is recorded by the server and closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    @After
    fun forgetTheProcess() = TestHost.resetAppSingletons()

    @Test
    fun aRiderWhoHasNotAgreedRefusesThenAgrees() {
        val server = TestHost.start()
        @Suppress("UNCHECKED_CAST")
        val agreed = server.state["social.licenceAgreed"] as MutableMap<String, Boolean>
        // The entry keyed "501" is the one every assertion below reads.
        agreed["501"] = false
        AccountTestSupport.signedInRider(server, LocalStorage.getInstance(RuntimeEnvironment.getApplication()))
        var page: Activity = Screens.launch()
        // follow is applied on each poll, so page keeps moving to newly started screens until one
        // is a NotificationActivity.
        Screens.waitFor("the agreement") { page = Screens.follow(page); page is NotificationActivity }
        assertEquals(listOf("User Licence Agreement", "Agree", "Disagree"), Screens.texts(page))
        // The back arrow is hidden on this page.
        assertEquals(View.GONE, page.findViewById<View>(R.id.iv_back)!!.visibility)

        Screens.tap(page, "Disagree")
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).any { "You can not proceed without agreeing" in it })
        Screens.tap(page, "OK")
        assertTrue(server.received("auth/api/v1/user-licence-status").isEmpty())
        assertEquals(false, agreed["501"])

        Screens.tap(page, "Agree")
        Screens.waitFor("the confirmation") { "You are all set" in Screens.texts(page) }
        assertEquals(true, agreed["501"])
        // The confirmation's close icon is taken from the last window of the page.
        Screens.tap(Screens.windows(page).last().findViewById<View>(R.id.ivClose)!!)
        assertTrue(page.isFinishing)
    }
}
