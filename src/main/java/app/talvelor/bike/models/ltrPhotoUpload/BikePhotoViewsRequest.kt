/*
 * Gson request body for bike photo views: required coordinates plus a nullable request id and bike
 * name, extending BaseRequest.
 */
package app.talvelor.bike.models.ltrPhotoUpload

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class BikePhotoViewsRequest(

    @SerializedName("request_id")
    val requestId: Long?,

    @SerializedName("bike_name")
    val bikeName: String?,

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double
) : BaseRequest()
