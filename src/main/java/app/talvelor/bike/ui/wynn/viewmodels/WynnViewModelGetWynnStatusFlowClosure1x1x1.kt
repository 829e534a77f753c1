/*
 * Handles a successful status response for a callbackFlow: it clears the loading flag and, only
 * for status 200, caches the data and emits it. Every path ends by closing the scope.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.channels.ProducerScope

class WynnViewModelGetWynnStatusFlowClosure1x1x1(
    private val model: WynnViewModel,
    private val scope: ProducerScope<WynnStatusResponse?>
) : (ObjectBaseResponseMeta<WynnStatusResponse>) -> Unit {
    override fun invoke(meta: ObjectBaseResponseMeta<WynnStatusResponse>) {
        model.orderStatusLoading.postValue(false)
        if (meta.status == 200) {
            val wynnStatusResponse = meta.data
            LocalStorage.getInstance(YuluConsumerApplication.getInstance()).saveWynnStatusResponse(wynnStatusResponse)
            scope.trySend(wynnStatusResponse)
            // For status 200 close runs twice; the second call finds the channel closed and does
            // nothing.
            scope.close()
        }
        // A non-200 status completes the flow with no value.
        scope.close()
    }
}
