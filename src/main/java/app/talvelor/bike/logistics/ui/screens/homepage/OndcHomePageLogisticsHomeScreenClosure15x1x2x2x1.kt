/*
 * Applies a new availability toggle value. It then runs two child coroutines: one sends an
 * availability update with the last known location, and one vibrates the device. The update runs
 * in the view model's scope on the IO dispatcher.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.models.ondc.UpdateAvailabilityRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class OndcHomePageLogisticsHomeScreenClosure15x1x2x2x1(
    private val newValue: Boolean,
    private val isChecked: MutableState<Boolean>,
    private val viewModel: OndcHomePageViewModel,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is set first, so the request below reads the new value: true gives 1, false
        // gives 0.
        isChecked.value = newValue

        // coroutineScope waits for both children, but the network job is launched in
        // viewModelScope, so it is not awaited here.
        coroutineScope {
            launch {
                val updateAvailabilityRequest = UpdateAvailabilityRequest(
                    "en",
                    if (isChecked.value) 1 else 0,
                    UpdatedLocation.lastLocation?.latitude,
                    UpdatedLocation.lastLocation?.longitude,
                )
                // The update is sent only when the permission check passes. Vibration happens
                // either way.
                if (viewModel.permissionChecker.isGranted()) {
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = OndcHomePageViewModelUpdateAvailabilityClosure(viewModel, updateAvailabilityRequest),
                    )
                }
            }
            launch {
                Utility.vibrate(context)
            }
        }
    }
}
