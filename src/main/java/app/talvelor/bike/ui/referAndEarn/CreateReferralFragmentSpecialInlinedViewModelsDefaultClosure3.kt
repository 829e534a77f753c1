/*
 * Reads the ViewModelStore of the owner held in the Lazy, which resolves the owner when first
 * read.
 */
package app.talvelor.bike.ui.referAndEarn

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CreateReferralFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
