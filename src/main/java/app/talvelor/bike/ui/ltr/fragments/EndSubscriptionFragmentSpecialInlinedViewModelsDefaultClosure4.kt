/*
 * Picks CreationExtras in three steps. It first takes a non-null result from the extras producer.
 * Failing that, it uses the lazily resolved owner's default extras if the owner implements
 * HasDefaultViewModelProviderFactory. Otherwise it falls back to CreationExtras.Empty. For
 * example, with no producer and an owner lacking that interface, the result is Empty.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class EndSubscriptionFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
}
