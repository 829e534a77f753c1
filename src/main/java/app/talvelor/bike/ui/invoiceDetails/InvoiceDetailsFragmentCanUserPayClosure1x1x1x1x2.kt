/*
 * Starts wallet payment once the stored user has both a full name and an email. Otherwise it first
 * shows the profile form, and the form's callback starts the same wallet payment. Payment work is
 * launched on Dispatchers.IO in the fragment's lifecycleScope, so it is cancelled with that
 * lifecycle.
 */
package app.talvelor.bike.ui.invoiceDetails

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Pays by wallet, asking for the profile details first when name or email are missing
internal class InvoiceDetailsFragmentCanUserPayClosure1x1x1x1x2(
    private val fragment: InvoiceDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = LocalStorage.getInstance(fragment.hostContext).getUser()
        if (!TextUtils.isEmpty(user.userFullName) &&
            !TextUtils.isEmpty(user.email)
        ) {
            fragment.lifecycleScope.launch(
                Dispatchers.IO,
                block = InvoiceDetailsFragmentPayByWalletClosure(fragment)
            )
        } else {
            withContext(Dispatchers.Main) {
                // The form is launched on the main dispatcher, and the String handed to its
                // callback is ignored.
                fragment.lifecycleScope.launch(
                    block = InvoiceDetailsFragmentShowProfileFormClosure(fragment) { _: String ->
                        fragment.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = InvoiceDetailsFragmentPayByWalletClosure(fragment)
                        )
                    }
                )
            }
        }
    }

}
