/*
 * Checks the two failure endings of the payment flow. Each test builds an ActionsActivity,
 * registers a result launcher on it and hands both to the payment object. The callback stores each
 * response in an AtomicReference. The test drives the flow and idles the main looper until a
 * result or a transaction id appears. start() also places the device at a fixed location, and
 * releaseApp cleans up afterwards.
 */
package app.talvelor.bike.payment

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import app.talvelor.bike.models.payu_payment.PaymentPayURequestModel
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.wallet.MoneyTestSupport.idleUntil
import app.talvelor.bike.ui.wallet.MoneyTestSupport.locatedAt
import app.talvelor.bike.ui.wallet.MoneyTestSupport.releaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import java.util.concurrent.atomic.AtomicReference

/** How a payment ends: a refused order, and a payment the server says was not made. */
@RunWith(RobolectricTestRunner::class)
class YuluPaymentTest {

    private lateinit var server: StandInServer
    /**
     * An AtomicReference lets the test thread read a response that the callback sets, whichever
     * thread the callback runs on.
     */
    private val result = AtomicReference<YuluPayment.PaymentResponse>()

    @Before
    fun start() {
        server = StandInServer.start()
        // Gives the app a known location before any payment is made.
        locatedAt(12.97, 77.59)
    }

    @After
    fun stop() = releaseApp()

    private fun payment(): YuluPayment {
        val activity = Robolectric.buildActivity(ActionsActivity::class.java, Intent()).setup().get()
        // The launcher's own callback does nothing; results reach the test through the payment
        // callback instead.
        val launcher = activity.activityResultRegistry.register("checkout", ActivityResultContracts.StartActivityForResult()) { }
        return YuluPayment(activity, launcher, { result.set(it) }, null)
    }

    @Test
    fun refusedOrderEndsWithTheServersMessage() {
        // A zero amount makes the server refuse the order, so the flow ends with the server's
        // message.
        payment().redirectToPaymentSDK(PaymentPayURequestModel(amount = 0.0, paymentGatewayType = "razorpay"))
        idleUntil { result.get() != null }

        val failed = result.get() as YuluPayment.PaymentResponse.Failed
        assertEquals("Enter an amount to pay", failed.errorMessage)
        // A refused order carries no transaction update.
        assertNull(failed.updatePaymentTransaction)
    }

    @Test
    fun paymentNotTakenEndsFailedAndIsListed() {
        val payment = payment()
        payment.redirectToPaymentSDK(PaymentPayURequestModel(amount = 100.0, paymentGatewayType = "paytm"))
        // transactionId is set once the server has created the order, and the status check below
        // needs it.
        idleUntil { payment.transactionId != null }
        val txnId = payment.transactionId!!

        // The gateway reports a payment id; the server, which took no money, answers failure.
        payment.apiCallToCheckPaymentStatus("pay_1", "order_$txnId", "sig")
        idleUntil { result.get() != null }

        val failed = result.get() as YuluPayment.PaymentResponse.Failed
        assertEquals("failure", failed.updatePaymentTransaction!!.transaction_status)
        // The status check must carry both the transaction id and the payment id the gateway
        // reported.
        val check = server.received("topup/v1/check-payment-status").single().json()
        assertEquals(txnId, check["transactionId"].asString)
        assertEquals("pay_1", check["razorpay_payment_id"].asString)
        @Suppress("UNCHECKED_CAST")
        val history = server.state["money.transactions.guest"] as List<Map<String, Any?>>
        // The failed payment is also listed in the guest's history, with the amount formatted as
        // ₹100.00.
        assertTrue(history.any { it["txn_status"] == "Failed" && it["total_amount"] == "₹100.00" })
    }
}
