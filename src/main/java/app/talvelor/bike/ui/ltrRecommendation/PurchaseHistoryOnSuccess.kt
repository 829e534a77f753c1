/*
 * Turns a finished purchase response into the flow's single value. It then closes the channel so
 * awaitClose returns and the collector completes.
 */
package app.talvelor.bike.ui.ltrRecommendation

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrHistoryModel.LtrHistoryModel
import kotlinx.coroutines.channels.ProducerScope

internal class PurchaseHistoryOnSuccess(private val scope: ProducerScope<LtrHistoryModel?>) : (ObjectBaseResponseMeta<LtrHistoryModel>) -> Unit {
    override fun invoke(data: ObjectBaseResponseMeta<LtrHistoryModel>) {
        // Any status other than 200, or a 200 with a null body, is sent as null, the same as a
        // failure.
        if (data.status == 200 && data.data != null)
            scope.trySend(data.data)
        else
            scope.trySend(null)
        scope.close()
    }
}
