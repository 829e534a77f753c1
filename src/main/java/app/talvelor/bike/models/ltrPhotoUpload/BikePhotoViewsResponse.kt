/*
 * Parcelable Gson response with photo view types, an upload URL, an enabled flag and an expiry
 * time.
 */
package app.talvelor.bike.models.ltrPhotoUpload

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * When a Kotlin constructor call omits them, isEnabled defaults to true and expiryTime to null.
 */
@Parcelize
data class BikePhotoViewsResponse(

    @SerializedName("title")
    val title: String?,

    @SerializedName("view_types")
    val viewTypes: List<VehiclePhotoInfo>?,

    @SerializedName("upload_url")
    val uploadUrl: String?,

    @SerializedName("is_enabled")
    val isEnabled: Boolean? = true,

    @SerializedName("expiry_time")
    val expiryTime: Long? = null
):Parcelable{

    /**
     * Prints all five constructor properties in declaration order, nulls as "null".
     */
    override fun toString(): String {
        return "BikePhotoViewsResponse(title=$title, viewTypes=$viewTypes, uploadUrl=$uploadUrl, isEnabled=$isEnabled, expiryTime=$expiryTime)"
    }

}
