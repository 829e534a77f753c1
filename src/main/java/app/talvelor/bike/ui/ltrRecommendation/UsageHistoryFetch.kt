/*
 * Runs one usage-history request for a reservation by handing apiRx a wrapper that sets up the
 * call and both callbacks on the shared producer scope.
 */
package app.talvelor.bike.ui.ltrRecommendation

import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.models.ltrUsageModel.LtrUsageModel
import app.talvelor.bike.models.requestObjects.ReservationRequestId
import kotlinx.coroutines.channels.ProducerScope

internal class UsageHistoryFetch(
    private val reservationRequestId: ReservationRequestId,
    private val scope: ProducerScope<LtrUsageModel?>
) {
    fun run() {
        apiRx(UsageHistoryRequestWrapper(reservationRequestId, scope))
    }
}
