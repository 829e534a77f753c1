/*
 * Chooses the view model factory, preferring the default factory of the lazily held owner.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

//ViewModel factory lambda
class AutoPaySetupFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val producer = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.
        defaultViewModelProviderFactory
        // Falls back to this fragment's own default factory when the owner does not provide a
        // default factory.
        return producer ?:
        thisViewModels.defaultViewModelProviderFactory
    }
}
