/*
 * Copies the permission request result into the state that records whether location permission is
 * held.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState

internal class MapFakeGpsScreenMapFakeGpsScreenPermissionLauncherClosure1x1(
    private val hasLocationPermission: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override operator fun invoke(isGranted: Boolean) {
        hasLocationPermission.value = isGranted
    }
}
