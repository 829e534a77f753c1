/*
 * Uploads every photo of the current document in order and stops at the first failed upload. It
 * returns Unit only when all uploads succeed, and null when there is no document, no photo list,
 * or a failed upload.
 */
package app.talvelor.bike.ui.kyc.viewModels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class KycViewModelStartFilesUploadToAwsS3Closure1x1(
    private val viewModel: KycViewModel
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val document = viewModel.currentDocument ?: return null

        val photos = document.photoInfoList ?: return null
        for (photo in photos) {
            // With no stored user, the id is empty, so the name starts with a dash.
            val userId = viewModel.localStorage.user?.id ?: ""
            val nat_id = photo.nat_id
            val view_type = photo.view_type
            val timestamp =  System.currentTimeMillis()
            // For example, user 42, nat_id 3, view_type front and time 1000 give
            // "42-3-front-1000.jpg".
            val fileName = "$userId-$nat_id-$view_type-$timestamp.jpg"

            // The name is stored on the photo before uploading, so it is kept even if that upload
            // fails.
            photo.fileName = fileName
            // fileUri must not be null here, or the !! throws.
            val uploadSuccess = viewModel.uploadSingleImageToAWS(photo.uploadUrl, photo.fileUri!!, fileName)
            if(!uploadSuccess){
                // A failed upload reports an error and returns null, so the list is not submitted.
                viewModel.errorState.update { "Could not upload the photo. Please try again." }
                return null
            }
        }
        return Unit
    }
}
