/*
 * Handles the camera-permission answer. When permission is granted, it names a cache file after
 * the stored user id and the current time and records that name in saved state. It then turns the
 * file into a FileProvider content URI, puts it in the shared reference, and launches the camera
 * to write there. When permission is refused, it shows a toast and opens this app's system
 * settings page.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.util.LocalStorage
import java.io.File
import java.util.concurrent.atomic.AtomicReference

internal class PhotoVerificationScreenPhotoVerificationScreenCameraPermissionLauncherClosure(
    private val context: ComponentActivity,
    private val fileName: AtomicReference<String?>,
    private val uri: AtomicReference<Uri?>,
    private val activityResultRegistry: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val logisticsSharedViewModel: LogisticsSharedViewModel
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            val lS = LocalStorage.getInstance(context)
            // A missing id becomes an empty string, so the name then starts with "-"; for example,
            // id "42" at millis 1000 gives "42-1000.jpeg".
            val userId = lS.user.id ?: ""
            val myFile = File(
                context.cacheDir,
                "$userId-${System.currentTimeMillis()}.jpeg"
            )
            fileName.set(myFile.name)
            fileName.get()?.let {
                logisticsSharedViewModel.savedStateHandle["file_name"] = it
            }
            // FileProvider throws IllegalArgumentException if the cache directory is not covered
            // by the paths configured for this authority.
            uri.set(
                FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".myfileprovider",
                    myFile
                )
            )

            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // EXTRA_OUTPUT makes the camera write the full image to this URI, which the result
            // callback later reads from the same reference.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri.get())
            activityResultRegistry.launch(cameraIntent)
        } else {
            Toast.makeText(context, "Please enable the camera permission", Toast.LENGTH_SHORT)
                .show()
            // A "package" URI with this app's name opens its own details screen, where the
            // permission can be turned on.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            )
            context.startActivity(intent)
        }
    }
}
