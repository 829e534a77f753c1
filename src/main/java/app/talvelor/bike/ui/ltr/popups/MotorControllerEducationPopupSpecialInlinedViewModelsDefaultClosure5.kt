/*
 * Picks the ViewModelProvider.Factory: the owner's default factory if it implements
 * HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory.
 */
package app.talvelor.bike.ui.ltr.popups

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MotorControllerEducationPopupSpecialInlinedViewModelsDefaultClosure5(private val fragment: Fragment, private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved lazily, on the first factory request.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
