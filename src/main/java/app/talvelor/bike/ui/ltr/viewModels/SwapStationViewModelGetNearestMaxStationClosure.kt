/*
 * Builds a suspend closure that asks the view model's notification repository for the nearest
 * swapping station, using the device's current coordinates and the given reservation id. A
 * non-null response is put into the view model's token response flow. When the repository is
 * absent, the closure returns without making a request. Failures and null responses are only
 * logged.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.notification.NotificationTokenRequest
import app.talvelor.bike.models.notification.NotificationTokenResponse
import app.talvelor.bike.ui.locationService.LocationHelper
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Helper class to fetch nearest max station
 */
internal class SwapStationViewModelGetNearestMaxStationClosure(
    private val reservationId: Int,
    private val viewModel: SwapStationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = NotificationTokenRequest(
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude,
            reservationId
        )

        (viewModel.notificationRepository ?: return).fetchNearestSwappingStation(request)
            .onSuccess { response: NotificationTokenResponse? ->
                Objects.toString(response)
                // A null response leaves the flow's current value in place; only the log line
                // records it.
                response?.let {
                    viewModel.tokenResponseFlow.update { response }
                } ?: Timber.d("Response is null")
            }
            .onFailure { error: Throwable -> Timber.d("Error: ${error.message}") }
    }
}
