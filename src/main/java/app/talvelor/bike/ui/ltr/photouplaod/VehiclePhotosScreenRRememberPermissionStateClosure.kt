/*
 * Permission-result callback that ignores the grant flag and does nothing for either outcome.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.talvelor.bike.ui.ltr.photouplaod

internal object VehiclePhotosScreenRRememberPermissionStateClosure : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
    }
}
