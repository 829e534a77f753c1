package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.key_sharing.SendKeyToUserRequest
import app.talvelor.bike.models.key_sharing.SendKeyToUserResponse
import app.talvelor.bike.models.key_sharing.UpdateKeyRequest
import app.talvelor.bike.models.key_sharing.UpdateKeyResponse
import app.talvelor.bike.models.key_sharing.WynnHomeScreenResponse
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow

/**
 * Each call builds a fresh cold flow; the request is only issued when a collector starts
 * collecting.
 */
class WynnKeySharingViewModel : BaseViewModel() {

    /**
     * Emits the home screen data once, or null when the call fails or returns no data.
     */
    suspend fun getHomeModel(): Flow<WynnHomeScreenResponse?> = callbackFlow<WynnHomeScreenResponse?> {
        apiRx<ObjectBaseResponseMeta<WynnHomeScreenResponse>> {
            single =
                RestClient.getInstance().api.getShareKeyHome()
            onSuccess = {
                // only a 200 response that carries data is emitted as is
                if (it.status == 200 && it.data != null) {
                    // trySend does not suspend; with the default buffer the one value fits, so it
                    // is not dropped before close.
                    trySend(it.data)
                } else {
                    trySend(null)
                }
                close()
            }
            // A failed call still emits null rather than throwing, so collectors must treat null
            // as the failure case.
            onFail = {
                trySend(null)
                close()
            }
        }
        awaitClose()
    }

    /**
     * Emits the update result once, or null when the call fails or returns no data.
     */
    suspend fun updateKey(updateKeyRequest: UpdateKeyRequest): Flow<UpdateKeyResponse?> =
        callbackFlow<UpdateKeyResponse?> {
            // Same one-shot pattern as getHomeModel, with the request passed through unchanged to
            // the API.
            apiRx<ObjectBaseResponseMeta<UpdateKeyResponse>> {
                single =
                    RestClient.getInstance().api.updateKey(updateKeyRequest)
                onSuccess = {
                    // only a 200 response that carries data is emitted as is
                    if (it.status == 200 && it.data != null) {
                        trySend(it.data)
                    } else {
                        trySend(null)
                    }
                    close()
                }
                onFail = {
                    trySend(null)
                    close()
                }
            }
            awaitClose()
        }

    /**
     * Emits the send result once, or null when the call fails or returns no data.
     */
    suspend fun wynnSendKey(sendKeyToUserRequest: SendKeyToUserRequest): Flow<SendKeyToUserResponse?> =
        callbackFlow<SendKeyToUserResponse?> {
            apiRx<ObjectBaseResponseMeta<SendKeyToUserResponse>> {
                single =
                    RestClient.getInstance().api.wynnSendKey(sendKeyToUserRequest)
                onSuccess = {
                    // only a 200 response that carries data is emitted as is
                    if (it.status == 200 && it.data != null) {
                        trySend(it.data)
                    } else {
                        trySend(null)
                    }
                    close()
                }
                onFail = {
                    trySend(null)
                    close()
                }
            }
            // awaitClose keeps the callbackFlow open until onSuccess or onFail calls close();
            // without it the builder would finish before the async result arrives and the flow
            // would fail instead of emitting.
            awaitClose()
        }
}
