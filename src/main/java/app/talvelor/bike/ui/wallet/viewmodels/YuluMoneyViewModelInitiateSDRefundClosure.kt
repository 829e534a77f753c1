package app.talvelor.bike.ui.wallet.viewmodels

import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.InitiateSDRefundResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/*
    Producer block of the initiate SD refund flow.
    It starts the request and then suspends until the flow is closed.
 */
internal class YuluMoneyViewModelInitiateSDRefundClosure(
    private val model: YuluMoneyViewModel,
    private val map: HashMap<String, String>
) : suspend (ProducerScope<InitiateSDRefundResponse?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<InitiateSDRefundResponse?>) {
        // The request is only set up here, and the handlers later send into this scope.
        executeRequest(InitiateSdRefundRequestSetup(model, map, scope))
        // A callback-based flow must suspend here; returning earlier would end the producer before
        // a handler sends its value.
        scope.awaitClose(InitiateSdRefundAwaitClose)
    }
}
