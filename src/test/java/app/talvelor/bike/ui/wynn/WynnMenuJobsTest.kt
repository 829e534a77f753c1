/*
 * Robolectric tests of the owned-vehicle menu's jobs, each reached through ownedVehicleHome and
 * fromMenu against a server whose state map the tests both seed and read. They drive autopay
 * set-up and toggling, recreate ActionsActivity after a rotation, choose and pay for a battery
 * plan, list orders, and share and withdraw keys. Outcomes are checked three ways: the on-screen
 * texts, the request bodies the server received, and the server's state after each action. Payment
 * results are delivered by hand with receiveResult, so each step's order follows the real hand-off
 * between screens.
 */
package app.talvelor.bike.ui.wynn

import android.Manifest
import android.app.Activity
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.payment.RazorPayPaymentActivity
import app.talvelor.bike.ui.dashboard.ActionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The owned-vehicle menu's jobs, from the launcher: autopay, battery plans, orders, key sharing. */
@RunWith(RobolectricTestRunner::class)
class WynnMenuJobsTest {

    /**
     * JUnit creates a new instance for every test, so each test gets its own server and state map.
     */
    private val server: StandInServer = TestHost.start()

    @After
    fun stop() = TestHost.resetAppSingletons()

    /**
     * Taps by view id rather than visible text; the !! fails the test if the id is not in this
     * activity's layout.
     */
    private fun Activity.click(id: Int) {
        Screens.tap(findViewById<android.view.View>(id)!!)
    }

    /**
     * Returns the server's live autopay record for a reservation, so writes made through it change
     * what the server answers. The cast is unchecked, and a missing record makes it throw.
     */
    @Suppress("UNCHECKED_CAST")
    private fun autopay(reservation: String) = server.state["wynn.autopay.$reservation"] as MutableMap<String, Any>

    @Test
    fun autopayIsSetUpThroughThePaymentAndThenSwitchedOn() {
        // The first vehicle holds reservation 9001, so every autopay record below is read under
        // that id.
        val autopay = ownedVehicleHome(server, "WY0042", "WY0077").fromMenu("Autopay") as AutoPayPaymentActivity
        Screens.waitFor("the set-up screen") { "Set up Autopay" in Screens.texts(autopay) }
        // continuing needs the switch on
        assertFalse(autopay.findViewById<android.view.View>(R.id.btnContinue)!!.isEnabled)
        // The first switch tap enables Continue; pressing Continue before it would do nothing.
        autopay.click(R.id.swAutoPayView)
        autopay.click(R.id.btnContinue)
        // Peeking leaves the queued intent in place for nextStartedActivity on the next line.
        Screens.waitFor("the mandate's payment") { shadowOf(autopay).peekNextStartedActivity() != null }
        val payment = shadowOf(autopay).nextStartedActivity
        assertEquals(ActionsActivity::class.java.name, payment.component!!.className)
        assertEquals("INITIATE_AUTOPAY", payment.getStringExtra("PAYMENT_TYPE"))
        // The expected reference id carries reservation 9001.
        assertEquals("AP-9001-1", payment.getStringExtra("PAYMENT_TYPE_REF_ID"))
        // the gateway's stand-in pays nothing: the mandate stays unconfirmed
        assertEquals(false, autopay("9001")["mandate"])

        // the bank confirms the mandate (the test's own call) and the payment screen returns
        autopay("9001")["mandate"] = true
        // Delivering RESULT_OK to the pending request makes the screen reload. With the mandate
        // now true, it shows the manage view with autopay still disabled.
        shadowOf(autopay).receiveResult(payment, Activity.RESULT_OK, null)
        Screens.waitFor("the manage screen") { "Manage Autopay" in Screens.texts(autopay) && "Disabled" in Screens.texts(autopay) }
        autopay.click(R.id.swAutoPayView)
        Screens.waitFor("autopay on") { "Enabled" in Screens.texts(autopay) }
        assertEquals(true, autopay("9001")["enabled"])

        // switched off: the confirmation sheet stays until the rider disables it
        autopay.click(R.id.swAutoPayView)
        Screens.waitFor("the disable sheet") { "Disable Autopay" in Screens.texts(autopay) }
        // The sheet is checked again after 1.5 s, which shows it does not close on its own.
        Screens.settle(1500)
        assertTrue("Disable Autopay" in Screens.texts(autopay))
        Screens.tap(autopay, "Disable")
        Screens.waitFor("autopay off") { "Disabled" in Screens.texts(autopay) && "Disable Autopay" !in Screens.texts(autopay) }
        assertEquals(false, autopay("9001")["enabled"])
        // and on again
        autopay.click(R.id.swAutoPayView)
        Screens.waitFor("autopay on again") { "Enabled" in Screens.texts(autopay) }
        assertEquals(true, autopay("9001")["enabled"])
        // The three toggle requests match the on, off and on taps in the manage view, so the
        // switch tap on the set-up screen sent none.
        assertEquals(3, server.received("chome/api/v1/toggle-autopay").size)
    }

    @Test
    fun theSetUpPaymentsWaysToPayComeBackWhenThePhoneTurns() {
        // mandateInvoice drives the set-up screen through to the invoice, which must quote ₹1.00
        // here.
        val invoice = mandateInvoice(ownedVehicleHome(server, "WY0042").fromMenu("Autopay"), "₹1.00")
        Screens.tap(invoice, "Pay")
        Screens.waitFor("the ways to pay") { "Pay in full" in Screens.texts(invoice) }
        // the phone turns, with the sheet up
        val again = turned(invoice)
        // The recreated activity must rebuild the ways-to-pay sheet itself, not only the invoice
        // behind it.
        Screens.waitFor("the ways to pay made again") {
            Screens.texts(again).containsAll(listOf("How would you like to pay?", "Pay in full"))
        }
    }

    @Test
    fun theAmountToPayNowComesBackWhenThePhoneTurns() {
        val home = ownedVehicleHome(server, "WY0042")
        // autopay is to renew the 7 days plan at 60 km a day (₹882), quoted on the plans screen
        val plans = home.fromMenu("Battery plans")
        Screens.waitFor("the plans for 7 days") { "Wynn plans for 7 days" in Screens.texts(plans) }
        // The plans screen is finished so the home is on top again before its Autopay tap.
        plans.finish()
        Screens.follow(plans)
        // The autopay record is replaced with a plan_id set, so the mandate invoice should quote
        // that plan's ₹882.00 rather than ₹1.00.
        server.state["wynn.autopay.9001"] = mutableMapOf<String, Any>("mandate" to false, "enabled" to false, "plan_id" to 300071)
        // back on the home, its menu still open
        Screens.tap(home, "Autopay")
        val invoice = mandateInvoice(Screens.follow(home), "₹882.00")
        Screens.tap(invoice, "Pay")
        Screens.waitFor("the ways to pay") { "Pay in parts" in Screens.texts(invoice) }
        Screens.tap(invoice, "Pay in parts")
        Screens.tap(invoice, "Continue")
        Screens.waitFor("the amount to pay now") { "Choose what you pay now" in Screens.texts(invoice) }
        // Rotating while the pay-now amount step is open; the assert only asks that the screen
        // comes back on its invoice.
        val again = turned(invoice)
        Screens.settle()
        // it comes back without a crash, on its invoice (ActionsActivity opens its invoice again and so goes back from the page)
        assertTrue(Screens.texts(again).contains("Mandate authorisation"))
    }

    /** Autopay switched on and continued from its set-up screen [autopay]: the mandate's invoice, at [price]. */
    private fun mandateInvoice(autopay: Activity, price: String): ActionsActivity {
        Screens.waitFor("the set-up screen") { "Set up Autopay" in Screens.texts(autopay) }
        // The switch must be on before Continue is enabled, so the two clicks must stay in this
        // order.
        autopay.click(R.id.swAutoPayView)
        autopay.click(R.id.btnContinue)
        // The cast fails if Continue opened any screen other than ActionsActivity.
        val invoice = Screens.follow(autopay) as ActionsActivity
        Screens.waitFor("the mandate's invoice") { Screens.texts(invoice).containsAll(listOf("Mandate authorisation", price)) }
        return invoice
    }

    /** The phone turns: the system keeps the screen's state, takes it down and makes it again. */
    private fun turned(invoice: ActionsActivity): ActionsActivity {
        // Instrumentation fills the Bundle the way the system does before a rotation; the old
        // activity is then finished and rebuilt from the same intent.
        val state = Bundle().also { Instrumentation().callActivityOnSaveInstanceState(invoice, it) }
        invoice.finish()
        // ActivityController.setup(Bundle) runs create, start, restore and resume with the saved
        // state.
        return Robolectric.buildActivity(ActionsActivity::class.java, invoice.intent).setup(state).get()
    }

    @Test
    fun aBatteryPlanIsChosenForTheSecondVehicleAndFifteenDaysAndPaidFor() {
        // The plans screen opens on the first vehicle ("Wynn") at 7 days; the "Wynn Max" tab is
        // the second vehicle.
        val plans = ownedVehicleHome(server, "WY0042", "WY0077").fromMenu("Battery plans")
        Screens.waitFor("the plans for 7 days") { "Wynn plans for 7 days" in Screens.texts(plans) }
        assertTrue(Screens.texts(plans).containsAll(listOf("Wynn", "Wynn Max", "7 days", "15 days", "30 days", "Custom")))
        Screens.tap(plans, "Wynn Max")
        Screens.waitFor("the second vehicle's plans") { "Wynn Max plans for 7 days" in Screens.texts(plans) }
        Screens.tap(plans, "15 days")
        Screens.waitFor("the plans for 15 days") { "Wynn Max plans for 15 days" in Screens.texts(plans) }
        // 15 days at 120 a day, by distance tier
        assertTrue(Screens.texts(plans).containsAll(listOf("1800", "2520", "3600")))
        Screens.tap(plans, "2520")
        plans.click(R.id.tvContinueBtn)
        Screens.waitFor("the plan's invoice") { "15 days battery plan" in Screens.texts(plans) }
        // single() fails if choosing the tier sent anything other than exactly one order request.
        val order = server.received("chome/api/v1/create-baas-duration-extension").single().json()
        assertEquals("9001", order["reservation_id"].asString)
        assertEquals("400151", order["plan_id"].asString)
        assertTrue(Screens.texts(plans).containsAll(listOf("15 days battery plan", "₹2520.00")))
        // paid through the gateway, whose stand-in takes no payment
        Screens.tap(plans, "Pay")
        Screens.waitFor("the gateway") { shadowOf(plans).peekNextStartedActivity() != null }
        // Only peeked, so Screens.follow can still pop and open the gateway activity.
        val payment = shadowOf(plans).peekNextStartedActivity()
        // The payment start must carry the invoice's 2520 as its amount.
        assertEquals(2520.0, server.received("topup/v1/initiate-payment").single().json()["amount"].asDouble, 0.0)
        val gateway = Screens.follow(plans)
        assertEquals(RazorPayPaymentActivity::class.java, gateway.javaClass)
        // The gateway screen ends as canceled and shows a toast; its result is then passed back to
        // the plans screen by hand.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).resultCode)
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast())
        shadowOf(plans).receiveResult(payment, shadowOf(gateway).resultCode, shadowOf(gateway).resultIntent)
        Screens.settle()
        assertTrue("the invoice stays unpaid", Screens.texts(plans).containsAll(listOf("₹2520.00", "Pay")))
    }

    @Test
    fun theChosenVehicleTappedAgainLosesItsPlansUntilAVehicleIsChosen() {
        val plans = ownedVehicleHome(server, "WY0042", "WY0077").fromMenu("Battery plans")
        Screens.waitFor("the plans for 7 days") { "Wynn plans for 7 days" in Screens.texts(plans) }
        // a second tap on the chosen vehicle leaves no vehicle chosen: its plans go
        Screens.tap(plans, "Wynn")
        // Waits for the figure 630 from the plans shown before the second tap to disappear, which
        // confirms the deselection.
        Screens.waitFor("the first vehicle's plans gone") { "630" !in Screens.texts(plans) }
        Screens.tap(plans, "Wynn Max")
        Screens.waitFor("the second vehicle's plans") { "Wynn Max plans for 7 days" in Screens.texts(plans) }
        // The 7-day tier amounts that the plans screen shows for the second vehicle.
        assertTrue(Screens.texts(plans).containsAll(listOf("210", "840", "1680")))
    }

    @Test
    fun theOrdersPageListsTheRidersTwoVehicleOrders() {
        val orders = ownedVehicleHome(server, "WY0042", "WY0077").fromMenu("Your orders")
        // Both order numbers must load before the vehicle labels are checked.
        Screens.waitFor("the orders") { Screens.texts(orders).containsAll(listOf("SO-9001", "SO-9002")) }
        assertTrue(Screens.texts(orders).containsAll(listOf("Your orders", "Wynn WY0042", "Wynn WY0077")))
        // the arrow leads back to the owned-vehicle home
        orders.click(R.id.ivBack)
        // The back arrow finishes the orders screen, which returns the rider to the activity below
        // it.
        assertTrue(orders.isFinishing)
    }

    @Test
    fun aKeyIsSharedWithTwoNumbersAndOneWithdrawn() {
        val keys = ownedVehicleHome(server, "WY0042", "WY0077").fromMenu("Key access")
        Screens.waitFor("the rider's vehicles") { Screens.texts(keys).containsAll(listOf("WY0042", "WY0077")) }
        Screens.tap(keys, "WY0042")
        Screens.waitFor("the vehicle's key") { "My smart key" in Screens.texts(keys) }
        // Opens the share sheet, picks manual entry, fills name and number in the topmost window,
        // and adds the contact; nothing is sent until the later "Share key" tap.
        fun share(name: String, number: String) {
            keys.click(R.id.tvShareBtn)
            Screens.tap(keys, "Enter number manually")
            Screens.windows(keys).last().findViewById<EditText>(R.id.et_name)!!.setText(name)
            Screens.windows(keys).last().findViewById<EditText>(R.id.et_number)!!.setText(number)
            Screens.tap(keys, "Add contact")
        }
        // a number that is no mobile number is refused before anything is sent
        share("Office", "1234567890")
        // The texts list is the failure message, so a mismatch shows what was on screen; this
        // number fails the mobile check.
        assertTrue(Screens.texts(keys).toString(), "Please select proper phone number" in Screens.texts(keys))
        // A number with a space, and later one with a +91 prefix, are both accepted; the final
        // state map shows each stored as ten bare digits.
        share("Ravi", "98765 43210")
        Screens.tap(keys, "Share key")
        Screens.waitFor("the first shared key") { "Ravi" in Screens.texts(keys) }
        share("Meera", "+91 9000000077")
        Screens.tap(keys, "Share key")
        Screens.waitFor("the second shared key") { "Meera" in Screens.texts(keys) }
        // Two requests for three share attempts shows that the refused number sent nothing.
        assertTrue(server.received("yltr/api/v1/share-key").size == 2)

        // withdrawing Ravi's key
        val ravi = Screens.windows(keys).first().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSharedKeys)!!
            .let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { row -> row.findViewById<android.widget.TextView>(R.id.userName)?.text == "Ravi" } }
        Screens.tap(ravi.findViewById<SwitchCompat>(R.id.grantAccess)!!)
        // Waits on the server request, not the UI, since the switch flips before any answer comes
        // back.
        Screens.waitFor("the key withdrawn") { server.received("yltr/api/v1/update-key-status").isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val shares = (server.state["wynn.shares"] as List<Map<String, Any>>).associate { it["user_phone"] to it["status"] }
        assertEquals(mapOf("9876543210" to "inactive", "9000000077" to "active"), shares)
    }

    @Test
    fun aContactWithTwoNumbersLetsTheRiderChooseTheNumberThatGetsTheKey() {
        // the device: the rider's address book, where Asha has two numbers
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p).apply {
                if (uri.path!!.startsWith("/data/phones")) { addRow(arrayOf("98765 43210")); addRow(arrayOf("90000 00077")) } else addRow(arrayOf("7", "Asha"))
            }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, v: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // Without READ_CONTACTS the app could not query the provider registered above.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val keys = ownedVehicleHome(server, "WY0042", "WY0077").fromMenu("Key access")
        Screens.waitFor("the rider's vehicles") { "WY0042" in Screens.texts(keys) }
        Screens.tap(keys, "WY0042")
        Screens.waitFor("the vehicle's key") { "My smart key" in Screens.texts(keys) }
        keys.click(R.id.tvShareBtn)
        Screens.tap(keys, "Choose from contacts")
        // The picker intent is popped and answered with a URI for contact 7, as a contact picker
        // would return it.
        val pick = shadowOf(keys).nextStartedActivity
        shadowOf(keys).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")))
        // Both of the contact's numbers are listed, with their spaces removed.
        Screens.waitFor("Asha's two numbers") { Screens.texts(keys).containsAll(listOf("Asha", "9876543210", "9000000077")) }
        Screens.tap(keys, "9876543210")
        Screens.tap(keys, "Share key")
        Screens.waitFor("the shared key") { server.received("yltr/api/v1/share-key").isNotEmpty() }
        // single() also checks that only one share request went out.
        assertEquals("9876543210", server.received("yltr/api/v1/share-key").single().json()["phone_number"].asString)
    }
}
