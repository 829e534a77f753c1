package app.talvelor.bike.ui.dashboard.pranvayu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * The home part's job "air purifier": the screen shows the rider's order from the server and asks for
 * its return. No line of the app starts PranVayuActivity but the payment page's own
 * FALLBACK_TO_ACTIVITY extra (PranVayuStatusClickListener), so the screen is opened as that extra names it.
 */
@RunWith(RobolectricTestRunner::class)
class PranVayuTest {

    private lateinit var server: StandInServer

    @After
    fun stop() {
        server.stop()
        TestHost.resetAppSingletons()
    }

    /** Runs the main looper, its clock going on (the sheet's button animates before it acts), until [done]. */
    private fun awaitMain(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun texts(v: View): List<String> = if (!v.isShown) emptyList() else if (v is TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    @Test
    fun theOrderIsShownAndItsReturnAsked() {
        server = TestHost.start()
        AccountTestSupport.signedInRider(server, LocalStorage.getInstance(RuntimeEnvironment.getApplication()))
        @Suppress("UNCHECKED_CAST")
        val orders = server.state["home.pranavayu"] as MutableMap<String, MutableMap<String, Any>>
        orders["501"] = java.util.concurrent.ConcurrentHashMap(mapOf("asset_request_id" to 71, "order_id" to "PV-ORD-71", "order_status_id" to 7))
        val activity = Robolectric.buildActivity(PranVayuActivity::class.java).setup().get()
        awaitMain("the order") { "Your air purifier" in texts(activity.window.decorView) }
        assertEquals("Order Id: PV-ORD-71", activity.findViewById<TextView>(R.id.tv_order_id)!!.text.toString())

        Screens.tap(activity.findViewById<View>(R.id.bt_confirm)!!)
        // the confirmation sheet's button answers to a finger's touch, once it is laid out
        val confirm by lazy { ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.bt_confirm)!! }
        awaitMain("the sheet") { ShadowDialog.getLatestDialog() != null && confirm.width > 1 }
        Screens.tap(confirm)
        awaitMain("the return") { "Cancel Return" in texts(activity.window.decorView) }
        assertEquals(8, orders["501"]!!["order_status_id"])
        assertEquals("71", server.received("s/request-pranavayu-return").single().json()["request_id"].asString)
        assert("Return requested" in texts(activity.window.decorView))
    }
}
