/*
 * Runs after a payment attempt finishes. It waits one second, restores the pay button and hides
 * the progress view, notifies the fragment's listener, logs success or failure analytics, and then
 * routes the user. When the response carries both a transaction id and a status, the outcome goes
 * to the fragment's transactionStatusListener if one is set. Otherwise it goes back to a calling
 * SaverPacksActivity as an activity result, or it opens the transaction result screen. When the id
 * or status is missing, the fragment is closed instead. The UI reset and onComplete always come
 * before any routing.
 */
package app.talvelor.bike.ui.invoiceDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.talvelor.bike.analytics.AnalyticsHelper
import app.talvelor.bike.models.payu_payment.PaymentPayURequestModel
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionResponse
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * After a short delay, logs the payment outcome and routes to the result screen or back.
 */
internal class InvoiceDetailsFragmentRedirectOnPaymentClosure(
    private val fragment: InvoiceDetailsFragment,
    private val updatePaymentTransaction: UpdatePaymentTransactionResponse?,
    private val paymentPayURequestModelLocal: PaymentPayURequestModel?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delay can be cancelled, so if the scope is cancelled during this second, nothing below
        // runs.
        delay(1000L)

        // The !! throws if the fragment's view binding has been cleared by the time the delay
        // ends.
        fragment.binding!!.payButton.isEnabled = true
        fragment.binding!!.progressView.visibility = View.GONE

        fragment.listener?.onComplete()

        val resp = updatePaymentTransaction
        val status: Any? = if (resp != null) resp.transaction_status else null
        // Only the exact string "success" counts as success. A null response or any other status,
        // such as "pending", logs the failed event, yet routing below still uses the real status.
        if (status == "success") {
            fragment.logEventWithBody(
                "TXN-STATUS_TRANSACTION-SUCCESSFUL",
                InvoiceDetailsFragment.buildEventBody(fragment, updatePaymentTransaction, paymentPayURequestModelLocal),
            )

            // The plan event is sent only when both isLtrPlan is true and a planDuration is
            // present.
            if (fragment.isLtrPlan && fragment.planDuration != null) {
                // Distance is reported as "INF" when showInfinity is true, otherwise as the plan's
                // raw distance, and days come from unitOfMeasurementDuration.
                AnalyticsHelper.trackEventWithMap(
                    "LTR_PLAN_PAYMENT_SUCCESS",
                    mapOf(
                        "is_extension" to fragment.isExtension,
                        "days" to fragment.planDuration?.unitOfMeasurementDuration,
                        "distance" to fragment.planDuration?.let { if (it.showInfinity == true) "INF" else it.distance },
                    ),
                )
            }

            // A security deposit logs this event in addition to the general success event above.
            if (paymentPayURequestModelLocal != null && paymentPayURequestModelLocal.isSecurityDeposit) {
                fragment.logEventWithBody(
                    "SECURITY_DEPOSIT_SUCCESSFUL",
                    InvoiceDetailsFragment.buildEventBody(fragment, updatePaymentTransaction, paymentPayURequestModelLocal),
                )
            }
        } else {
            fragment.logEventWithBody(
                "TXN-STATUS_TRANSACTION-FAILED",
                InvoiceDetailsFragment.buildEventBody(fragment, updatePaymentTransaction, paymentPayURequestModelLocal),
            )
        }

        // Routing to a result needs both a transactionId and a status. If either is missing, the
        // fragment is closed instead.
        if (updatePaymentTransaction != null && updatePaymentTransaction.transactionId != null && updatePaymentTransaction.transaction_status != null) {
            if (fragment.transactionStatusListener != null) {
                // The recharge amount is rounded with roundToInt, for example 149.5 becomes 150.
                // It is null when invoice details are absent.
                fragment.sendTransactionStatus(
                    updatePaymentTransaction.transaction_status!!,
                    updatePaymentTransaction.transactionId!!,
                    fragment.secDepAmount,
                    fragment.invoiceDetails?.let { it.amount.roundToInt() },
                )
            } else {
                val args: Bundle? = fragment.arguments
                // A fallback value that is not the SaverPacksActivity class name falls through to
                // the result screen, just as a missing key does.
                if (args != null && args.containsKey("FALLBACK_TO_ACTIVITY")) {
                    val activity = fragment.arguments
                    val fallbackValue = if (activity != null) activity.getString("FALLBACK_TO_ACTIVITY") else null
                    val isSaverPacks = activity != null &&
                            fallbackValue != null &&
                            fallbackValue == SaverPacksActivity::class.java.name

                    if (isSaverPacks) {
                        // The calling activity receives the status, id and amounts together with
                        // flags that ask it to reload its home page and show a transaction dialog.
                        val intent = Intent()
                        intent.putExtra("RELOAD_SAVER_PACK_HOME_PAGE", true)
                        intent.putExtra("transactionDialog", true)
                        intent.putExtra("status", updatePaymentTransaction.transaction_status)
                        intent.putExtra("transactionId", updatePaymentTransaction.transactionId)
                        intent.putExtra("secDepAmount", fragment.secDepAmount)
                        val rechargeAmount: Int? = fragment.invoiceDetails?.let { it.amount.roundToInt() }
                        intent.putExtra("rechargeAmount", rechargeAmount)
                        // isForKmBuy is forwarded only if the host activity's intent carries it,
                        // so an absent flag is not turned into an explicit false.
                        if (fragment.requireActivity().intent.hasExtra("isForKmBuy")) {
                            intent.putExtra(
                                "isForKmBuy",
                                fragment.requireActivity().intent.getBooleanExtra("isForKmBuy", false),
                            )
                        }
                        // Both calls do nothing if the fragment is already detached from its
                        // activity.
                        fragment.activity?.setResult(Activity.RESULT_OK, intent)
                        fragment.activity?.finish()
                    } else {
                        fragment.openTransactionResult(
                            updatePaymentTransaction.transaction_status!!,
                            updatePaymentTransaction.transactionId!!,
                        )
                    }
                } else {
                    fragment.openTransactionResult(
                        updatePaymentTransaction.transaction_status!!,
                        updatePaymentTransaction.transactionId!!,
                    )
                }
            }
        } else {
            if (fragment.transactionStatusListener != null) {
                // The fragment is closed first, and then the listener gets "failure" with an empty
                // id and zero amounts.
                closeFragment()
                fragment.transactionStatusListener?.onTransactionStatus("failure", "", 0.0, 0)
            } else {
                closeFragment()
            }
        }
    }

    private fun closeFragment() {
        // An ActionsActivity host uses its own back navigation. Any other host goes through the
        // back-pressed dispatcher, which runs any registered callbacks first.
        if (fragment.activity is ActionsActivity) {
            (fragment.activity as? ActionsActivity)?.navigateBack()
            return
        }
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
