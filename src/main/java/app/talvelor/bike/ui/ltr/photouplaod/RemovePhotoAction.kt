/*
 * Removal callback for one photo: when invoked, it ignores its argument and sends
 * OnPhotoRemoveClicked for the photo captured at construction.
 */
package app.talvelor.bike.ui.ltr.photouplaod

import app.talvelor.bike.models.ltrPhotoUpload.VehiclePhotoInfo

internal class RemovePhotoAction(
    private val onAction: (VehiclePhotosAction) -> Unit,
    private val photoInfo: VehiclePhotoInfo
) : (VehiclePhotoInfo) -> Unit {
    override fun invoke(vehiclePhotoInfo: VehiclePhotoInfo) {
        onAction.invoke(VehiclePhotosAction.OnPhotoRemoveClicked(photoInfo))
    }
}
