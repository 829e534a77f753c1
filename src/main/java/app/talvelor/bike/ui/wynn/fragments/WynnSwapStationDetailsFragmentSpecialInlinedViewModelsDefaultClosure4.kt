/*
 * Supplies CreationExtras in priority order. An explicit extrasProducer wins; otherwise the extras
 * come from the lazily resolved owner's defaults when it implements
 * HasDefaultViewModelProviderFactory. If neither applies, CreationExtras.Empty is returned.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class WynnSwapStationDetailsFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
}
