/*
 * Chooses the view model factory: the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class LtrBookingFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducer = ownerProducer()
        val factory = ownerProducer as? HasDefaultViewModelProviderFactory
        val defaultViewModelProviderFactory: ViewModelProvider.Factory? =
            factory?.defaultViewModelProviderFactory
        // When the owner is the fragment itself, the first branch already returns the fragment's
        // factory and the fallback is not used.
        return defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

    private fun ownerProducer(): ViewModelStoreOwner {
        return ownerDelegate.value
    }
}
