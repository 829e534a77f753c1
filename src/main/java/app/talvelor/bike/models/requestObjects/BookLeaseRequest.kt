package app.talvelor.bike.models.requestObjects

import com.google.gson.annotations.SerializedName

/**
 * Books a long-term rental of one vehicle at a lease site, from where the rider stands.
 */
data class BookLeaseRequest(
    @SerializedName("bike_id")
    var bikeId: Int,
    @SerializedName("lease_sd_category_id")
    var leaseSdCategoryId: Int,
    @SerializedName("lease_site_id")
    var leaseSiteId: Int,
    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double,
    @SerializedName("booking_type")
    var bookingType: Int
) : BaseRequest()
