package app.talvelor.bike.ui.dashboard.preride

import kotlinx.coroutines.flow.callbackFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Polls until the vehicle reports true or pollingTimeout milliseconds pass, then always calls
 * onPollingEnded exactly once.
 */
internal class PreRideAcceptViewModelStartPollingForServerClosure(
    private val pollingTimeout: Long,
    private val model: PreRideAcceptViewModel,
    private val onPollingEnded: (result: Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Stays false on timeout or on an exception, so the callback gets false in both cases.
        var result: Boolean = false
        val startTime = System.currentTimeMillis()

        try {
            // Checks the vehicle state once a second until it reports true or the timeout passes
            while (System.currentTimeMillis() - startTime < pollingTimeout) {
                model.viewModelScope
                // Each pass collects only the first value of a fresh flow, so every check is a new
                // request.
                val unlocked = callbackFlow(PreRideAcceptViewModelCheckVehicleStateClosure()).first()

                if (unlocked) {
                    result = true
                    break
                }

                // With a 10000 ms timeout this allows about ten checks, as each check's own time
                // also counts.
                delay(1000)
            }
        } catch (ex: Exception) {
            // An error ends the polling; the callback below still gets the last result
        } finally {
            // Runs on success, timeout, exception and cancellation alike.
            onPollingEnded(result)
        }
    }
}
