package app.talvelor.bike.ui.invoiceDetails

import android.view.View
import kotlinx.serialization.json.JsonObject

/**
 * Click handler that logs the wallet balance event with the given body.
 */
internal class InvoiceDetailsFragmentPrintInvoiceDetailClosure(
    private val fragment: InvoiceDetailsFragment,
    private val eventBody: JsonObject,
) : (View) -> Unit {

    /**
     * The body is supplied at construction, so every click logs the same snapshot of event data.
     */
    override fun invoke(view: View) {
        fragment.trackEvent("PYMT-DETS_YULU-MONEY-BAL_TXT", eventBody)
    }
}
