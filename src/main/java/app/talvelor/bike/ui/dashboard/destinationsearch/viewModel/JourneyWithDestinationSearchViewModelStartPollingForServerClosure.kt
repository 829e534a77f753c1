/*
 * Polls the view model's vehicle state check once a second until it reports false or the timeout
 * passes. It then reports the outcome through onPollingEnded, which gets true when the last check
 * returned false.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal class JourneyWithDestinationSearchViewModelStartPollingForServerClosure(
    private val pollingTimeout: Long,
    private val model: JourneyWithDestinationSearchViewModel,
    private val onPollingEnded: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var isServerTeleported = false
        try {
            val startTime = System.currentTimeMillis()


            // With a pollingTimeout of zero or less the loop never runs, so isServerTeleported
            // stays false and the callback gets true.
            while (System.currentTimeMillis() - startTime < pollingTimeout) {
                isServerTeleported = model.checkVehicleState().first()

                // Polling stops as soon as the vehicle state check reports false
                if (!isServerTeleported) {
                    break
                }
                // The wait follows each true result, so a 5000 ms timeout allows about five
                // checks.
                delay(1000)

            }

        } catch (e: Exception) {
            // Errors end the polling; the callback below still runs
            isServerTeleported = true
        } finally {
            // Coroutine cancellation is an Exception too, so it is caught and the callback gets
            // false.
            onPollingEnded(!isServerTeleported)
        }
    }
}
