/*
 * One uploaded photo, its URL and event image id, as listed in BikePhotoUploadRequest images.
 */
package app.talvelor.bike.models.ltrPhotoUpload

import com.google.gson.annotations.SerializedName

data class BikePhotoUploadedItem(

    @SerializedName("url")
    val url: String,

    @SerializedName("event_image_id")
    val eventImageId: Long
)
