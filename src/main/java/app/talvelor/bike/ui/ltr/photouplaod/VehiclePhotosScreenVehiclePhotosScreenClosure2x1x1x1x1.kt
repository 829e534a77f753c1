/*
 * Starts a camera capture for one photo slot. It marks the slot as selected, creates a new image
 * file and exposes it as a content Uri through FileProvider. It then launches the camera on that
 * Uri, or asks for the camera permission first. The selected info and the Uri go into MutableState
 * objects shared with VehiclePhotosScreen, so its callbacks see them.
 */
package app.talvelor.bike.ui.ltr.photouplaod

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.talvelor.bike.models.ltrPhotoUpload.VehiclePhotoInfo
import app.talvelor.bike.util.KotlinUtility
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
internal class VehiclePhotosScreenVehiclePhotosScreenClosure2x1x1x1x1(
    private val context: Context,
    private val cameraPermissionState: PermissionState,
    private val selectedPhotoInfo: MutableState<VehiclePhotoInfo?>,
    private val uri: MutableState<Uri?>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
) : (VehiclePhotoInfo) -> Unit {

    override fun invoke(info: VehiclePhotoInfo) {
        selectedPhotoInfo.value = info
        val newFile = KotlinUtility.createImageFile(context)
        // The authority string must match a FileProvider declared in the app manifest, or
        // getUriForFile throws IllegalArgumentException.
        uri.value = FileProvider.getUriForFile(
            context,
            "app.talvelor.bike.myfileprovider",
            newFile
        )
        // The file and Uri are created before this check, so when the permission is requested, the
        // stored uri already points at the new file.
        if (cameraPermissionState.status == PermissionStatus.Granted) {
            uri.value?.let { cameraLauncher.launch(it) }
        } else {
            cameraPermissionState.launchPermissionRequest()
        }
    }
}
