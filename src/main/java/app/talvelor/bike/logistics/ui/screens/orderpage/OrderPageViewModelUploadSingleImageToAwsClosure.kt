/*
 * Wraps one image upload as a suspend function over a coroutine scope, reading and writing the
 * view model's uploaded-file-name state. It builds the target URL and a JPEG body, then hands both
 * to the repository's upload call; only a successful result publishes the name.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Uploads the JPEG bytes to [uploadUrl] (with "*" replaced by [fileName]) and stores
 * [fileName] as the uploaded file name on success; [onComplete] runs in every case.
 */
internal class OrderPageViewModelUploadSingleImageToAwsClosure(
    private val viewModel: OrderPageViewModel,
    private val fileUri: Uri?,
    private val byteArrayImage: ByteArray?,
    private val uploadUrl: String?,
    private val fileName: String?,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing first means observers never see an earlier upload's name while this one runs.
        viewModel._uploadedFileName.value = null
        try {
            // Only the Uri is checked; null bytes still go on as a null body.
            if (fileUri == null) {
                viewModel._uploadedFileName.value = null

                Timber.tag("Cannot Upload Image").e("File Uri is null")
                onComplete()
                return;
            }
            val imageRequestBody = byteArrayImage?.toRequestBody("image/jpeg".toMediaTypeOrNull())
            val uploadUrlFinal = uploadUrl?.replace("*", fileName ?: "")
            val result = viewModel.ondcRepository.uploadImageToAws(
                uploadUrlFinal,
                imageRequestBody
            )
            // A failed result throws nothing, so the name stays null from the reset above.
            if (result.isSuccess) {
                viewModel._uploadedFileName.value = fileName
            }
            onComplete()
        } catch (e: Exception) {
            viewModel._uploadedFileName.value = null;
            e.printStackTrace()
            onComplete()
        }
    }
}
