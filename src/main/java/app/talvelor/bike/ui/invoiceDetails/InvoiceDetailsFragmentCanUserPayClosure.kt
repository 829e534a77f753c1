/*
 * Asks the saver-pack view model whether the user can pay, sending the current latitude and
 * longitude from LocationHelper with the payment type. Each non-null response is routed to one of
 * three places. A non-200 status or a false canPay flag goes to a Main-dispatcher closure for the
 * cannot-pay path. Otherwise the parsed CanUserPayResponse's enforced payment modes are copied
 * onto the payment object, and the amount picks between a second Main closure and an IO coroutine
 * on the fragment's lifecycle scope.
 */
package app.talvelor.bike.ui.invoiceDetails

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.CanUserPayResponse
import app.talvelor.bike.models.PayableStatusRequest
import app.talvelor.bike.ui.invoiceDetails.viewmodels.SaverPackInvoiceDetailsViewModel
import app.talvelor.bike.ui.locationService.LocationHelper
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InvoiceDetailsFragmentCanUserPayClosure(
    private val paymentType: String,
    private val fragment: InvoiceDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = PayableStatusRequest(
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude,
            paymentType
        )

        (fragment.getViewModel() as SaverPackInvoiceDetailsViewModel).canUserPayCall(request).collect {
            // Returning from the collect lambda skips only this emission, and the flow goes on
            // with the next one.
            if (it == null) return@collect

            // Status is tested first, so canPay is read only from a 200 response.
            if (it.status != 200 || !it.data.get("canPay").asBoolean) {
                // Cannot pay flow
                withContext(Dispatchers.Main, InvoiceDetailsFragmentCanUserPayClosure1x1x1x2(fragment, it))
                return@collect
            }

            // Can pay - update payment details
            val canUserPayResponse = Gson().fromJson(it.data, CanUserPayResponse::class.java)
            fragment.yuluPayment?.paymentTypes = canUserPayResponse.enforce_payment_modes

            if (fragment.yuluPayment != null && canUserPayResponse != null) {
                canUserPayResponse.method
            }

            // Handle amount > 0 case
            fragment.invoiceDetails?.let { invoiceDetails ->
                if ((fragment.totalAmount ?: invoiceDetails.amount) > 0) {
                    // A set totalAmount takes precedence over the invoice amount. A total of 0
                    // with an invoice amount of 50 gives 0, which falls to the IO branch below.
                    // With no invoiceDetails, neither branch runs.
                    withContext(
                        Dispatchers.Main,
                        InvoiceDetailsFragmentCanUserPayClosure1x1x1x1x1(fragment, canUserPayResponse)
                    )
                    return@collect
                }

                // Handle zero/negative amount case
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = InvoiceDetailsFragmentCanUserPayClosure1x1x1x1x2(fragment)
                )
            }
        }
    }
}
