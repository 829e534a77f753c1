package app.talvelor.bike.ui.kyc.screens

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

/** Stand-in permission state that always reports the permission as granted. */
@OptIn(ExperimentalPermissionsApi::class)
class UploadUserProfileScreenRRememberPermissionStateClosure2 : PermissionState {
    /**
     * Status is always Granted, so the screen renders its permission-granted path.
     */
    /** The camera permission, the one the profile photo screen asks for. */
    override val permission: String
        get() = android.Manifest.permission.CAMERA

    override val status: PermissionStatus
        get() = PermissionStatus.Granted
    /**
     * Calling this throws NotImplementedError, so it must only back code that never requests
     * permission.
     */
    override fun launchPermissionRequest() {
        TODO("Not yet implemented")
    }
}
