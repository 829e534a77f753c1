/*
 * Callback that sends the shared OnUploadClicked.INSTANCE action to onAction each time it is
 * invoked.
 */
package app.talvelor.bike.ui.ltr.photouplaod

internal class VehiclePhotosScreenVehiclePhotosScreenClosure2x1x3x1(private val onAction: (VehiclePhotosAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onAction(VehiclePhotosAction.OnUploadClicked.INSTANCE)
    }
}
