/*
 * Runs one purchase-history request by handing apiRx a wrapper that sets up the call and its two
 * callbacks. All of them report into the same producer scope.
 */
package app.talvelor.bike.ui.ltrRecommendation

import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.models.ltrHistoryModel.LtrHistoryModel
import app.talvelor.bike.models.requestObjects.PurchaseHistoryRequest
import kotlinx.coroutines.channels.ProducerScope

internal class PurchaseHistoryFetch(
    private val request: PurchaseHistoryRequest,
    private val scope: ProducerScope<LtrHistoryModel?>
) {
    fun run() {
        apiRx(PurchaseHistoryRequestWrapper(request, scope))
    }
}
