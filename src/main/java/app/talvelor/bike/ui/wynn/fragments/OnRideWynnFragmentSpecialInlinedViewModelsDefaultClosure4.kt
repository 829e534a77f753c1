/*
 * Chooses the CreationExtras for view model creation in order of preference: the explicit
 * producer's result if it is non-null, then the owner's default extras if the owner offers a
 * default factory, and otherwise CreationExtras.Empty.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OnRideWynnFragmentSpecialInlinedViewModelsDefaultClosure4(
    val extrasProducer: Function0<CreationExtras?>?,
    ownerDelegate: Lazy<Any>
) : Function0<CreationExtras> {
    private val ownerDelegate by ownerDelegate

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: ((ownerDelegate as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }

}
