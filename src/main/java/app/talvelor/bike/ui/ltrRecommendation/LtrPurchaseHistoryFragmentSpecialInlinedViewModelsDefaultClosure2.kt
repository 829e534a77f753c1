/*
 * Function wrapper that calls the owner producer anew on each invocation and returns its
 * ViewModelStoreOwner without caching.
 */
package app.talvelor.bike.ui.ltrRecommendation

import androidx.lifecycle.ViewModelStoreOwner

class LtrPurchaseHistoryFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
