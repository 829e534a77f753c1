/*
 * Declares a preview composable that builds a fixed sample list of two permission entries, camera
 * and fine location, each paired with the text that explains why the app asks for it.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.Manifest
import androidx.compose.runtime.Composable
import app.talvelor.bike.models.ondc.permissions.PermissionData

@Composable
fun PermissionScreenPreview() {
    val permissions = listOf(
        PermissionData(
            permission = Manifest.permission.CAMERA,
            description = "This permission is needed to access the camera."
        ),
        PermissionData(
            permission = Manifest.permission.ACCESS_FINE_LOCATION,
            description = "This permission is needed to access your location."
        )
    )

}
