/*
 * Gson request body that sends uploaded bike photos for a reservation, extending BaseRequest.
 */
package app.talvelor.bike.models.ltrPhotoUpload

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * skipImages defaults to false when callers pass only the ids and images.
 */
data class BikePhotoUploadRequest(
    @SerializedName("request_id")
    val requestId: Long,

    @SerializedName("reservation_id")
    val reservationId: String,

    @SerializedName("images")
    val images: List<BikePhotoUploadedItem>,

    @SerializedName("skip_images")
    val skipImages: Boolean = false
) : BaseRequest()
