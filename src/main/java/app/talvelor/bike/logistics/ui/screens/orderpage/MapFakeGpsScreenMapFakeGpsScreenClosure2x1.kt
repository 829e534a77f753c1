/*
 * Requests fine-location permission every time it is invoked, without checking any stored
 * permission flag first, unlike the guarded suspending variant.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.Manifest

import androidx.activity.compose.ManagedActivityResultLauncher

internal class MapFakeGpsScreenMapFakeGpsScreenClosure2x1(
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) : Function0<Unit> {
    override fun invoke() {
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION, null)
    }
}
