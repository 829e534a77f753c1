/*
 * Picks the ViewModelProvider.Factory. The lazy owner's default factory is used when the owner
 * provides one.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class MyWynnFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            val result: ViewModelProvider.Factory? =
                owner.defaultViewModelProviderFactory
            if (result != null) {
                return result
            }
        }
        // This is the fallback when the owner does not implement
        // HasDefaultViewModelProviderFactory, or when its factory is null.
        return fragment.defaultViewModelProviderFactory
    }
}
