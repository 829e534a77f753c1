/*
 * Turns a finished usage response into the flow's only value, then closes the channel so the
 * producer's awaitClose returns.
 */
package app.talvelor.bike.ui.ltrRecommendation

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrUsageModel.LtrUsageModel
import kotlinx.coroutines.channels.ProducerScope

internal class UsageHistoryOnSuccess(private val scope: ProducerScope<LtrUsageModel?>) : (ObjectBaseResponseMeta<LtrUsageModel>) -> Unit {
    override fun invoke(data: ObjectBaseResponseMeta<LtrUsageModel>) {
        // A non-200 status, or a 200 with a null body, is reported as null, just like a failed
        // request.
        if (data.status == 200 && data.data != null)
            scope.trySend(data.data)
        else
            scope.trySend(null)
        scope.close()
    }
}
