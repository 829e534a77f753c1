package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.key_sharing.SendKeyToUserRequest
import app.talvelor.bike.models.key_sharing.SendKeyToUserResponse
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope

// Request setup for wynnSendKey: sends the key and passes the answer's data into the channel, then
// closes it; a failure closes the channel without a value.
internal class WynnKeySharingViewModelWynnSendKeyClosure2x1(
    private val sendKeyToUserRequest: SendKeyToUserRequest,
    private val scope: ProducerScope<SendKeyToUserResponse>
) : (RequestWrapper<ObjectBaseResponseMeta<SendKeyToUserResponse>>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<SendKeyToUserResponse>>) {
        wrapper.single = RestClient.getInstance().api.wynnSendKey(sendKeyToUserRequest)
        wrapper.onSuccess = { response ->
            response.data?.let { scope.trySend(it) }
            scope.close()
        }
        wrapper.onFail = {
            scope.close()
        }
    }
}
