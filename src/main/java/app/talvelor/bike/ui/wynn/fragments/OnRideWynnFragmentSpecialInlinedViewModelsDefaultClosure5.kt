/*
 * Chooses the view model factory. It uses the lazily resolved owner's default factory when that
 * owner provides one, and otherwise uses the fragment's own default factory.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OnRideWynnFragmentSpecialInlinedViewModelsDefaultClosure5(
        val fragment: Fragment,
        ownerDelegate: Lazy<Any>
) : Function0<ViewModelProvider.Factory> {
    private val ownerDelegate by ownerDelegate

    override fun invoke(): ViewModelProvider.Factory {
        // An owner that does not implement HasDefaultViewModelProviderFactory makes the safe cast
        // return null, so the fragment's factory is used.
        return ((ownerDelegate as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
    }
}
