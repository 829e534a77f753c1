/*
 * Supplies creation extras for a view model lookup by trying three sources in order.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

//Creation extras
class AutoPaySetupFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A given producer that returns non-null wins. Next come the owner's default extras, if the
     * owner has a default factory. Empty extras come last, so the result is never null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?:
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
            CreationExtras.Empty
}
