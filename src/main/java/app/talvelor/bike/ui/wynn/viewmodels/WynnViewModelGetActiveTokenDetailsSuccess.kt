/*
 * Success callback that emits the response data into the flow and closes the channel. This
 * releases the producer's awaitClose, so the flow completes after one value.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.wynn.responses.ActiveTokenDetailsResponse

import kotlinx.coroutines.channels.ProducerScope

internal class WynnViewModelGetActiveTokenDetailsSuccess(private val scope: ProducerScope<ActiveTokenDetailsResponse?>) : (ObjectBaseResponseMeta<ActiveTokenDetailsResponse>) -> Unit {
    override fun invoke(it: ObjectBaseResponseMeta<ActiveTokenDetailsResponse>) {
        // trySend does not suspend, which is why it can be used from this plain callback.
        scope.trySend(it.data)
        scope.close()
    }
}
