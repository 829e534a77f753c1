/*
 * Sends an availability update and reports the outcome through availabilityError as three states:
 * null before the result, false on success and true on failure. A failed result also copies its
 * message into errorMessage. An exception thrown by the call sets availabilityError to true and
 * leaves errorMessage null.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import app.talvelor.bike.logistics.data.repository.OndcRepositoryImpl
import app.talvelor.bike.models.ondc.UpdateAvailabilityRequest
import kotlinx.coroutines.CoroutineScope

internal class OndcHomePageViewModelUpdateAvailabilityClosure(
    private val viewModel: OndcHomePageViewModel,
    private val request: UpdateAvailabilityRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Resetting to null first means observers do not keep seeing the previous outcome
            // while this request runs.
            viewModel.availabilityError.value = null
            viewModel.errorMessage.value = null

            val result = (viewModel.repository as OndcRepositoryImpl).updateAvailability(request)
            result.onSuccess {
                viewModel.availabilityError.value = false
            }.onFailure { e ->
                e.message?.let { viewModel.errorMessage.value = it }
                viewModel.availabilityError.value = true
            }
        } catch (e: Exception) {
            viewModel.availabilityError.value = true
        }
    }
}
