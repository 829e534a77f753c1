package app.talvelor.bike.ui.wynn

import android.content.Intent
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.wynn.fragments.AutoPayManageFragment
import app.talvelor.bike.ui.wynn.fragments.AutoPaySetupFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Autopay of a Wynn reservation: set-up until the mandate is confirmed, then on/off, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AutoPayPaymentActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
        signInWynnOwner("42")
    }

    @After
    fun stop() {
        server.stop()
        releaseWynnApp()
    }

    private fun launch(reservationId: String): AutoPayPaymentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AutoPayPaymentActivity::class.java)
            .putExtra("WYNN_RESERVATION_DETAILS", wynnReservation(reservationId))
        return Robolectric.buildActivity(AutoPayPaymentActivity::class.java, intent).setup().get()
    }

    private inline fun <reified F> AutoPayPaymentActivity.shown(): F? =
        supportFragmentManager.findFragmentByTag(F::class.java.name)?.takeIf { it.isResumed } as F?

    @Test
    fun settingUpAutopayOpensThePaymentOfTheMandateReference() {
        val activity = launch("42")
        awaitWynn("set-up screen") { activity.shown<AutoPaySetupFragment>() != null }
        val setup = activity.shown<AutoPaySetupFragment>()!!
        assertEquals("Set up Autopay", activity.binding.toolbar.titleText.text.toString())
        assertFalse(setup.binding!!.btnContinue.isEnabled)
        // the screens get the activity's reservation and status (not their own unset fields)
        assertEquals("42", setup.reservationDetails?.reservationDetails?.reservationID)
        assertEquals(1, setup.autoPayStatus?.state_id)

        setup.binding!!.swAutoPayView.performClick()
        assertTrue(setup.binding!!.btnContinue.isEnabled)
        setup.binding!!.btnContinue.performClick()

        awaitWynn("payment screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val payment = shadowOf(activity).nextStartedActivity
        assertEquals(ActionsActivity::class.java.name, payment.component!!.className)
        assertEquals("INITIATE_AUTOPAY", payment.getStringExtra("PAYMENT_TYPE"))
        assertEquals("AP-42-1", payment.getStringExtra("PAYMENT_TYPE_REF_ID"))
        assertEquals(42, payment.getIntExtra("PRIVE_ORDER_ID", 0))
        // the dues were checked first, for this reservation
        assertEquals("42", server.received("s/wynn-dues-check").single().json()["vehicle_id"].asString)
        assertEquals("42", server.received("s/create-autopay-request").single().json()["service_id"].asString)
    }

    @Test
    fun switchingAConfirmedAutopayOnShowsItEnabled() {
        // the mandate was confirmed by the gateway (its stand-in never pays, so the test sets it)
        server.state["wynn.autopay.42"] = java.util.concurrent.ConcurrentHashMap<String, Any>(
            mapOf("mandate" to true, "enabled" to false, "ref" to "AP-42-7")
        )
        val activity = launch("42")
        awaitWynn("manage screen") { activity.shown<AutoPayManageFragment>() != null }
        val manage = activity.shown<AutoPayManageFragment>()!!
        assertEquals("AP-42-7", manage.statusResponse?.plan_details_card?.gateway_subTitle)
        assertFalse(manage.binding!!.swAutoPay.isChecked)
        assertEquals("Disabled", manage.binding!!.tvSubtitleRlAutoPay.text.toString())

        manage.binding!!.swAutoPayView.performClick()

        awaitWynn("status fetched again " + server.received.map { it.path }) { server.received("chome/api/v1/wynn-manage-autopay").size == 2 }
        awaitWynn("manage screen again") { activity.shown<AutoPayManageFragment>()?.takeIf { it !== manage } != null }
        val again = activity.shown<AutoPayManageFragment>()!!
        assertTrue(again.binding!!.swAutoPay.isChecked)
        assertEquals("Enabled", again.binding!!.tvSubtitleRlAutoPay.text.toString())
        assertEquals("42", server.received("chome/api/v1/toggle-autopay").single().json()["service_id"].asString)
    }

    @Test
    fun aFailedStatusShowsNoScreenAndAFailedSetUpOpensNoPayment() {
        // no reservation: the status call answers 400 and no fragment is shown
        val activity = launch("")
        awaitWynn("status answer " + server.received.map { it.path }) { server.received("chome/api/v1/wynn-manage-autopay").isNotEmpty() }
        awaitWynn("progress hidden") { activity.binding.progressBar.visibility == android.view.View.GONE }
        assertNull(activity.supportFragmentManager.findFragmentById(activity.binding.container.id))
        assertEquals(android.view.View.GONE, activity.binding.container.visibility)

        // set-up refused by the server (already set up): no payment screen opens
        server.state["wynn.autopay.42"] = java.util.concurrent.ConcurrentHashMap<String, Any>(mapOf("mandate" to true))
        val other = launch("42")
        awaitWynn("manage screen") { other.shown<AutoPayManageFragment>() != null }
        other.checkForDueBeforeSetUp()
        awaitWynn("set-up answer") { server.received("s/create-autopay-request").isNotEmpty() }
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(10) }
        assertNull(shadowOf(other).peekNextStartedActivity())
    }
}
