/*
 * Suspending block that asks for fine-location permission only when the shared flag says it has
 * not been granted.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.Manifest

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

internal class MapFakeGpsScreenMapFakeGpsScreenClosure(
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val hasLocationPermission: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read when the block runs, so a grant already recorded in it skips the prompt
        // entirely.
        if (!hasLocationPermission.value) {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION, null)
        }
    }
}
