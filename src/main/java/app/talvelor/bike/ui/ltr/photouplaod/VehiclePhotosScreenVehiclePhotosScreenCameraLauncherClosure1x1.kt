/*
 * Camera-result callback that, after a successful capture, sends onAction an OnPhotoClicked
 * action. The action carries the pending output URI and the selected photo info; a failed or
 * cancelled capture sends nothing.
 */
package app.talvelor.bike.ui.ltr.photouplaod

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.talvelor.bike.models.ltrPhotoUpload.VehiclePhotoInfo

internal class VehiclePhotosScreenVehiclePhotosScreenCameraLauncherClosure1x1(
    private val selectedPhotoInfo: MutableState<VehiclePhotoInfo?>,
    private val uri: MutableState<Uri?>,
    private val onAction: (VehiclePhotosAction) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if ((success)) {
            // Both states are read at result time and must still be non-null; if either is null,
            // the capture result is dropped without any action.
            selectedPhotoInfo.value?.let { photoInfo ->
                uri.value?.let { photoUri ->
                    onAction(VehiclePhotosAction.OnPhotoClicked(photoUri, photoInfo))
                }
            }
        }
    }
}
