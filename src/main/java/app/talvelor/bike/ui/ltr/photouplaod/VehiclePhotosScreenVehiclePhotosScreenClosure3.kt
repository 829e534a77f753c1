/*
 * Composable lambda that draws VehiclePhotosScreen with the uiState and onAction captured when it
 * was constructed.
 */
package app.talvelor.bike.ui.ltr.photouplaod

import androidx.compose.runtime.Composable

internal class VehiclePhotosScreenVehiclePhotosScreenClosure3(
    private val uiState: VehiclePhotosUiState,
    private val onAction: (VehiclePhotosAction) -> Unit,
    private val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        VehiclePhotosScreen(uiState, onAction)
    }
}
