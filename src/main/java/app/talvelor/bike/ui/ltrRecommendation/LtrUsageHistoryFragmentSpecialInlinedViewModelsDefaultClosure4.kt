/*
 * Supplies the CreationExtras used to build a ViewModel. A given producer's result wins; otherwise
 * the owner's default extras are used, or an empty set if the owner offers none.
 */
package app.talvelor.bike.ui.ltrRecommendation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LtrUsageHistoryFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // When the producer is null, this falls through to the owner, which is then resolved.
        extrasProducer?.invoke()?.let { return it }
        // Reading the Lazy only when no producer is given means the owner is not touched
        // otherwise.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
