/*
 * Turns a cropper result into bytes and passes them to an upload routine. The upload builds a
 * multipart request from fixed form fields plus one JPEG part, enqueues it, and leaves the reply
 * to UploadImageCallback. Reading and compressing run on whatever dispatcher the calling scope
 * uses, and only the upload step is moved to Main.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments

import app.talvelor.bike.appConstants.ResponseCodes
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.cropper.CropImage
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// Reads and compresses the cropped image, then uploads it from the main thread.
internal class ReportIssueFragmentCropActivityLauncherClosure1x1(
    private val fragment: ReportIssueFragment,
    private val result: CropImage.ActivityResult
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stream = fragment.requireContext().contentResolver.openInputStream(result.uri)
        // The whole stream is read and compressed before any network work, so the request body
        // carries the compressed bytes and not the original file.
        val bytes: ByteArray = fragment.compressImage(fragment.readStream(stream))
        // Calls on the fragment, such as reading its context, happen on the main thread, and
        // enqueue returns at once.
        withContext(Dispatchers.Main) {
            fragment.uploadFileToServer(bytes)
        }
    }
}

private fun ReportIssueFragment.uploadFileToServer(bytes: ByteArray) {
        // With no network the method returns quietly: nothing is sent and no callback runs.
        if (Util.isNetworkAvailable(context)) {
            // Offset 0 and length bytes.size send the whole array, so a 150000-byte compressed
            // image gives a 150000-byte body.
            val compressedImage: RequestBody = bytes.toRequestBody("image/jpeg".toMediaTypeOrNull(), 0, bytes.size)
            // Joining with an empty string turns the id into its text form, whatever its type.
            val userId = "" + LocalStorage.getInstance(context).user.id
            val map: MutableMap<String, RequestBody> = java.util.HashMap()
            map["userId"] = userId.toRequestBody(MultipartBody.FORM)
            map["objectType"] = "support".toRequestBody(MultipartBody.FORM)
            map["imageType"] = "jpg".toRequestBody(MultipartBody.FORM)
            map["appVersion"] = ResponseCodes.platformVersion.toRequestBody(MultipartBody.FORM)
            map["fileName"] = "avatar".toRequestBody(MultipartBody.FORM)
            // The part name and file name are fixed, so every upload from here is sent as avatar
            // with image.jpg.
            val imageFile = MultipartBody.Part.createFormData("avatar", "image.jpg", compressedImage)
            val response = RestClient.getInstance().api
            val call = response.uploadIssue(map, imageFile)
            // Runs asynchronously, and UploadImageCallback adds the returned URL to the fragment's
            // image list.
            call.enqueue(UploadImageCallback(this))
        }
    }
