/*
 * Runs as the IO coroutine body for one cropped image: it reads the image from its content URI,
 * compresses it through the fragment's helpers, then switches to the main thread to send it. If no
 * network is available, nothing is sent and no message is shown. Otherwise it builds a multipart
 * request of five plain-text form values plus the JPEG part and enqueues it, leaving the reply to
 * UploadFileCallback.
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

internal class YuluZoneIssueFragmentCropActivityLauncherClosure1x1(
    private val fragment: YuluZoneIssueFragment,
    private val result: CropImage.ActivityResult
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val inputStream =
            fragment.requireContext().contentResolver.openInputStream(result.uri)
        val image: ByteArray = fragment.compressImage(fragment.readStream(inputStream))

        // Reading and compressing stay on IO. Only the network check, the request building and the
        // enqueue run on main, and enqueue returns at once.
        withContext(Dispatchers.Main) {
            if (Util.isNetworkAvailable(fragment.attachedContext)) {
                // Offset 0 and byteCount image.size send the whole compressed array.
                val requestFile = image.toRequestBody(
                    "image/jpeg".toMediaTypeOrNull(),
                    0,
                    image.size
                )

                val userId = "${
                    LocalStorage.getInstance(fragment.attachedContext)
                        .getUser().id
                }".toRequestBody(MultipartBody.FORM)

                val objectType = "support".toRequestBody(
                    MultipartBody.FORM
                )

                val imageType = "jpg".toRequestBody(
                    MultipartBody.FORM
                )

                val appVersion =
                    ResponseCodes.platformVersion.toRequestBody(MultipartBody.FORM)
                val fileName = "avatar".toRequestBody(MultipartBody.FORM)

                val dataMap: HashMap<String, RequestBody> = HashMap()
                dataMap["userId"] = userId
                dataMap["objectType"] = objectType
                dataMap["imageType"] = imageType
                dataMap["appVersion"] = appVersion
                dataMap["fileName"] = fileName

                // The file travels as form part avatar, with file name image.jpg and the
                // image/jpeg type carried by requestFile.
                val part = MultipartBody.Part.createFormData(
                    "avatar",
                    "image.jpg",
                    requestFile
                )
                RestClient.getInstance().api.uploadIssue(dataMap, part)
                    .enqueue(UploadFileCallback(fragment))
            }
        }
    }
}
