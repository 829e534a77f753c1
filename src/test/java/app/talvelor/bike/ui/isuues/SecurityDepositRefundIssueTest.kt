/*
 * Opens ActionsActivity on the security-deposit refund issue form, with the is_wallet_issue extra
 * chosen per test. Beforehand, start() has saved a user with an email into LocalStorage and placed
 * the device. The first test checks that the email is prefilled, that a wallet submission sends
 * report_type wallet_top_up_issue, and that the button is disabled afterwards. The second checks
 * that an empty comment or a malformed email sends nothing. The third submits offline, then again
 * online. The server records each report in state "rides.issues", which the tests poll.
 */
package app.talvelor.bike.ui.isuues

import android.content.Intent
import android.net.ConnectivityManager
import java.time.Duration
import android.widget.EditText
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.models.User
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.awaitMain
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.resetAppSingletons
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.standAt
import app.talvelor.bike.util.LocalStorage
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import standin.server.StandInServer

/** The rides part's job "report an issue": the support form files a refund (or wallet) issue. */
@RunWith(RobolectricTestRunner::class)
class SecurityDepositRefundIssueTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
        standAt(12.9784, 77.6408)
        // The form reads this stored email to prefill etEmail.
        LocalStorage.getInstance(RuntimeEnvironment.getApplication()).saveUser(User().apply { setEmail("rider@example.org") })
    }

    @After
    fun stop() {
        server.stop()
        resetAppSingletons()
    }

    /**
     * setup() brings the activity to resumed, so the fragment named by OPEN_FRAG is on screen when
     * it is returned.
     */
    private fun form(walletIssue: Boolean) = Robolectric.buildActivity(ActionsActivity::class.java,
        Intent().putExtra("OPEN_FRAG", FragmentConstants.securityDepositRefundIssueFragmentName)
            .putExtra("is_wallet_issue", walletIssue)).setup().get()

    @Test
    fun theFormFilesTheIssueWithTheStoredEmail() {
        val activity = form(walletIssue = true)
        assertEquals("rider@example.org", activity.findViewById<EditText>(R.id.etEmail)!!.text.toString())
        activity.findViewById<EditText>(R.id.etComment)!!.setText("Paid 200, wallet shows 0")
        Screens.tap(activity.findViewById<android.view.View>(R.id.btnSubmit)!!)
        @Suppress("UNCHECKED_CAST")
        awaitMain("the report") { (server.state["rides.issues"] as List<JsonObject>?)?.size == 1 }
        val sent = server.received("s/user-reportsV1").single().json()
        assertEquals("wallet_top_up_issue", sent["report_type"].asString)
        assertEquals("rider@example.org", sent["email"].asString)
        assertEquals("Paid 200, wallet shows 0", sent["comments"].asString)
        // one report: the button stays off after it
        assertFalse(activity.findViewById<android.view.View>(R.id.btnSubmit)!!.isEnabled)
    }

    @Test
    fun noCommentOrABadEmailSendsNothing() {
        val activity = form(walletIssue = false)
        val submit = activity.findViewById<android.view.View>(R.id.btnSubmit)!!
        Screens.tap(submit)
        // An empty comment is rejected first, shown as etComment's error.
        assertEquals(activity.getString(R.string.pls_tell_us_more), activity.findViewById<EditText>(R.id.etComment)!!.error.toString())
        activity.findViewById<EditText>(R.id.etComment)!!.setText("No refund yet")
        activity.findViewById<EditText>(R.id.etEmail)!!.setText("rider-at-example")
        Screens.tap(submit)
        // Idling the main looper for 50 ms runs pending work, so any send would be recorded before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The button stays enabled after a rejected form, so the rider can correct it and send.
        assertTrue(submit.isEnabled)
        assertTrue(server.received("s/user-reportsV1").isEmpty())
    }

    @Test
    fun aSubmitOfflineCanBeMadeAgainOnline() {
        val activity = form(walletIssue = false)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // The current network info is kept so that it can be restored later.
        val network = connectivity.activeNetworkInfo
        // With no active network info, the app sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.findViewById<EditText>(R.id.etComment)!!.setText("No refund yet")
        val submit = activity.findViewById<android.view.View>(R.id.btnSubmit)!!
        Screens.tap(submit)
        // Nothing reached the server while offline.
        assertTrue(server.received("s/user-reportsV1").isEmpty())
        // back online, the same button sends it
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The same button, with no reload of the form, sends the report once the network is back.
        Screens.tap(submit)
        @Suppress("UNCHECKED_CAST")
        awaitMain("the report") { (server.state["rides.issues"] as List<JsonObject>?)?.size == 1 }
    }
}
