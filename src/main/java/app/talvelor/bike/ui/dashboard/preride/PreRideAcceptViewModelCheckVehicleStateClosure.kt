/*
 * Asks the server whether the bike of the current journey is locked and emits one Boolean, true
 * only when the reply says it is unlocked, then closes the producer. With no journey id, or the id
 * "0", no request is made and false is emitted. A failed call, or a reply lacking data.is_locked,
 * also yields false.
 */
package app.talvelor.bike.ui.dashboard.preride

import kotlinx.coroutines.channels.awaitClose
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.JsonObject
import kotlinx.coroutines.channels.ProducerScope

class PreRideAcceptViewModelCheckVehicleStateClosure : suspend (ProducerScope<Boolean>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Boolean>) {
        // Starts as locked so that every path that gets no real answer from the server sends
        // false.
        var isLocked = true

        val jid = YuluConsumerApplication.getInstance().journeyId

        if (jid != null && jid != "0") {
            apiRequest<JsonObject> {
                single = RestClient.getInstance().api.getBikeStateV2(
                    hashMapOf(
                        "userSource" to "android-customer-app",
                        "jid" to jid
                    )
                )
                onSuccess = {
                    isLocked = try {
                        // isLocked = true → bike is locked; isLocked = false → bike is unlocked
                        it.get("data").asJsonObject.get("is_locked").asBoolean
                    } catch (e: Exception) {
                        e.printStackTrace()
                        true
                    }
                    scope.trySend(!isLocked)
                    scope.close()
                }

                onFail = {
                    scope.trySend(!isLocked)
                    scope.close()
                }
            }
        } else {
            scope.trySend(!isLocked)
            scope.close()
        }
        // Keeps the producer open until a branch above has sent and closed (callbackFlow needs it).
        scope.awaitClose { }
    }
}
