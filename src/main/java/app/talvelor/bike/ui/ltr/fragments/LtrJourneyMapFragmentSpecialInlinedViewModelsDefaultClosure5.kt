/*
 * Picks the view model factory: the lazy owner's default factory when it provides one, otherwise
 * the fragment's own default factory.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LtrJourneyMapFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {

        // Reading owner.value forces the lazy owner to resolve here, and an owner without a
        // default factory falls back to the fragment.
        val hasDefaultViewModelProviderFactory = owner.value as? HasDefaultViewModelProviderFactory

        hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory?.let {
            return it
        }

        return fragment.defaultViewModelProviderFactory
    }
}
