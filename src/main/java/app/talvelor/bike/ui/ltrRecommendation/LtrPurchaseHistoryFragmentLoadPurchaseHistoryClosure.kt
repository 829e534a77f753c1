package app.talvelor.bike.ui.ltrRecommendation

import app.talvelor.bike.models.requestObjects.PurchaseHistoryRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

internal class LtrPurchaseHistoryFragmentLoadPurchaseHistoryClosure(
    private val fragment: LtrPurchaseHistoryFragment,
    private val purchaseHistoryRequest: PurchaseHistoryRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reading the lazy value here resolves the view model before the flow is built.
        val viewModel = fragment.viewModel.value

        // Each emitted page is handed to a collector bound to the same fragment.
        flow(LtrHistoryViewModelGetPurchaseHistoryClosure2(viewModel, purchaseHistoryRequest))
            .collect(LtrPurchaseHistoryFragmentLoadPurchaseHistoryClosure1x1(fragment))
    }
}
