package app.talvelor.bike.ui.invoiceDetails

import app.talvelor.bike.models.CanUserPayResponse
import kotlinx.coroutines.CoroutineScope

// Disables the pay button and starts payment with the returned method, falling back to razorpay
internal class InvoiceDetailsFragmentCanUserPayClosure1x1x1x1x1(
    private val fragment: InvoiceDetailsFragment,
    private val canPayUserPayResponse: CanUserPayResponse?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Disabled first so a second tap cannot start another payment while this one is in
        // progress.
        fragment.binding!!.payButton.isEnabled = false
        // A null response or null method falls back to "razorpay".
        val defaultPaymentMethod = canPayUserPayResponse?.method ?: "razorpay"
        fragment.startPayment(defaultPaymentMethod)
    }

}
