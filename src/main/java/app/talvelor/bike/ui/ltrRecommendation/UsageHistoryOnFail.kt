/*
 * When the usage request fails, sends a single null and closes the channel so the flow completes.
 */
package app.talvelor.bike.ui.ltrRecommendation

import app.talvelor.bike.models.ltrUsageModel.LtrUsageModel
import kotlinx.coroutines.channels.ProducerScope

internal class UsageHistoryOnFail(private val scope: ProducerScope<LtrUsageModel?>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        scope.trySend(null)
        scope.close()
    }
}
