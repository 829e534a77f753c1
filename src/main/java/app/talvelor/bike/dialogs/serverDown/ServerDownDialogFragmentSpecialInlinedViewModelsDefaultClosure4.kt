/*
 * Picks the creation extras for building a view model: extras from the optional producer come
 * first, otherwise the owner's default extras, or CreationExtras.Empty when the owner offers no
 * default factory.
 */
package app.talvelor.bike.dialogs.serverDown

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ServerDownDialogFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factory: CreationExtras? = extrasProducer?.invoke()
        // A missing producer and a producer that returns null both fall through to the owner.
        if (factory != null) {
            return factory
        }
        val ownerVal: ViewModelStoreOwner = owner.value
        return if (ownerVal is HasDefaultViewModelProviderFactory) {
            (ownerVal as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
