/*
 * Camera-permission result callback that, on a grant, launches the camera launcher with the
 * pending output URI. A denial, or a URI still null at that moment, does nothing.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.talvelor.bike.ui.ltr.photouplaod

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

internal class VehiclePhotosScreenVehiclePhotosScreenCameraPermissionStateClosure(
    private val uri: MutableState<Uri?>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if ((granted)) {
            // uri is read only when the permission result arrives, so it must be set before the
            // request returns or the camera is never launched.
            uri.value?.let { photoUri ->
                cameraLauncher.launch(photoUri, null)
            }
        }
    }
}
