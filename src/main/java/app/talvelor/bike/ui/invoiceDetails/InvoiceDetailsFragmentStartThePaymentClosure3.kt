/*
 * Handles a Boolean payment result. A success does nothing, while any failure hides the fragment's
 * loader view and shows a short error toast.
 */
package app.talvelor.bike.ui.invoiceDetails

import android.view.View

import app.talvelor.bike.R

import android.widget.Toast

internal class InvoiceDetailsFragmentStartThePaymentClosure3(val fragment: InvoiceDetailsFragment) : (Result<Boolean>) -> Unit {

    override fun invoke(result: Result<Boolean>) {
        // The onSuccess body is empty, and exceptionOrNull returns null for a success, so only a
        // failure reaches the branch below.
        val exception = result.onSuccess {

        }.exceptionOrNull()
        if (exception != null) {
            fragment.binding.loaderView.visibility = View.GONE
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
