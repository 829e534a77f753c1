/*
 * Picks CreationExtras for view-model creation. A supplied extras producer always wins. Without
 * one, the lazy owner is resolved, and its default extras are used when it offers a default
 * factory. Otherwise CreationExtras.Empty is returned.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class MyWynnFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val creationExtras: CreationExtras? = extrasProducer?.invoke()
        if (creationExtras != null) {
            return creationExtras
        }
        // The owner is resolved only when no producer was given, so a supplied producer never
        // triggers the lazy owner.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        val defaultCreationExtras: CreationExtras
        if (owner is HasDefaultViewModelProviderFactory) {
            defaultCreationExtras = owner.defaultViewModelCreationExtras
        } else {
            defaultCreationExtras = CreationExtras.Empty
        }
        return defaultCreationExtras
    }
}
