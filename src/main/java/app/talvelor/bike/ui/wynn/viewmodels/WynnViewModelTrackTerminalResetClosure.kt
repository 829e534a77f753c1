/*
 * Runs a terminal-reset tracking call through execute with the request given at construction. The
 * success and failure handlers are empty, so no result reaches the caller.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.execute
import app.talvelor.bike.models.wynn.requests.TrackTerminalResetRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.CoroutineScope

internal class WynnViewModelTrackTerminalResetClosure(
    private val trackTerminalResetRequest: TrackTerminalResetRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        execute {
            single = RestClient.getInstance().api.trackTerminalReset(trackTerminalResetRequest)
            onSuccess = {
            }
            onFail = {
            }
        }
    }
}
