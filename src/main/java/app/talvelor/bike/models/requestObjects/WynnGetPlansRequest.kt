/*
 * Carries the parameters of a plans request for Gson, with each property mapped to a snake_case
 * JSON key; reservation and service ids default to null, while both service type ids must always
 * be supplied.
 */
package app.talvelor.bike.models.requestObjects

import com.google.gson.annotations.SerializedName

data class WynnGetPlansRequest(
    @SerializedName("bike_category")
    var bikeCategory : Int?,
    @SerializedName("bike_group")
    var bikeGroup : Int?,
    @SerializedName("days")
    var days: Int?,
    @SerializedName("uom_id")
    var uomId : Int?,
    @SerializedName("latitude")
    var latitude: Double?,
    @SerializedName("longitude")
    var longitude: Double?,
    @SerializedName("reservation_id")
    var reservationId: String? = null,
    @SerializedName("service_id")
    val serviceId: String? = null,
    @SerializedName("service_subtype_id")
    val serviceSubTypeId: Int,
    @SerializedName("service_type_id")
    val serviceTypeId: Int
) {

}
