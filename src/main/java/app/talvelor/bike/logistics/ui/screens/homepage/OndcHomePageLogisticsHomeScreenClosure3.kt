/*
 * Starts a lease status request for the device's last known location. It builds a LatLngRequest
 * and checks connectivity before launching OndcHomePageViewModelGetLeaseStatusClosure. The request
 * runs on the view model's scope, so invoke returns as soon as it is launched.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.models.requestObjects.LatLngRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OndcHomePageLogisticsHomeScreenClosure3(
    private val viewModel: OndcHomePageViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentLat = UpdatedLocation.lastLocation?.latitude
        val currentLng = UpdatedLocation.lastLocation?.longitude
        // The lease status is only requested once both coordinates are known
        if (currentLat != null && currentLng != null) {
            val latLngRequest = LatLngRequest()
            latLngRequest.latitude = currentLat
            latLngRequest.longitude = currentLng
            // When offline, nothing is requested, and no retry is set up here.
            val isConnected = viewModel.connectivityChecker.isConnected()
            if (isConnected) {
                // Runs on viewModelScope with Dispatchers.IO, so the request is off the main
                // thread and is tied to the view model's lifetime rather than to the scope passed
                // to invoke.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = OndcHomePageViewModelGetLeaseStatusClosure(latLngRequest, viewModel)
                )
            }
        }
    }
}
