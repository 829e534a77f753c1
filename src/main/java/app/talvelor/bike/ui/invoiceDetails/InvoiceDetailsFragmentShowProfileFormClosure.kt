/*
 * Builds a profile form sheet, attaches it to the fragment and shows it. The sheet is stored in
 * fragment.profileFormSheet before it is shown, so the callback can close it later. When the form
 * succeeds, the callback dismisses the stored sheet and reports "success" through onClick.
 */
package app.talvelor.bike.ui.invoiceDetails

import android.os.Bundle

import app.talvelor.bike.base.commonRepo.ResponseCallback
import app.talvelor.bike.ui.profileV2.fragments.ProfileFormFragment

import kotlinx.coroutines.CoroutineScope

internal class InvoiceDetailsFragmentShowProfileFormClosure(
    private val fragment: InvoiceDetailsFragment,
    private val onClick: (message: String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val callback = object : ResponseCallback {

            override fun onSuccess() {
                // This reads the fragment field when the callback runs, so it dismisses whichever
                // sheet is stored there at that moment.
                fragment.profileFormSheet?.dismiss()
                onClick("success")
            }

            // On failure the sheet stays open and onClick is not called.
            override fun onFailure() {
            }
        }
        fragment.profileFormSheet = ProfileFormFragment(false, callback)
        val bund = Bundle().apply {
            // The flag is copied from the fragment when invoke runs, not when the sheet is shown.
            putBoolean("SHOW_COMPANY_FIELD", fragment.showCompanyField)
        }
        fragment.profileFormSheet?.arguments = bund
        fragment.profileFormSheet?.isCancelable = true
        fragment.profileFormSheet?.showNow(
            fragment.childFragmentManager,
            ProfileFormFragment::class.java.name
        )
    }

}
