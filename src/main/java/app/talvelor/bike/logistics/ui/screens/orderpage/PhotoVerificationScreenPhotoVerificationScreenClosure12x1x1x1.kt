/*
 * Opens the current photo in an external image viewer. It prefers the compressed image URI and
 * falls back to the captured one. It turns that URI's file path into a content URI through a
 * FileProvider, then launches a view intent through the given result launcher.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider

import java.io.File

internal class PhotoVerificationScreenPhotoVerificationScreenClosure12x1x1x1(
    private val logisticsSharedViewModel: app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel,
    private val context: ComponentActivity,
    private val previewImageLauncher: androidx.activity.compose.ManagedActivityResultLauncher<
            android.content.Intent,
            androidx.activity.result.ActivityResult>,
    private val compressedImageUri: androidx.compose.runtime.MutableState<android.net.Uri?>
) : () -> Unit {
    override fun invoke() {
        val uriToPreview = compressedImageUri.value ?: logisticsSharedViewModel.capturedImageUri
        // With neither URI set, the tap does nothing.
        if (uriToPreview != null) {
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
            intent.setDataAndType(
                FileProvider.getUriForFile(
                    context,
                    "app.talvelor.bike.myfileprovider",
                    File(uriToPreview.path!!),
                ), "image/*"
            )

            // Without this grant, the receiving viewer cannot read the content URI.
            intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)

            previewImageLauncher.launch(intent)
        }
    }
}
