/*
 * Supplies the CreationExtras for a view model lookup. It uses the given producer when there is
 * one; otherwise it takes the lazily resolved owner's default extras, and falls back to
 * CreationExtras.Empty.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SelfBatterySwapFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * ownerDelegate.value is read only inside run, so the lazy owner stays unresolved whenever a
     * producer is supplied.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
