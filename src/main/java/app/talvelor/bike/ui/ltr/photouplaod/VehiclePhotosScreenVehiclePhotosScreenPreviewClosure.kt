/*
 * Composable lambda that draws VehiclePhotosScreenPreview on each invocation; the stored changed
 * value does not affect what is drawn.
 */
package app.talvelor.bike.ui.ltr.photouplaod

import androidx.compose.runtime.Composable

internal class VehiclePhotosScreenVehiclePhotosScreenPreviewClosure(
    private val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        VehiclePhotosScreenPreview()
    }
}
