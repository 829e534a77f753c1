package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.key_sharing.SendKeyToUserRequest
import app.talvelor.bike.models.key_sharing.SendKeyToUserResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Producer block for wynnSendKey: fires the send-key call, then keeps the channel open until it is closed.
internal class WynnKeySharingViewModelWynnSendKeyClosure2(
    private val sendKeyToUserRequest: SendKeyToUserRequest
) : suspend (ProducerScope<SendKeyToUserResponse>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<SendKeyToUserResponse>) {
        // The callback object receives the scope so it can send the response into the channel.
        callApi(
            WynnKeySharingViewModelWynnSendKeyClosure2x1(
                sendKeyToUserRequest,
                scope
            )
        )
        // awaitClose suspends until the channel is closed or the collector cancels, keeping the
        // producer alive for the callback's result; returning without it would make the producer
        // block finish with the call still pending.
        scope.awaitClose(WynnKeySharingViewModelWynnSendKeyClosure2x2)
    }
}
