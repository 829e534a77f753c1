/*
 * Chooses the view-model factory: the owner's default factory when the lazily resolved owner
 * provides one, else the fragment's own default factory.
 */
package app.talvelor.bike.dialogs.serverDown

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ServerDownDialogFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerVal = owner.value
        return if (ownerVal is HasDefaultViewModelProviderFactory) {
            (ownerVal as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            // Reached when the owner is a plain ViewModelStoreOwner without a default factory.
            fragment.defaultViewModelProviderFactory
        }
    }
}
