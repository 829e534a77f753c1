/*
 * Picks the creation extras for a view model from three sources in a fixed order.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class WynnPlanSelectionFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // An explicit producer wins; otherwise an owner with a default factory gives its default
        // extras; otherwise CreationExtras.Empty is used.
        return extrasProducer?.invoke()?:(ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty
    }
}
