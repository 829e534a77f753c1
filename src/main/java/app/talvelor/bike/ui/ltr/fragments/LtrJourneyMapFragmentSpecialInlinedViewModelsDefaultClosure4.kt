/*
 * Picks the creation extras for a view model: the producer's result when it has one, otherwise the
 * owner's default extras.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LtrJourneyMapFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {

        // A null producer, or one that returns null, falls through to the owner.
        extrasProducer?.invoke()?.let {
            return it
        }

        val hasDefaultViewModelProviderFactory = owner.value as? HasDefaultViewModelProviderFactory

        // An owner that does not implement HasDefaultViewModelProviderFactory gets
        // CreationExtras.Empty.
        return hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
