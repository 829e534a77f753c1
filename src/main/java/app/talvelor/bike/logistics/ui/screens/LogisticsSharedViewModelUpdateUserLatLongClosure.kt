/*
 * Sends one location payload to the repository as a suspend block in a coroutine scope, using the
 * view model to reach its internal ondcRepository.
 */
package app.talvelor.bike.logistics.ui.screens

import app.talvelor.bike.models.ondc.home.UpdateUserLocation
import kotlinx.coroutines.CoroutineScope

internal class LogisticsSharedViewModelUpdateUserLatLongClosure(
    private val viewModel: LogisticsSharedViewModel,
    private val updateUserLocation: UpdateUserLocation
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Both result branches are empty, so success and failure are treated the same; only a
            // thrown exception is printed.
            viewModel.ondcRepository.updateUserLatLong(updateUserLocation)
                .onSuccess { }
                .onFailure { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
