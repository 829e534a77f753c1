/*
 * A fixed PermissionState whose status always reports Granted, regardless of any system check or
 * request. Code that only reads status therefore behaves as if the permission is already held.
 */
package app.talvelor.bike.ui.ltr.photouplaod

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
class VehiclePhotosScreenRRememberPermissionStateClosure2 : PermissionState {
    override val permission: String
        get() = TODO("Not yet implemented")

    override fun launchPermissionRequest() {
        TODO("Not yet implemented")
    }

    /**
     * The getter returns the shared Granted value on every read, so status never changes and never
     * triggers recomposition.
     */
    override val status: PermissionStatus
        get() =
            PermissionStatus.Granted
}
