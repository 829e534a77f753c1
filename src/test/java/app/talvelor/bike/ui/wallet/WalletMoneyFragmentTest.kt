package app.talvelor.bike.ui.wallet

import android.app.Activity
import android.content.Intent
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.models.PayuCheckSum
import app.talvelor.bike.payment.RazorPayPaymentActivity
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.wallet.MoneyTestSupport.idleUntil
import app.talvelor.bike.ui.wallet.MoneyTestSupport.locatedAt
import app.talvelor.bike.ui.wallet.MoneyTestSupport.releaseApp
import app.talvelor.bike.ui.wallet.MoneyTestSupport.workManager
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
import org.robolectric.shadows.ShadowActivity
import standin.server.StandInServer

/**
 * Adding money: the top-up screen shows the balance and what a top-up pays, the payment opens an
 * order and the gateway's checkout, and the checkout (a stand-in: nothing is paid) ends the
 * payment without money.
 */
@RunWith(RobolectricTestRunner::class)
class WalletMoneyFragmentTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
        locatedAt(12.97, 77.59)
        workManager(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = releaseApp()

    @Test
    fun topUpOpensTheCheckoutWhichTakesNoMoney() {
        server.state["money.balance.guest"] = 120.75
        val intent = Intent().putExtra("OPEN_FRAG", FragmentConstants.walletMoneyFragmentName)
        val activity = Robolectric.buildActivity(ActionsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WalletMoneyFragment>().single()
        idleUntil { fragment.binding.walletBalanceText.text.isNotEmpty() && fragment.adapter.itemCount > 0 }

        assertEquals("₹ 120.75", fragment.binding.walletBalanceText.text.toString())
        // No deposit yet: the top-up pays the deposit due (250) and the smallest top-up (100).
        assertEquals(350.0, fragment.adapter.getTotalAmount(), 0.001)

        fragment.openPaymentMethod("razorpay")
        var found: ShadowActivity.IntentForResult? = null
        idleUntil {
            val next = shadowOf(activity).nextStartedActivityForResult
            if (next?.intent?.component?.className == RazorPayPaymentActivity::class.java.name) found = next
            found != null
        }
        val checkout = found!!
        assertEquals(RazorPayPaymentActivity::class.java.name, checkout.intent.component!!.className)
        val order = server.received("topup/v1/initiate-payment").single().json()
        assertEquals(350.0, order["amount"].asDouble, 0.001)
        assertEquals("razorpay", order["paymentGatewayType"].asString)
        @Suppress("DEPRECATION")
        val sum = checkout.intent.getSerializableExtra("CHECK_SUM_RESPONSE") as PayuCheckSum
        assertEquals("35000", sum.amount)

        // The gateway's checkout takes no money: it ends cancelled, with no payment to check.
        val pay = Robolectric.buildActivity(RazorPayPaymentActivity::class.java, checkout.intent).setup().get()
        assertTrue(pay.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).resultCode)
        assertEquals(0, shadowOf(pay).resultIntent.getIntExtra("razorpay_payment_response_code", -1))

        shadowOf(activity).receiveResult(checkout.intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        idleUntil { fragment.progressDialog?.isShowing != true }
        assertFalse(fragment.progressDialog?.isShowing == true)
        assertTrue(server.received("topup/v1/check-payment-status").isEmpty())
        assertEquals(120.75, server.state["money.balance.guest"])
    }
}
