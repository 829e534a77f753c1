/*
 * Supplies a ViewModelProvider.Factory through a zero-argument function, so a caller can ask for a
 * factory whenever it needs one and resolve the store owner only then.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Uses the owner's default factory when it has one, otherwise the fragment's.
class FragmentFactoryProvider constructor(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value here resolves the lazy owner only when the factory is requested; the
        // constructor never touches it.
        val mOwner = ownerDelegate.value
        val factoryPromise: ViewModelProvider.Factory?
        factoryPromise = if (mOwner is HasDefaultViewModelProviderFactory) {
            mOwner.defaultViewModelProviderFactory
        } else {
            null
        }
        // An owner that lacks HasDefaultViewModelProviderFactory leaves the value null, which
        // picks the fragment's factory.
        return factoryPromise ?: fragment.defaultViewModelProviderFactory
    }
}
