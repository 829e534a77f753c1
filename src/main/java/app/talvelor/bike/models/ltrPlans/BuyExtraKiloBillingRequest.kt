/*
 * Gson request body for buying extra distance on a reservation; reservationId defaults to null
 * when it is not supplied.
 */
package app.talvelor.bike.models.ltrPlans

import com.google.gson.annotations.SerializedName

data class BuyExtraKiloBillingRequest(
    @SerializedName("distance")
    var distance: Int?,

    @SerializedName("latitude")
    var latitude: Double?,

    @SerializedName("longitude")
    var longitude: Double?,

    @SerializedName("reservation_id")
    var reservationId: String? = null
)
