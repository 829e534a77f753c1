/*
 * Wraps the photo-upload API calls: it fetches bike views along with an upload URL, reports the
 * uploaded photos, and sends one image's bytes to a URL. Each method is a suspend call that hands
 * its input to LtrPhotoUploadApis.
 */
package app.talvelor.bike.data.ltrphotos

import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoUploadRequest
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsRequest
import app.talvelor.bike.retrofit.apis.LtrPhotoUploadApis
import app.talvelor.bike.retrofit.toResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import javax.inject.Inject

class LtrPhotoUploadRepository @Inject constructor(
    private val apis: LtrPhotoUploadApis
) {
    suspend fun getBikeAndViewsWithUploadUrl(input: BikePhotoViewsRequest) =
        apis.getBikeViewsAndUploadUrl(input).toResult()

    suspend fun sendUploadedPhotos(input: BikePhotoUploadRequest) =
        apis.uploadBikePhotos(input).toResult()

    suspend fun uploadPhoto(imageUploadUrl: String, key: String, fileBytes: ByteArray): Result<String> {
        val requestFile = fileBytes.toRequestBody("image/png".toMediaTypeOrNull())

        val url = imageUploadUrl.replace("*",key)
        apis.uploadPhotoToUrl(url, requestFile).also { Timber.d(it.toString()) }
        return Result.success("")
    }
}
