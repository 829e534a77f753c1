/*
 * Request body for fetching plans in which every field is nullable, but only billingTypeId
 * defaults to null, so callers must pass all the others explicitly.
 */
package app.talvelor.bike.models

import com.google.gson.annotations.SerializedName

data class LtrGetPlansRequest(
        @SerializedName("bike_category")
        var bikeCategory: Int?,

        @SerializedName("bike_group")
        var bikeGroup: Int?,

        @SerializedName("billing_type_id")
        var billingTypeId: Int? = null,

        @SerializedName("days")
        var days: Int?,

        @SerializedName("latitude")
        var latitude: Double?,

        @SerializedName("longitude")
        var longitude: Double?
)
