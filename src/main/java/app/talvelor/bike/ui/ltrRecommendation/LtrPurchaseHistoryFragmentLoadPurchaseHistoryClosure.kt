/*
 * Suspend function object that builds nothing itself: it asks the fragment's view model for
 * purchase history matching the stored request and hands every emitted value to a new
 * PurchaseHistoryCollector for that fragment.
 */
package app.talvelor.bike.ui.ltrRecommendation

import app.talvelor.bike.models.requestObjects.PurchaseHistoryRequest
import kotlinx.coroutines.CoroutineScope

internal class LtrPurchaseHistoryFragmentLoadPurchaseHistoryClosure(
    private val fragment: LtrPurchaseHistoryFragment,
    private val purchaseHistoryRequest: PurchaseHistoryRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel

        viewModel.loadPurchaseHistoryData(purchaseHistoryRequest)
            .collect(fragment.PurchaseHistoryCollector(fragment))
    }
}
