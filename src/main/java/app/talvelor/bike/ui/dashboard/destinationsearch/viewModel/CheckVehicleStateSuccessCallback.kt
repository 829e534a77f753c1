/*
 * Parses the bike-state response and stores the lock flag in the shared reference. It then sends
 * the flag's negation to the flow and closes the producer.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import com.google.gson.JsonObject

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.channels.ProducerScope

internal class CheckVehicleStateSuccessCallback(
    private val isLocked: AtomicReference<Boolean?>,
    private val scope: ProducerScope<Boolean>,
) :
    Function1<JsonObject, Unit> {
    override fun invoke(jsonObject: JsonObject) {
        val status = try {
            jsonObject["data"].asJsonObject["is_locked"].asBoolean
        } catch (ex: Exception) {
            ex.printStackTrace()
            // If data.is_locked is missing or is not a boolean, the bike is treated as locked, so
            // the flow receives false.
            true
        }
        isLocked.set(status)
        // For example, is_locked false stores false and sends true, while is_locked true sends
        // false.
        scope.trySend(isLocked.get() != true)
        scope.close()
    }
}
