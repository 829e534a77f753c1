/*
 * Supplies the ViewModelStore of a lazily resolved owner; the first call resolves the Lazy, later
 * calls reuse that same owner.
 */
package app.talvelor.bike.ui.ltrRecommendation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LtrPurchaseHistoryFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
