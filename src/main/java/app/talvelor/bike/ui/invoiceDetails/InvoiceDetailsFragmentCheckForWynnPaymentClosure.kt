/*
 * Starts a Wynn payment of the given type. The type full_payment_wynn goes straight to the
 * fragment's proceedWithPayment. Any other type first fetches split-payment options for the sale
 * order and shows an amount selection screen. The chosen amount is stored on the fragment before
 * payment proceeds with the same type.
 */
package app.talvelor.bike.ui.invoiceDetails

import android.os.Bundle
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.invoiceDetails.viewmodels.SaverPackInvoiceDetailsViewModel
import app.talvelor.bike.ui.wynn.payments.WynnPaymentAmountSelectionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InvoiceDetailsFragmentCheckForWynnPaymentClosure(
    private val type: String,
    private val fragment: InvoiceDetailsFragment,
    private val saleOrderId: String,
    private val paymentOptionId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (type == "full_payment_wynn") {
            fragment.proceedWithPayment(type)
            return
        }

        // saleOrderId must be an integer string, or toInt throws NumberFormatException.
        SaverPackInvoiceDetailsViewModel
            .wynnSplitPaymentSelection(saleOrderId.toInt(), paymentOptionId)
            .collect {
                if (it == null) return@collect
                // Each non-null emission builds and adds its own selection fragment on the main
                // thread, passing the emitted value under param1.
                withContext(Dispatchers.Main) {
                    val f = WynnPaymentAmountSelectionFragment { amount: Double ->
                        fragment.selectedAmount = amount
                        fragment.proceedWithPayment(type)
                    }
                    val bundle = Bundle()
                    bundle.putParcelable("param1", it)
                    f.arguments = bundle
                    (fragment.requireActivity() as ActionsActivity)
                        .addFragmentOnUiThread(f, WynnPaymentAmountSelectionFragment::class.java.name, true)
                }
            }
    }
}
