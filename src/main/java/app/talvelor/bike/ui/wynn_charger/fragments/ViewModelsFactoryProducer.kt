/*
 * Picks the ViewModelProvider.Factory for a view model: the lazily resolved owner's default
 * factory when it has one, otherwise the fragment's own default factory.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

public class ViewModelsFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    public override operator fun invoke(): ViewModelProvider.Factory {
        // Reading the value resolves the owner on first use and then reuses it.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        // An owner without a default factory gives null here and takes the fallback below.
        val factory = owner as? HasDefaultViewModelProviderFactory
        val defaultFactory = factory?.defaultViewModelProviderFactory
        if (defaultFactory != null) {
            return defaultFactory
        }

        // Fall back to the fragment's own default factory
        return fragment.defaultViewModelProviderFactory
    }
}
