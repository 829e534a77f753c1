/*
 * When the purchase request fails, emits one null to the collector and closes the channel, which
 * ends the flow.
 */
package app.talvelor.bike.ui.ltrRecommendation

import app.talvelor.bike.models.ltrHistoryModel.LtrHistoryModel
import kotlinx.coroutines.channels.ProducerScope

internal class PurchaseHistoryOnFail(private val scope: ProducerScope<LtrHistoryModel?>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        scope.trySend(null)
        scope.close()
    }
}
