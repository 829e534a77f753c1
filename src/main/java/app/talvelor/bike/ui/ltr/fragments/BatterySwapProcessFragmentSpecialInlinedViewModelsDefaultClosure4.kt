/*
 * Chooses creation extras in priority order. The explicit extrasProducer wins if one is given.
 * Otherwise it uses the owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory, and falls back to CreationExtras.Empty. For example, a null
 * producer with an owner lacking that interface yields Empty.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class BatterySwapProcessFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() ->CreationExtras)?,
    private val ownerDelegate:Lazy<ViewModelStoreOwner>): () ->CreationExtras{
    override fun invoke(): CreationExtras {
        return  extrasProducer?.invoke() ?:
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
    
}
