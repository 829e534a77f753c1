package app.talvelor.bike.ui.invoiceDetails

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Receives the answer to paying the invoice from the wallet and ends the payment the way a
 * gateway payment ends: a 200 answer is a success with the transaction it names, any other
 * answer, or none, a failure.
 */
internal class InvoiceDetailsFragmentPayByWalletClosure1x1(
    private val fragment: InvoiceDetailsFragment,
) : FlowCollector<ObjectBaseResponseMeta<JsonObject>?> {
    override suspend fun emit(value: ObjectBaseResponseMeta<JsonObject>?) {
        val data = value?.data
        val transactionId = data?.get("transaction_id")?.takeIf { !it.isJsonNull }?.asString
        val transaction = UpdatePaymentTransactionResponse(
            transactionId,
            if (value?.status == 200) "success" else "failure",
            false
        )
        fragment.lifecycleScope.launch(
            Dispatchers.Main,
            block = InvoiceDetailsFragmentRedirectOnPaymentClosure(fragment, transaction, null)
        )
    }
}
