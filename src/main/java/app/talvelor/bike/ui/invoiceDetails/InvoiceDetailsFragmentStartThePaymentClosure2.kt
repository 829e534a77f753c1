/*
 * Suspend lambda that makes the fragment's progress view visible. It touches only that view and
 * ignores the scope it is given.
 */
package app.talvelor.bike.ui.invoiceDetails

import android.view.View

import kotlinx.coroutines.CoroutineScope

internal class InvoiceDetailsFragmentStartThePaymentClosure2(
    private val fragment: InvoiceDetailsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.progressView.visibility = View.VISIBLE
    }

}
