/*
 * Picks creation extras in priority order: the explicit producer's non-null result, then the
 * owner's default extras if it has a default factory, then CreationExtras.Empty.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class WynnRequestCancelFeedbackBottomSheetSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {

        // For example, with no producer and an owner that lacks a default factory, both earlier
        // steps give null and Empty is returned.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
